/*
 * Remembers, for this run of the app, the ids of what the user has praised or collected, per
 * kind: articles collected and praised, media contents collected and praised, media questions
 * praised and lives praised. DataRepository fills each kind wholesale from the server's list
 * (setAll) and keeps it in step as praise and collect requests succeed (add, remove, removeAll).
 * Thread-safe, since requests finish on background threads.
 */
package app.api;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PraiseCollectCache {

    public static final String CONTENT_COLLECT = "content_collect";
    public static final String CONTENT_PRAISE = "content_praise";
    public static final String MP_CONTENT_COLLECT = "mp_content_collect";
    public static final String MP_CONTENT_PRAISE = "mp_content_praise";
    public static final String MP_QUESTION_PRAISE = "mp_question_praise";
    public static final String LIVE_PRAISE = "live_praise";

    private static final PraiseCollectCache INSTANCE = new PraiseCollectCache();

    private final Map<String, Set<String>> ids = new HashMap<>();

    private PraiseCollectCache() {
    }

    public static PraiseCollectCache getInstance() {
        return INSTANCE;
    }

    /** Replaces the ids of a kind; a null list empties it. */
    public synchronized void setAll(String kind, Collection<String> list) {
        Set<String> set = new HashSet<>();
        if (list != null) {
            set.addAll(list);
        }
        ids.put(kind, set);
    }

    public synchronized void add(String kind, String id) {
        if (id != null) {
            set(kind).add(id);
        }
    }

    public synchronized void remove(String kind, String id) {
        set(kind).remove(id);
    }

    public synchronized void removeAll(String kind, Collection<String> list) {
        if (list != null) {
            set(kind).removeAll(list);
        }
    }

    private Set<String> set(String kind) {
        Set<String> set = ids.get(kind);
        if (set == null) {
            set = new HashSet<>();
            ids.put(kind, set);
        }
        return set;
    }
}
