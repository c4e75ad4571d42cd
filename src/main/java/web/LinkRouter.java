/*
 * Opens a web link in the app's web screen, with an optional title and the page record of the
 * page it comes from; an empty link opens nothing.
 */
package web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

public final class LinkRouter {

    private LinkRouter() {
    }

    /**
     * @param shareImage the picture a share of the page uses, if any (kept with the page's extras)
     */
    public static void open(Context context, String title, String url, String shareImage, PageInfoBean pageInfo) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("web_bean", new WebBean(4, title == null ? "" : title, url));
        extras.putBoolean("getHtmlTitle", TextUtils.isEmpty(title));
        if (!TextUtils.isEmpty(shareImage)) {
            extras.putString("shareImage", shareImage);
        }
        if (pageInfo != null) {
            extras.putParcelable("page_info", pageInfo);
        }
        ARouter.getInstance().build("/main/url").with(extras).navigation(context);
    }
}
