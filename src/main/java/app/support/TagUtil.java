/*
 * Small helpers around news lists: the tag a news title carries (activities: 投票 for a vote,
 * 报名 for a sign-up, 问卷 for a survey; 专题 for a topic; none otherwise), and a channel's news
 * list fetched by channel alias from the channel's published JSON list, either as an Observable
 * or delivered to a fragment's callback on the main thread (dropped once the fragment is gone).
 */
package app.support;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.api2.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.HttpClientManager;
import util.ResponseParser;

public final class TagUtil {

    /** Where a channel's news list is published, by channel alias. */
    public static final String CHANNEL_LIST_URL = "https://app.example/json/channel/%s/list.json";

    private TagUtil() {
    }

    /** The tag shown before a news title, or null for none. */
    public static String getTagText(NewsItemBean item) {
        if (item == null) {
            return null;
        }
        switch (item.getContentType()) {
            case 8:
                return "投票";
            case 9:
                return "报名";
            case 10:
                return "问卷";
            case 6:
                return "专题";
            default:
                return null;
        }
    }

    /** The channel's news list, fetched on an io thread. */
    public static Observable<NewsContentResult> requestChannelNews(String alias) {
        return HttpClientManager.getInstance().createService(NewsApi.class)
                .fetchBaseUrlRawRx(String.format(CHANNEL_LIST_URL, alias))
                .subscribeOn(Schedulers.io())
                .map(ResponseParser::parse);
    }

    /** Fetches the channel's news list and hands it to callback while fragment is still added. */
    public static void loadChannelNews(Fragment fragment, String alias, Function1<NewsContentResult, Unit> callback) {
        requestChannelNews(alias)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (fragment.isAdded() && result != null) {
                        callback.invoke(result);
                    }
                }, error -> Log.w("TagUtil", "channel " + alias + " news not loaded", error));
    }
}
