/*
 * A named cache of the app's data stores, opened by name through CacheStore.open (a store
 * provider hands it out). It knows its name and the preferences file that holds it.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

public class Cache {

    public final String name;
    public final transient SharedPreferences prefs;

    public Cache(Context context, String name) {
        this.name = name;
        this.prefs = context.getSharedPreferences("cache_" + name, Context.MODE_PRIVATE);
    }
}
