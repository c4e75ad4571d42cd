/*
 * Remembers, for this run of the app, what the user just did to items the server may not show
 * yet: contents collected and questions praised, by id under a key (KEY_COLLECT,
 * KEY_QUESTION_PRAISE). The repositories add and remove ids as requests succeed and read them
 * back to fill the praise/collect state of details; clear() forgets everything (after a fresh
 * list from the server).
 */
package app.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LocalStateStore {

    public static final String KEY_COLLECT = "collect";
    public static final String KEY_QUESTION_PRAISE = "question_praise";

    private static final LocalStateStore INSTANCE = new LocalStateStore();

    private final Map<String, Set<String>> ids = new HashMap<>();

    private LocalStateStore() {
    }

    public static LocalStateStore getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String key, String id) {
        if (key == null || id == null) {
            return;
        }
        Set<String> set = ids.get(key);
        if (set == null) {
            set = new HashSet<>();
            ids.put(key, set);
        }
        set.add(id);
    }

    public synchronized void remove(String key, String id) {
        Set<String> set = ids.get(key);
        if (set != null) {
            set.remove(id);
        }
    }

    /** 1 when the id is stored under the key, else 0 (the servers' flag form). */
    public synchronized int check(String key, String id) {
        Set<String> set = ids.get(key);
        return set != null && id != null && set.contains(id) ? 1 : 0;
    }

    public static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.ids.clear();
        }
    }
}
