/*
 * Turns a target URL into one the in-app web client should open, by asking the server for a signed
 * or redirected variant and then routing to the client screen or handing the URL to a caller.
 * requestO2oLogin and openDuibaWithCallback send the original URL, prefer the server's answer,
 * fall back to the original on a bad answer or an error, and then either invoke a UrlCallback or
 * call openO2OClient. handleClientUrlFull gates client URLs behind login and, for some URLs, phone
 * binding, and re-enters itself once those flows finish. All members are static and share no
 * state.
 */
package auth.redirect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import util.SignUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.dao.model.others.DuiBaLoginParams;
import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OLoginParams;
import com.dravator.basic.dao.model.others.O2OUrlData;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.support.NavigationHelper;

import io.reactivex.Observer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import app.api2.ApiService;
import app.api2.ApiService2;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import app.user.UserManager;

import launcher.LoginLauncher;

public class RedirectNavigator {

    /**
     * Receives the final URL instead of the screen being opened; when it is given, the navigation
     * callback and page info are not used.
     */
    public interface UrlCallback {
        void onUrlReady(String url);
    }

    /**
     * Called only from onNext; request errors are ignored, so it may never fire.
     */
    public interface TokenCallback {
        void onTokenReady(O2oTokenResponse response);
    }

    public static void openUrl(Context context, String url) {
        openUrlWithNav(context, url, null, null);
    }

    public static void openUrlWithCallback(Context context, String url, UrlCallback callback) {
        openUrlWithNav(context, url, callback, null);
    }

    /**
     * Page info is always null on this path.
     */
    public static void openUrlWithNav(Context context, String url, UrlCallback callback, NavCallback navCallback) {
        requestO2oLogin(context, url, callback, navCallback, null);
    }

