/*
 * Holds the application context and an optional service proxy for subclasses, and serves
 * StoreProvider caches and prefs from that context.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import network.HttpClientManager;
import app.api.CacheStore;
import core.StoreProvider;
import cache.Cache;
import prefs.PrefsStore;

public abstract class BaseApiService<Service> implements StoreProvider {
    public Context context;

    public Service service;

    public BaseApiService(Context context) {
        // Keeps the application context rather than the caller's, so the service holds no
        // reference to an Activity.
        this.context = context.getApplicationContext();
    }

    public BaseApiService(Context context, Class<Service> serviceClass) {
        this.context = context.getApplicationContext();
        // The proxy comes from the HttpClientManager singleton for the given interface class.
        service =  HttpClientManager.getInstance().createService(serviceClass);
    }

    @Override
    public Cache openCache(String key) {
        // A null or empty key yields null instead of opening a cache, so callers must check the
        // result.
        return TextUtils.isEmpty(key) ? null : CacheStore.open(context, key);
    }

    @Override
    public PrefsStore getPrefs() {
        return PrefsStore.get(context);
    }
}
