/*
 * Keeps in-memory id lists for seven fixed categories, loaded once from PlaybackProgressStore when
 * the single instance is built and written back through it on each change. Every mutator looks the
 * category up among the loaded keys, so a key outside CATEGORY_KEYS, including
 * STRAIT_CIRCLE_PRAISED_AND_FOLLOWED, is silently ignored. Membership is reported as 1 or 0.
 */
package app.api;

import android.text.TextUtils;

import utils.AppContext;
import player.PlaybackProgressStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionCache {

    /**
     * The order of this array fixes the named constants below, so inserting or reordering entries
     * changes what each constant refers to.
     */
    public static final String[] CATEGORY_KEYS = {"FOLLOWED_SUBS", "PRAISED_NEWS", "COLLECTED_NEWS", "PRAISED_SUB_NEWS", "COLLECTED_SUB_NEWS", "PRAISED_SUB_QA", "PRAISED_LIVE"};

    public static final String FOLLOWED_SUBS = CATEGORY_KEYS[0];

    public static final String PRAISED_NEWS = CATEGORY_KEYS[1];

    public static final String COLLECTED_NEWS = CATEGORY_KEYS[2];

    public static final String PRAISED_SUB_NEWS = CATEGORY_KEYS[3];

    public static final String COLLECTED_SUB_NEWS = CATEGORY_KEYS[4];

    public static final String PRAISED_SUB_QA = CATEGORY_KEYS[5];

    public static final String PRAISED_LIVE = CATEGORY_KEYS[6];

    public static final String STRAIT_CIRCLE_PRAISED_AND_FOLLOWED = "STRAIT_CIRCLE_PRAISED_AND_FOLLOWED";

    public PlaybackProgressStore store;
    public HashMap<String, List<String>> idsByType;

    private CollectionCache() {
        store = new PlaybackProgressStore(AppContext.getContext());
        idsByType = new HashMap<>();
        // Load the persisted ids of every category, starting empty where none are stored
        for (String categoryKey : CATEGORY_KEYS) {
            List<String> ids = store.getStringList(categoryKey);
            if (null == ids) {
                ids = new ArrayList<>();
            }
            idsByType.put(categoryKey, ids);
        }
    }

    /**
     * The instance is created when Holder is first initialised, which also loads every category
     * from the store once.
     */
    public static class Holder {
        public static final CollectionCache INSTANCE = new CollectionCache();

        public static CollectionCache get() {
            return INSTANCE;
        }
    }

    public static CollectionCache getInstance() {
        return Holder.get();
    }

    /**
     * Adding an id that is already present does nothing and writes nothing. A new id is appended,
     * and the whole list is persisted.
     */
    public void addId(String key, String id) {
        for (String typeKey : idsByType.keySet()) {
            if (TextUtils.equals(typeKey, key)) {
                List<String> ids = idsByType.get(key);
                if (null != ids && !ids.contains(id)) {
                    ids.add(id);
                    store.putStringList(key, ids);
                }
            }
        }
    }

    public void addFollowedSub(String id) {
        addId(FOLLOWED_SUBS, id);
    }

    /**
     * Empties the live list and drops the stored entry. When the list is already empty, no store
     * call is made.
     */
    public void clearFollowedSubs() {
        List<String> ids = idsByType.get(FOLLOWED_SUBS);
        if (ids != null && ids.size() > 0) {
            ids.clear();
            store.remove(FOLLOWED_SUBS);
        }
    }

    /**
     * Returns 1 when the id is listed for that category and 0 otherwise, including for unknown
     * keys.
     */
    public int containsId(String key, String id) {
        int contains = 0;
        for (String typeKey : idsByType.keySet()) {
            if (TextUtils.equals(typeKey, key)) {
                List<String> ids = idsByType.get(key);
                if (null != ids && ids.contains(id)) {
                    contains = 1;
                }
            }
        }
        return contains;
    }

    public int isFollowedSub(String id) {
        List<String> ids = idsByType.get(FOLLOWED_SUBS);
        if (null != ids) {
            return ids.contains(id) ? 1 : 0;
        }
        return 0;
    }

    public void removeId(String key, String id) {
        for (String typeKey : idsByType.keySet()) {
            if (TextUtils.equals(typeKey, key)) {
                List<String> ids = idsByType.get(key);
                if (null != ids && ids.contains(id)) {
                    ids.remove(id);
                    store.putStringList(key, ids);
                }
            }
        }
    }

    /**
     * A null or empty contentIds skips all work. Otherwise removeAll drops every occurrence, and
     * the list is saved once.
     */
    public void removeIds(String key, List<String> contentIds) {
        if (null != contentIds && !contentIds.isEmpty()) {
            for (String typeKey : idsByType.keySet()) {
                if (TextUtils.equals(typeKey, key)) {
                    List<String> ids = idsByType.get(key);
                    if (null != ids) {
                        ids.removeAll(contentIds);
                        store.putStringList(key, ids);
                    }
                }
            }
        }
    }

    public void removeFollowedSub(String id) {
        removeId(FOLLOWED_SUBS, id);
    }

    /**
     * The given list object becomes the live list, so later changes the caller makes to it show up
     * in the cache. It is saved immediately, and unknown keys are not added.
     */
    public void setIds(String key, List<String> ids) {
        for (String typeKey : idsByType.keySet()) {
            if (TextUtils.equals(typeKey, key)) {
                idsByType.put(key, ids);
                store.putStringList(key, ids);
            }
        }
    }

}
