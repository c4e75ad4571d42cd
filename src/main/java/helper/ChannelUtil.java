/*
 * Loads channel lists for screens and presenters and keeps what the app knows about channels:
 * the lists are loaded through the main repository (its cache first where the params ask for it)
 * off the main thread and handed to the callback on the main thread (onResult always, with null
 * when loading failed; onSuccess only for a successful list). Every channel seen is remembered by
 * id, so its name can be looked up later. The channel manager's last change (the event it
 * leaves here) is kept until the home screen takes it, and the order the user chose there, with
 * the channels they subscribed, is saved and applied to later lists (sortChannels). The default
 * channel is the first fixed channel of the last list loaded.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.DataRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ChannelUtil {

    private static final String PREFS = "channel_util";
    private static final String KEY_ORDER = "channel_order";
    private static final String KEY_MINE = "channel_mine";

    /** Told when a channel list has loaded. */
    public interface ChannelCallback {
        /** Always called; result is null when loading failed. */
        default void onResult(ChannelListResult result) {
        }

        /** Called only with a successful list. */
        default void onSuccess(ChannelListResult result) {
        }
    }

    /** Told when a channel list has loaded; result is null when loading failed. */
    public interface ChannelListCallback {
        void onResult(ChannelListResult result);
    }

    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private static volatile String defaultAlias = "";
    private static ChannelListChangeEvent channelListChangeEvent;

    private ChannelUtil() {
    }

    // ---- loading

    private static Observable<ChannelListResult> load(Context context, ChannelListParams params) {
        Context app = context != null ? context.getApplicationContext() : Utils.getApp();
        return Observable.fromCallable(() -> {
            ChannelListResult result = DataRepository.getInstance(app).getArticleCache().loadChannelList(params);
            if (result == null) {
                throw new IllegalStateException("no channel list for " + params.getCode());
            }
            remember(result);
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void requestChannelList(Context context, ChannelListParams params, ChannelCallback callback) {
        load(context, params).subscribe(result -> {
            if (callback != null) {
                callback.onResult(result);
                if (result._success) {
                    callback.onSuccess(result);
                }
            }
        }, error -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    public static void requestChannelList(Context context, ChannelListParams params, ChannelListCallback callback) {
        load(context, params).subscribe(result -> {
            if (callback != null) {
                callback.onResult(result);
            }
        }, error -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
    }

    public static void queryChannelList(Context context, ChannelListParams params, ChannelListCallback callback) {
        requestChannelList(context, params, callback);
    }

    public static void getChannelListByCode(Context context, ChannelListParams params, ChannelListCallback callback) {
        requestChannelList(context, params, callback);
    }

    /** The channel of that code (alias), with its sub-channels as loaded. */
    public static Observable<ChannelBean> requestChannel(String alias) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(alias);
        return load(Utils.getApp(), params).map(result -> {
            ChannelBean channel = new ChannelBean();
            channel.setId(result.getId());
            channel.setAlias(TextUtils.isEmpty(result.getAlias()) ? alias : result.getAlias());
            channel.setSubChannelList(result.getList() != null ? result.getList() : new ArrayList<>());
            return channel;
        });
    }

    private static void remember(ChannelListResult result) {
        List<ChannelBean> list = result.getList();
        if (list == null) {
            return;
        }
        boolean defaultFound = false;
        for (ChannelBean c : list) {
            rememberChannel(c);
            if (!defaultFound && c != null && c.getIsFixed() == 1 && !TextUtils.isEmpty(c.getAlias())) {
                defaultAlias = c.getAlias();
                defaultFound = true;
            }
        }
    }

    private static void rememberChannel(ChannelBean c) {
        if (c == null) {
            return;
        }
        if (!TextUtils.isEmpty(c.getId()) && !TextUtils.isEmpty(c.getName())) {
            NAMES.put(c.getId(), c.getName());
        }
        if (c.getSubChannelList() != null) {
            for (ChannelBean sub : c.getSubChannelList()) {
                rememberChannel(sub);
            }
        }
    }

    /** The name of a channel seen in a loaded list; "" when unknown. */
    public static String getChannelName(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return "";
        }
        String name = NAMES.get(channelId);
        return name == null ? "" : name;
    }

    public static String getDefaultAlias() {
        return defaultAlias;
    }

    // ---- the channel manager's change

    public static synchronized ChannelListChangeEvent getChannelListChangeEvent() {
        return channelListChangeEvent;
    }

    /**
     * Keeps the change for the home screen and saves the order of its list and which of them are
     * subscribed; null clears it.
     */
    public static synchronized void setChannelListChangeEvent(ChannelListChangeEvent event) {
        channelListChangeEvent = event;
        if (event != null && event.getChannelList() != null) {
            StringBuilder order = new StringBuilder();
            StringBuilder mine = new StringBuilder(",");
            for (ChannelBean c : event.getChannelList()) {
                if (c != null && c.getId() != null) {
                    if (order.length() > 0) {
                        order.append(',');
                    }
                    order.append(c.getId());
                    if (c.getIsDefaultSub() == 1) {
                        mine.append(c.getId()).append(',');
                    }
                }
            }
            prefs(Utils.getApp()).edit().putString(KEY_ORDER, order.toString())
                    .putString(KEY_MINE, mine.toString()).apply();
        }
    }

    /**
     * Puts the channels of the list into the order the user saved in the channel manager: saved
     * channels first in that order, subscribed as the user left them, then the others as they
     * came. Without a saved order the list is returned as it is.
     */
    public static ChannelListResult sortChannels(Context context, ChannelListParams params, ChannelListResult result) {
        if (result == null || result.getList() == null) {
            return result;
        }
        String saved = prefs(context != null ? context : Utils.getApp()).getString(KEY_ORDER, "");
        if (TextUtils.isEmpty(saved)) {
            return result;
        }
        List<String> order = Arrays.asList(saved.split(","));
        String mine = prefs(context != null ? context : Utils.getApp()).getString(KEY_MINE, "");
        List<ChannelBean> sorted = new ArrayList<>();
        List<ChannelBean> rest = new ArrayList<>();
        for (String id : order) {
            for (ChannelBean c : result.getList()) {
                if (c != null && id.equals(c.getId()) && !sorted.contains(c)) {
                    c.setIsDefaultSub(mine.contains("," + id + ",") ? 1 : 0);
                    sorted.add(c);
                }
            }
        }
        for (ChannelBean c : result.getList()) {
            if (!sorted.contains(c)) {
                rest.add(c);
            }
        }
        sorted.addAll(rest);
        result.setList(sorted);
        return result;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
