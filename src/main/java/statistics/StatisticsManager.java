/*
 * The app's usage statistics: page visits, channel visibility, news and media clicks, praise,
 * collect, comment, search, push opening and video play events. Everything is handed on to the
 * Umeng analytics library the build ships (MobclickAgent): a visible page or channel is a
 * onPageStart/onPageEnd pair, everything else an event with its content id, title, url and
 * channel as properties (plus the user id when a UserIdProvider is set). This class keeps no
 * statistics of its own. Pages register the channel shown by their fragment (keyed by the
 * fragment's hash code) so that refresh() can report the current one again. Reporting can be
 * switched off for a while (setEnabled/setReportingEnabled false), for instance while an
 * embedded service page shows its own content. Nothing is sent before init(application).
 */
package statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rn.ChannelInfo;
import sn.UserIdProvider;

/**
 * Singleton front for analytics: every public method ends in pageVisible, which sends the start or
 * end of a named page, or in event, which sends a named event with a property map built by props.
 * Many of the public methods are aliases with the same effect. The only state kept is the page
 * registry, the last visible page name and the on/off switch.
 */
public final class StatisticsManager {

    private static final String TAG = "statistic";

    private static final String EV_CONTENT_CLICK = "content_click";
    private static final String EV_MEDIA_CLICK = "media_click";
    private static final String EV_PRAISE = "praise";
    private static final String EV_LIGHT_PRAISE = "light_praise";
    private static final String EV_COLLECT = "collect";
    private static final String EV_CANCEL_COLLECT = "cancel_collect";
    private static final String EV_COMMENT = "comment";
    private static final String EV_SEARCH = "search";
    private static final String EV_PUSH_OPEN = "push_open";
    private static final String EV_APP_START = "app_start";
    private static final String EV_FOOT_TAB = "foot_tab_click";
    private static final String EV_CHANNEL_SELECT = "channel_select";
    private static final String EV_VIDEO_PLAY = "video_play";
    private static final String EV_VIDEO_END = "video_end";
    private static final String EV_SERVICE_OPEN = "service_open";
    private static final String EV_SERVICE_PAGE = "service_page";

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile StatisticsManager sInstance;

    /**
     * Application context set by init. While it is null, pageVisible and event send nothing, so
     * calls made before init are dropped rather than queued.
     */
    private Context context;
    /**
     * On by default. While it is false, page and event calls are dropped, not buffered, and
     * nothing is sent for them after reporting is switched back on.
     */
    private boolean enabled = true;
    private UserIdProvider userIdProvider;
    /** Channel shown by each registered page, keyed by the page's hash code. */
    private final Map<Integer, ChannelInfo> pages = new HashMap<>();
    /**
     * Key chosen by setCurrentPage. It is 0 until set, so refresh and onPageShow look up key 0
     * before any page is made current.
     */
    private int currentPage;
    /**
     * Name of the last page reported visible, updated even while reporting is off; refresh ends
     * this name before restarting the current channel. It is null until a page is shown.
     */
    private String currentPageName;
    /** Pages started with onPageResume and not yet ended, keyed by hash code. */
    private final Map<Integer, String> resumedPages = new HashMap<>();

    private StatisticsManager() {
    }

    /**
     * The unsynchronized first test keeps later calls lock-free. The second test, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static StatisticsManager getInstance() {
        if (sInstance == null) {
            synchronized (StatisticsManager.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsManager();
                }
            }
        }
        return sInstance;
    }

    public static StatisticsManager instance() {
        return getInstance();
    }

    /**
     * Stores the application-wide context, which is the context later passed to
     * MobclickAgent.onEventObject; once it is set, sending is possible.
     */
    public void init(Application application) {
        this.context = application.getApplicationContext();
    }

