/*
 * Gives access to the app's local stores: a named cache (for cached replies) and the app's
 * preferences.
 */
package core;

import cache.Cache;
import prefs.PrefsStore;

public interface StoreProvider {

    /** The cache under key, or null for an empty key. */
    Cache openCache(String key);

    PrefsStore getPrefs();
}
