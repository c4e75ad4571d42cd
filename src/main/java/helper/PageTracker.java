/*
 * Page statistics of the detail screens: the page's start, and its end with the part read and the
 * time the page was entered; both go to the app's user-action recorder.
 */
package helper;

import com.dravator.module_uar.bean.param.PageInfoBean;

import app.support.SearchKeywordRecorder;

public final class PageTracker {

    private PageTracker() {
    }

    public static void onPageStart(PageInfoBean page) {
        SearchKeywordRecorder.onPageStart(page);
    }

    public static void onPageEnd(PageInfoBean page, double ratio, long enterTime) {
        SearchKeywordRecorder.onPageEnd(page, ratio, enterTime);
    }
}
