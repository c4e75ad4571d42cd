/*
 * Takes over the site information the server sends at start: apply puts its privacy statement
 * and agreement addresses and the PaiPai switch into the app theme's settings; save keeps the
 * whole site information in the app's cache, so the next start can use it before the server
 * answers.
 */
package lj;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import app.api.CacheStore;

public final class SiteInfoHelper {

    private SiteInfoHelper() {
    }

    public static void apply(Activity activity, RequestSiteInfoResult siteInfo) {
        if (siteInfo == null) {
            return;
        }
        AppThemeInstance theme = AppThemeInstance.getInstance();
        if (!TextUtils.isEmpty(siteInfo.getPrivacyStatementUrl())) {
            theme.setPrivacyStatementUrl(siteInfo.getPrivacyStatementUrl());
        }
        if (!TextUtils.isEmpty(siteInfo.getAgreementUrl())) {
            theme.setAgreementUrl(siteInfo.getAgreementUrl());
        }
        theme.setIsOpenPaiPai(siteInfo.getIsOpenPaiPai());
    }

    public static void save(RequestSiteInfoResult siteInfo) {
        if (siteInfo != null) {
            new CacheStore(Utils.getApp()).saveSiteInfo(siteInfo);
        }
    }
}
