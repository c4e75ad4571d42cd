/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: watches
 * connectivity while its host is resumed and reports the network type by name ("WIFI", "MOBILE",
 * "NONE", or another type's name) each time it changes. */
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NetInfoModule {
    public interface NetChangeListener {
        void changed(String netName);
    }

    private final Context context;
    private final NetChangeListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            report();
        }
    };
    private boolean registered;
    private String lastName;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Starts watching; the current network is reported once registration delivers it. */
    @SuppressWarnings("deprecation")
    public void onHostResume() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            registered = true;
        }
    }

    /** Stops watching. */
    public void onHostPause() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private void report() {
        String name = currentName();
        if (!name.equals(lastName)) {
            lastName = name;
            if (listener != null) {
                listener.changed(name);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private String currentName() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return info.getTypeName().toUpperCase(java.util.Locale.ROOT);
        }
    }
}
