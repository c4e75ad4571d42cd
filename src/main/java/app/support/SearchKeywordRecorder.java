/*
 * Records the user's actions for the behaviour statistics: search keywords, page enter/leave
 * with the time spent, follows, praises, comments, shielded news and labels, and the install.
 * The build has no behaviour-statistics service to hand these to, so each record is written to
 * the Android log only (under the tag "UserAction"); nothing is sent.
 */
package app.support;

import android.util.Log;

import com.dravator.module_uar.bean.param.PageInfoBean;

public final class SearchKeywordRecorder {

    private static final String TAG = "UserAction";

    private SearchKeywordRecorder() {
    }

    /** Starts recording (the main screen starts it once the statistics are initialised). */
    public static void start() {
        log("start");
    }

    public static void stop() {
        log("stop");
    }

    /** The signed-in user changed: later records belong to the new user. */
    public static void refresh() {
        log("refresh user");
    }

    public static void reportInstall() {
        log("install");
    }

    // ------------------------------------------------------------------ search

    public static void record(String searchKey) {
        log("search keyword=" + searchKey);
    }

    // ------------------------------------------------------------------ follows

    /** follow true = follow, false = unfollow; type 1 = media account. */
    public static void record(boolean follow, int type, String targetId) {
        log((follow ? "follow" : "unfollow") + " type=" + type + " id=" + targetId);
    }

    public static void recordAction(boolean follow, int type, String targetId) {
        record(follow, type, targetId);
    }

    public static void recordFollow(boolean follow, int type, String targetId) {
        record(follow, type, targetId);
    }

    public static void recordSubscribe(boolean follow, int type, String targetId) {
        record(follow, type, targetId);
    }

    // ------------------------------------------------------------------ pages

    public static void record(PageInfoBean page) {
        log("page " + describe(page));
    }

    public static void recordPageInfo(PageInfoBean page) {
        record(page);
    }

    public static void onPageStart(PageInfoBean page) {
        log("page enter " + describe(page));
    }

    public static void recordPageView(PageInfoBean page) {
        onPageStart(page);
    }

    public static void reportPageEnter(PageInfoBean page) {
        onPageStart(page);
    }

    /** Switching from one page to another inside the same screen. */
    public static void recordPageEnter(PageInfoBean page, PageInfoBean previous) {
        log("page enter " + describe(page) + " from " + describe(previous));
    }

    /**
     * Leaving a page: ratio is the part of the page that was read (1.0 = all), enterTime the
     * System.currentTimeMillis() of the enter.
     */
    public static void onPageEnd(PageInfoBean page, double ratio, long enterTime) {
        long stay = enterTime > 0 ? System.currentTimeMillis() - enterTime : 0;
        log("page leave " + describe(page) + " ratio=" + ratio + " stay=" + stay + "ms");
    }

    public static void recordPageLeave(PageInfoBean page, double ratio, long enterTime) {
        onPageEnd(page, ratio, enterTime);
    }

    public static void recordPageStay(PageInfoBean page, double ratio, long enterTime) {
        onPageEnd(page, ratio, enterTime);
    }

    public static void reportPageLeave(PageInfoBean page, double ratio, long enterTime) {
        onPageEnd(page, ratio, enterTime);
    }

    public static void reportPageDuration(PageInfoBean page, double ratio, long enterTime) {
        onPageEnd(page, ratio, enterTime);
    }

    // ------------------------------------------------------------------ interactions

    public static void recordPraise(boolean praise, PageInfoBean page) {
        log((praise ? "praise " : "cancel praise ") + describe(page));
    }

    public static void recordComment(String commentId, String content, PageInfoBean page) {
        log("comment id=" + commentId + " length=" + (content == null ? 0 : content.length())
                + " on " + describe(page));
    }

    public static void recordCommentSubmit(PageInfoBean page) {
        log("comment submit on " + describe(page));
    }

    public static void shieldNews(String newsId) {
        log("shield news id=" + newsId);
    }

    public static void reportLabels(boolean selected, int type, String labels) {
        log("labels " + (selected ? "selected" : "removed") + " type=" + type + " " + labels);
    }

    // ------------------------------------------------------------------ internals

    private static String describe(PageInfoBean page) {
        if (page == null) {
            return "-";
        }
        return "[" + page.getContentType() + ":" + page.getContentId() + " " + page.getTitle() + "]";
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }
}