    /**
     * The original URL goes to the server as ryredirect; whatever the outcome, the result goes
     * either to callback or to openO2OClient.
     */
    public static void requestO2oLogin(Context context, String originalUrl, UrlCallback callback, NavCallback navCallback, PageInfoBean pageInfoBean) {
        O2OLoginParams params = new O2OLoginParams();
        params.setRyredirect(originalUrl);
        HttpClientManager.getInstance()
                .createService(ApiService.class)
                .getO2OUrl(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new Observer<O2OUrlData>() {
                    @Override
                    public void onNext(@NonNull O2OUrlData o2OUrlData) {
                        String url = originalUrl;
                        if (o2OUrlData.isSuccess() && !TextUtils.isEmpty(o2OUrlData.getUrl()) && URLUtil.isNetworkUrl(o2OUrlData.getUrl())) {
                            url = o2OUrlData.getUrl();
                        }
                        if (callback != null) {
                            callback.onUrlReady(url);
                        } else {
                            openO2OClient(context, url, navCallback, pageInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors degrade to the unmodified URL, so the caller always gets a URL to
                        // open rather than a failure.
                        if (callback != null) {
                            callback.onUrlReady(originalUrl);
                        } else {
                            openO2OClient(context, originalUrl, navCallback, pageInfoBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                });
    }

    public static void openDuiba(Context context, String url) {
        openDuibaWithCallback(context, url, null);
    }

    /**
     * Same flow as requestO2oLogin, but it uses the getDuiBaUrl endpoint, the dbredirect
     * parameter, and a destination screen without page info.
     */
    public static void openDuibaWithCallback(Context context, String url, UrlCallback callback) {
        DuiBaLoginParams params = new DuiBaLoginParams();
        params.setDbredirect(url);
        HttpClientManager.getInstance()
                .createService(ApiService.class)
                .getDuiBaUrl(params.getMap())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new Observer<DuiBaUrlData>() {
                    @Override
                    public void onNext(@NonNull DuiBaUrlData duiBaUrlData) {
                        String baseUrl = url;
                        // Unlike the O2O path, any non-empty base URL is accepted here without a
                        // scheme check.
                        if (duiBaUrlData.isSuccess() && !TextUtils.isEmpty(duiBaUrlData.getBaseUrl())) {
                            baseUrl = duiBaUrlData.getBaseUrl();
                        }
                        if (callback != null) {
                            callback.onUrlReady(baseUrl);
                        } else {
                            openBaseUrl(context, baseUrl);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onUrlReady(url);
                        } else {
                            openBaseUrl(context, url);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                });
    }

    public static void openO2OClient(Context context, String url, NavCallback navCallback, PageInfoBean pageInfoBean) {
        // Null or empty URLs are dropped without opening anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Postcard postcard = ARouter.getInstance()
                .build("/core/activity/O2OClientActivity")
                .withParcelable("page_info", pageInfoBean)
                .withString("KEY_O2O_URL", url);

        // Without a callback, the route is started with no context; with one, it is started from
        // the given context with both transition animations set to 0.
        if (navCallback == null) {
            postcard.navigation();
        } else {
            postcard.withTransition(0, 0).navigation(context, navCallback);
        }
    }

    public static void requestO2oToken(O2OBaseParams params, TokenCallback callback) {
        // The request uses the map from getMapNotNull; a null callback is tolerated, and the
        // response is passed on as received, without any success check.
        HttpClientManager.getInstance()
                .createService(ApiService2.class)
                .getO2oToken(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new Observer<O2oTokenResponse>() {

                    @Override
                    public void onNext(O2oTokenResponse o2oTokenResponse) {
                        if (callback != null) {
                            callback.onTokenReady(o2oTokenResponse);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public static boolean isSameHost(String url) {
        if (TextUtils.isEmpty("")) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri o2oBaseUri = Uri.parse("");
        Uri uri = Uri.parse(url);
        return TextUtils.equals(o2oBaseUri.getHost(), uri.getHost());
    }

    public static void openBaseUrl(Context context, String url) {
        openBaseUrlWithNav(context, url, null);
    }

    public static void openBaseUrlWithNav(Context context, String url, NavCallback navCallback) {
        openO2OClient(context, url, navCallback, null);
    }

    /**
     * Builds an auto-login link from the application and ryredirect values: a signature over the
     * parameter values, followed by the query string.
     */
    public static String buildAutoLoginUrl(AutoLoginParams autoLoginParams) {
        O2OLoginParams o2OLoginParams = new O2OLoginParams();
        o2OLoginParams.setApplication(autoLoginParams.getApplication());
        o2OLoginParams.setRyredirect(autoLoginParams.getRyredirect());
        Map<String, String> map = o2OLoginParams.getMap();
        Collection<String> collection = map.values();
        ArrayList<String> list = new ArrayList<>(collection);
        // The signature input is the values sorted as strings and joined with no separator, so the
        // values "b" and "a" are signed as "ab".
        Collections.sort(list);

        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str);
        }
        // The values are signed before URL encoding, so the signature covers the raw ryredirect.
        String apiSign = SignUtils.sign(sb.toString());

        StringBuilder urlParams = new StringBuilder();
        // The query follows the map's own iteration order, not the sorted order used for signing.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if ("ryredirect".equals(key)) {
                try {
                    // Only ryredirect is encoded, since it is itself a URL; other values are
                    // appended as they are, and if encoding throws, the raw value is kept.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Each pair ends with "&", so the query runs straight into the signature pair, as in
            // "a=1&b=2&signature=S".
            if (!"apiSign".equals(key)) {
                urlParams.append(key).append("=").append(value).append("&");
            }
        }
        return "https://mall.example/shopapi/api/ryPlatform/autoLogin?"
                + urlParams.toString()
                + "signature"
                + "="
                + apiSign;
    }

    public static boolean handleClientUrl(Context context, String url) {
        return handleClientUrlWithNav(context, url, null);
    }

    public static boolean handleClientUrlWithNav(Context context, String url, NavCallback navCallback) {
        return handleClientUrlFull(context, url, navCallback, null);
    }

    /**
     * Returns true when the URL is a client URL and has been handled here (login, phone binding or
     * opening); returns false for an empty or non-client URL, which the caller must then handle.
     */
    public static boolean handleClientUrlFull(Context context, String url, NavCallback navCallback, PageInfoBean pageInfoBean) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isClientUrl = ClientUtils.isClientUrl(url);
        if (isClientUrl) {
            // When there is no user, a BaseActivityKt context retries the whole check after login,
            // while any other context only starts the login screen and the original URL is not
            // reopened.
            if (!UserManager.getInstance().hasUserId()) {
                if (context instanceof BaseActivityKt) {
                    NavigationHelper.loginThen(
                            (BaseActivityKt) context,
                            () -> {
                                handleClientUrlFull(context, url, navCallback, pageInfoBean);
                                return null;
                            }
                    );
                } else {
                    NavigationHelper.startLogin(context);
                }
                return true;
            }

            // Phone binding is required only for URLs containing this marker; others go straight
            // to the server request.
            if (url.contains("h5-integral-mall")) {
                if (!UserManager.getInstance().isPhoneBound()) {
                    if (context instanceof FragmentActivity) {
                        RouteMeta bindPhoneRM = NavigationHelper.getRouteMeta("/me/bindPhone", null);
                        // The bind-phone screen class is taken from its route, and once a phone is
                        // bound on return, the URL is checked again from the start.
                        Intent bindPhoneIntent = new Intent(context, bindPhoneRM.getDestination());
                        LoginLauncher.INSTANCE.startForResult(
                                (FragmentActivity) context,
                                bindPhoneIntent,
                                res -> {
                                    if (UserManager.getInstance().isPhoneBound()) {
                                        handleClientUrlFull(context, url, navCallback, pageInfoBean);
                                    }
                                    return null;
                                });
                    } else {
                        NavigationHelper.navigate("/me/bindPhone");
                    }
                    return true;
                }
            }

            // A null UrlCallback makes requestO2oLogin open the client screen itself.
            requestO2oLogin(context, url, null, navCallback, pageInfoBean);
        }
        return isClientUrl;
    }
}
