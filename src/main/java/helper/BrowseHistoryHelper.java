/*
 * The user's browsing history: save puts an item (id and content type, with its title and link
 * when known) at the front of the stored list, removing an earlier entry of the same item and
 * keeping the newest 200. The list is kept as JSON in the app's preferences ("browse_history").
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class BrowseHistoryHelper {

    private static final String PREFS = "browse_history";
    private static final String KEY = "items";
    private static final int MAX = 200;

    private BrowseHistoryHelper() {
    }

    /** One stored entry. */
    public static class Entry {
        public String id;
        public int contentType;
        public String title;
        public String url;
        public long time;
        public RadioTelevisionBean radioTelevisionBean; // a TV/radio programme's channel and programme
    }

    public static synchronized void save(NewsItemBean item) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        List<Entry> entries = null;
        String json = prefs.getString(KEY, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                entries = gson.fromJson(json, new TypeToken<List<Entry>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                // a damaged list starts again empty
            }
        }
        if (entries == null) {
            entries = new ArrayList<>();
        }
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (e != null && item.getId().equals(e.id) && e.contentType == item.getContentType()) {
                entries.remove(i);
            }
        }
        Entry entry = new Entry();
        entry.id = item.getId();
        entry.contentType = item.getContentType();
        entry.title = item.getTitle();
        entry.url = item.getUrl();
        entry.radioTelevisionBean = item.getRadioTelevisionBean();
        entry.time = System.currentTimeMillis();
        entries.add(0, entry);
        while (entries.size() > MAX) {
            entries.remove(entries.size() - 1);
        }
        prefs.edit().putString(KEY, gson.toJson(entries)).apply();
    }

    /** The stored entries, newest first; an empty list when there are none. */
    public static synchronized List<Entry> getAll() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY, null);
        List<Entry> entries = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                entries = new Gson().fromJson(json, new TypeToken<List<Entry>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                // a damaged list reads as empty
            }
        }
        return entries == null ? new ArrayList<>() : entries;
    }

    /** Empties the stored history. */
    public static synchronized void clear() {
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply();
    }
}
