/*
 * Lazily creates one shared monitor that holds the system ConnectivityManager and a
 * NetworkStateCallback. register() subscribes that callback to all network changes, and
 * unregister() removes it. release() clears the static instance and callback, so the next
 * getInstance builds a fresh callback.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

@SuppressLint("NewApi")
public class NetworkMonitor {

    public static volatile NetworkMonitor instance;
    public static ConnectivityManager connectivityManager;
    public static ConnectivityManager.NetworkCallback networkCallback;

    //单例模式
    public NetworkMonitor(Context context) {
        Context appContext = context.getApplicationContext();
        // A callback is created only when none exists, e.g. on first use or after release() has
        // set it to null.
        if (networkCallback == null) {
            networkCallback = new NetworkStateCallback();
        }
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    public static NetworkMonitor getInstance(Context context) {
        // Double-checked locking on the volatile field; only the first caller's context is used
        // until release().
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    public NetworkStateCallback getCallback() {
        return (NetworkStateCallback) networkCallback;
    }

    /**
     * 注册网络回调
     */
    public void register() {
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public void release() {
        instance = null;
        networkCallback = null;
    }


    public void unregister() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
