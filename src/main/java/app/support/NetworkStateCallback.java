/*
 * Turns ConnectivityManager network events into integer codes for one optional listener. It passes
 * 0 when a network becomes available and 1 when one is lost. On a capability change it passes 2
 * for a validated Wi-Fi network and 3 for any other validated transport.
 */
package app.support;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import listener.NetworkStateListener;

/**
 * 网络变化回调
 */
@SuppressLint("NewApi")
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {


    /**
     * May be null; every callback checks it before calling.
     */
    public NetworkStateListener listener;

    public NetworkStateListener getListener() {
        return listener;
    }

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    /**
     * 当NetworkCapabilities发生变化时调用 网络质量/类型 等变化回调
     */
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        //判断NetworkCapabilities 判断是否真正连上了网络
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (listener != null) {
                    listener.onStateChanged(2);
                }
            } else {
                if (listener != null) {
                    listener.onStateChanged(3);
                }
            }
        }
    }

    /**
     * 网络可用
     */
    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }


    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onStateChanged(1);
        }
    }


}