    /**
     * Read on every props call, so a provider that is set or replaced later affects only events
     * sent after that.
     */
    public void setUserIdProvider(UserIdProvider provider) {
        this.userIdProvider = provider;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReportingEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    // ---- registered pages ----

    public void register(int pageKey, ChannelInfo channel) {
        // A second register with the same key replaces the channel; the entry stays until
        // onPageDestroy is called for that key.
        pages.put(pageKey, channel);
    }

    public void put(int pageKey, ChannelInfo channel) {
        register(pageKey, channel);
    }

    /**
     * Only stores the key. It need not be registered yet, since refresh and onPageShow look it up
     * when they run.
     */
    public void setCurrentPage(int pageKey) {
        currentPage = pageKey;
    }

    public void setCurrent(int pageKey) {
        setCurrentPage(pageKey);
    }

    /** Reports the current registered page as shown again (its previous visit is ended). */
    public void refresh() {
        // When the current page is unregistered, nothing is reported, not even the end of the
        // previous page.
        ChannelInfo channel = pages.get(currentPage);
        if (channel == null) {
            return;
        }
        // Ends whatever page was last reported visible, which is not necessarily this channel,
        // then starts the channel, so the library sees one end/start pair. With no page shown yet
        // the name is null and pageVisible skips the end. Starting sets currentPageName, so a
        // second refresh ends and restarts the same channel.
        pageVisible(false, currentPageName);
        pageVisible(true, channel.getName());
    }

    public void onPageResume(int pageKey) {
        // Only registered pages are reported. The name is kept in resumedPages so that
        // onPageDestroy ends the same name, even if the key was re-registered with another channel
        // in the meantime.
        ChannelInfo channel = pages.get(pageKey);
        if (channel == null) {
            return;
        }
        String name = channel.getName();
        resumedPages.put(pageKey, name);
        pageVisible(true, name);
    }

    public void onPageDestroy(int pageKey) {
        // Ends the page only if onPageResume started it. Removing the key from both maps means it
        // is not ended twice and is no longer found by refresh.
        String name = resumedPages.remove(pageKey);
        if (name != null) {
            pageVisible(false, name);
        }
        pages.remove(pageKey);
    }

    /** The personal page ("我的") became visible. */
    public void onPageShow() {
        ChannelInfo channel = pages.get(currentPage);
        // Falls back to the page name "personal" when the current key has no registered channel,
        // so a page start is still reported.
        pageVisible(true, channel != null ? channel.getName() : "personal");
    }

    // ---- channel / page visibility ----

    public void report(boolean visible, String channelName) {
        // Each of these channel/page visibility aliases passes straight to pageVisible; a null or
        // empty name reports nothing.
        pageVisible(visible, channelName);
    }

    public void reportChannel(boolean visible, String channelName) {
        pageVisible(visible, channelName);
    }

    public void reportChannelVisible(boolean visible, String channelName) {
        pageVisible(visible, channelName);
    }

    public void reportLiveChannel(boolean visible, String channelName) {
        pageVisible(visible, channelName);
    }

    public void trackChannel(boolean visible, String channelName) {
        pageVisible(visible, channelName);
    }

    public void trackChannelPage(boolean visible, String channelName) {
        pageVisible(visible, channelName);
    }

    public void onChannelVisibilityChanged(boolean visible, String channelName) {
        pageVisible(visible, channelName);
    }

    public void reportPage(boolean visible, String pageName) {
        pageVisible(visible, pageName);
    }

    public void trackPage(boolean visible, String pageName) {
        pageVisible(visible, pageName);
    }

    public void reportPageState(boolean visible, String pageName) {
        pageVisible(visible, pageName);
    }

    public void reportPageEvent(boolean visible, String pageName) {
        pageVisible(visible, pageName);
    }

    /**
     * onChannelViewed and onChannelSelected send the same channel_select event, with only
     * channel_name (and user_id) as properties.
     */
    public void onChannelViewed(String channelName) {
        event(EV_CHANNEL_SELECT, props(null, null, null, null, channelName));
    }

    public void onChannelSelected(String channelName) {
        event(EV_CHANNEL_SELECT, props(null, null, null, null, channelName));
    }

    public void onFootTabClick(String tabName) {
        // props returns a fresh map, so extra keys such as tab can be added. nz turns a null tab
        // into "" so the key is still present.
        Map<String, Object> p = props(null, null, null, null, null);
        p.put("tab", nz(tabName));
        event(EV_FOOT_TAB, p);
    }

    // ---- content pages ----

    public void reportPage(boolean visible, String contentId, String title, String url,
                           String channelId, String channelName) {
        contentPage(visible, contentId, title, url, channelId, channelName);
    }

    public void trackPage(boolean visible, String contentId, String title, String url,
                          String channelId, String channelName) {
        contentPage(visible, contentId, title, url, channelId, channelName);
    }

    public void trackContentPage(boolean visible, String contentId, String title, String url,
                                 String channelId, String channelName) {
        contentPage(visible, contentId, title, url, channelId, channelName);
    }

    public void reportPageState(boolean visible, String contentId, String title, String url,
                                String channelId, String channelName) {
        contentPage(visible, contentId, title, url, channelId, channelName);
    }

    public void trackVisible(boolean visible, String contentId, String title, String url,
                             String channelId, String channelName) {
        contentPage(visible, contentId, title, url, channelId, channelName);
    }

    /** A content page shown or left; rate is how much of it was read (1.0 = all). */
    public void recordPageVisit(boolean visible, String contentId, String title, String url,
                                String channelId, String channelName, double rate) {
        contentPage(visible, contentId, title, url, channelId, channelName);
    }

    // ---- clicks ----

    public void recordContentClick(String contentId, String title, String channelId, String channelName) {
        // No url is passed, so content clicks carry only content_id, title, channel_id and
        // channel_name, each only when it is non-null.
        event(EV_CONTENT_CLICK, props(contentId, title, null, channelId, channelName));
    }

    public void recordEvent(String contentId, String title, String channelId, String channelName) {
        recordContentClick(contentId, title, channelId, channelName);
    }

    public void recordNewsClick(String contentId, String title, String channelId, String channelName) {
        recordContentClick(contentId, title, channelId, channelName);
    }

    public void reportNewsClick(String contentId, String title, String channelId, String channelName) {
        recordContentClick(contentId, title, channelId, channelName);
    }

    public void onNewsClick(String contentId, String title, String channelId, String channelName) {
        recordContentClick(contentId, title, channelId, channelName);
    }

    public void reportMediaClick(String contentId, String title, String channelId, String channelName) {
        event(EV_MEDIA_CLICK, props(contentId, title, null, channelId, channelName));
    }

    // ---- praise, collect, comment ----

    public void recordPraise() {
        // The no-argument praise, light praise and comment calls send events whose only possible
        // property is user_id.
        event(EV_PRAISE, props(null, null, null, null, null));
    }

    public void recordLightPraise() {
        event(EV_LIGHT_PRAISE, props(null, null, null, null, null));
    }

    public void recordPraise(String contentId, String title, String url, String channelId, String channelName) {
        event(EV_PRAISE, props(contentId, title, url, channelId, channelName));
    }

    public void reportPraise(String contentId, String title, String url, String channelId, String channelName) {
        recordPraise(contentId, title, url, channelId, channelName);
    }

    public void trackPraise(String contentId, String title, String url, String channelId, String channelName) {
        recordPraise(contentId, title, url, channelId, channelName);
    }

    public void onPraise(String contentId, String title, String url, String channelId, String channelName) {
        recordPraise(contentId, title, url, channelId, channelName);
    }

    public void trackCollect(boolean collect, String contentId, String title, String url,
                             String channelId, String channelName) {
        // true sends collect and false sends cancel_collect, with the same properties.
        event(collect ? EV_COLLECT : EV_CANCEL_COLLECT, props(contentId, title, url, channelId, channelName));
    }

    public void recordComment() {
        event(EV_COMMENT, props(null, null, null, null, null));
    }

    /** A comment was sent (MCommentsActivity). */
    public void report() {
        recordComment();
    }

    public void onCommentSubmit() {
        recordComment();
    }

    public void recordComment(String contentId, String channelId, String channelName, String title, String url) {
        // The parameters arrive in a different order from props, which takes (contentId, title,
        // url, channelId, channelName), so they are reordered here.
        event(EV_COMMENT, props(contentId, title, url, channelId, channelName));
    }

    // ---- search, push, app ----

    public void onSearch(String keyword) {
        Map<String, Object> p = props(null, null, null, null, null);
        p.put("keyword", nz(keyword));
        event(EV_SEARCH, p);
    }

    public void onPushOpened(String messageId, String title) {
        // The push message id is sent as the content_id property.
        event(EV_PUSH_OPEN, props(messageId, title, null, null, null));
    }

    public void onAppStart() {
        event(EV_APP_START, props(null, null, null, null, null));
    }

    public void openService(String serviceId, String serviceName) {
        Map<String, Object> p = props(null, null, null, null, null);
        p.put("service_id", nz(serviceId));
        p.put("service_name", nz(serviceName));
        event(EV_SERVICE_OPEN, p);
    }

    public void showServicePage(boolean visible) {
        // The event id string doubles as the page name, so the service page is reported as a page
        // called service_page.
        pageVisible(visible, EV_SERVICE_PAGE);
    }

    // ---- video ----

    public void trackVideoPlay(boolean playing, String contentId, String title, String url,
                               String channelId, String channelName) {
        // playing true sends video_play and false sends video_end.
        event(playing ? EV_VIDEO_PLAY : EV_VIDEO_END, props(contentId, title, url, channelId, channelName));
    }

    public void reportVideoStart(boolean playing, String contentId, String title, String url,
                                 String channelId, String channelName) {
        trackVideoPlay(playing, contentId, title, url, channelId, channelName);
    }

    /** Video stopped (or started when playing is true); rate is the share that was watched. */
    public void reportVideoEnd(boolean playing, String contentId, String title, String url,
                               String channelId, String channelName, double rate) {
        Map<String, Object> p = props(contentId, title, url, channelId, channelName);
        // Stored as a Double next to the content properties. The event id still follows playing,
        // so rate can also be attached to a video_play event.
        p.put("rate", rate);
        event(playing ? EV_VIDEO_PLAY : EV_VIDEO_END, p);
    }

    public void reportVideoView(String contentId, String title, String channelId, String channelName) {
        event(EV_VIDEO_PLAY, props(contentId, title, null, channelId, channelName));
    }

    public void reportVideoPlay(String contentId, String title, String channelId, String channelName) {
        reportVideoView(contentId, title, channelId, channelName);
    }

    public void recordPlay(String contentId, String title, String channelId, String channelName) {
        reportVideoView(contentId, title, channelId, channelName);
    }

    // ---- hand-over to the analytics library ----

    private void pageVisible(boolean visible, String pageName) {
        // Null or empty names are dropped before anything else, so they neither change
        // currentPageName nor reach the library.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        // Recorded before the enabled/context check, so currentPageName tracks the last page shown
        // even while reporting is off or before init.
        if (visible) {
            currentPageName = pageName;
        }
        if (!enabled || context == null) {
            return;
        }
        // Any Throwable thrown by the library, including errors, is logged and swallowed, so an
        // analytics failure does not propagate to the calling screen.
        try {
            if (visible) {
                MobclickAgent.onPageStart(pageName);
            } else {
                MobclickAgent.onPageEnd(pageName);
            }
        } catch (Throwable t) {
            Log.w(TAG, "page " + pageName + " not reported", t);
        }
    }

    private void contentPage(boolean visible, String contentId, String title, String url,
                             String channelId, String channelName) {
        // The page name is the title, or the content id when the title is null or empty. For
        // example, title "" and id "123" give page "123". If both are empty, no page is reported,
        // but the event below is still sent.
        String page = !TextUtils.isEmpty(title) ? title : contentId;
        pageVisible(visible, page);
        // Only the showing side sends content_view; leaving a content page reports just the page
        // end.
        if (visible) {
            event("content_view", props(contentId, title, url, channelId, channelName));
        }
    }

    private void event(String eventId, Map<String, Object> properties) {
        // Same gate as pageVisible: while reporting is disabled or before init, the event is
        // dropped.
        if (!enabled || context == null) {
            return;
        }
        try {
            MobclickAgent.onEventObject(context, eventId, properties);
        } catch (Throwable t) {
            Log.w(TAG, "event " + eventId + " not reported", t);
        }
    }

    private Map<String, Object> props(String contentId, String title, String url,
                                      String channelId, String channelName) {
        // A new map is created per call and filled only with non-null values; empty strings are
        // kept, since only null is tested.
        Map<String, Object> p = new HashMap<>();
        if (contentId != null) p.put("content_id", contentId);
        if (title != null) p.put("title", title);
        if (url != null) p.put("url", url);
        if (channelId != null) p.put("channel_id", channelId);
        if (channelName != null) p.put("channel_name", channelName);
        // user_id is added only when a provider is set and it returns a non-empty id.
        if (userIdProvider != null) {
            String userId = userIdProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                p.put("user_id", userId);
            }
        }
        return p;
    }

    /**
     * null becomes "", so keys added with nz are present even when no value was given.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
