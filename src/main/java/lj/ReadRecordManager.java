/*
 * Remembers which contents the user has opened, so lists can show them as read: saveRecord adds
 * an item's id, getReadIds gives the ids read so far. The ids are kept in SharedPreferences
 * across app starts, the most recent 500 of them.
 */
package lj;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ReadRecordManager {

    private static final String PREFS = "read_records";
    private static final String KEY_IDS = "ids";
    private static final int MAX_IDS = 500;

    private static volatile ReadRecordManager instance;

    private final LinkedHashSet<String> ids = new LinkedHashSet<>();
    private final SharedPreferences prefs;

    private ReadRecordManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_IDS, "");
        if (!TextUtils.isEmpty(saved)) {
            ids.addAll(Arrays.asList(saved.split(",")));
        }
    }

    public static ReadRecordManager getInstance() {
        if (instance == null) {
            synchronized (ReadRecordManager.class) {
                if (instance == null) {
                    instance = new ReadRecordManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /** The ids of the contents read, oldest first. */
    public synchronized Set<String> getReadIds() {
        return new LinkedHashSet<>(ids);
    }

    public void saveRecord(NewsItemBean item) {
        if (item != null) {
            saveRecord(item.getId());
        }
    }

    public synchronized void saveRecord(String id) {
        if (TextUtils.isEmpty(id) || id.contains(",")) {
            return;
        }
        ids.remove(id);
        ids.add(id);
        while (ids.size() > MAX_IDS) {
            ids.remove(ids.iterator().next());
        }
        List<String> list = new ArrayList<>(ids);
        prefs.edit().putString(KEY_IDS, TextUtils.join(",", list)).apply();
    }
}
