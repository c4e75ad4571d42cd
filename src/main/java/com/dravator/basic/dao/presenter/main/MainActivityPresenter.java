/*
 * Presenter of MainActivity (MainActivityWrapper). Its requests: addIntegral through
 * DataRepository.addIntegral, requestAppConfig through MainRepository.fetchAppConfig, userInfo
 * through UserInfoLogic and requestAppAd through MainRepository.fetchSplashAd (the advert is kept
 * in the CacheStore, where the splash shows it on the next start). Calls without a logic class run through DirectCall on an io thread. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;
import app.user.UserManager;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import java.util.List;
import com.dravator.basic.dao.model.params.main.OpenAppParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.logic.news.AddShareCountLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

import app.api.CacheStore;
import app.api.DataRepository;
import app.api.MainRepository;
import io.reactivex.disposables.CompositeDisposable;

public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {

    /** Name of the addIntegral call in the reply and error hooks. */
    private static final String CALL_ADD_INTEGRAL = "DataRepository.addIntegral";

    /** Names of the app config calls in the reply and error hooks. */
    private static final String CALL_APP_CONFIG = "MainRepository.fetchAppConfig";

    private final CompositeDisposable calls = new CompositeDisposable();
    /** The params of the floating entry's request, to tell its reply from the pop-up's. */
    private PopNewsParams floatParams;
    private static final String CALL_SITE_INFO = "MainRepository.fetchSiteInfo";
    /** Name of the open-app statistic call in the reply and error hooks. */
    private static final String CALL_OPEN_APP = "MainRepository.reportOpenApp";
    /** Name of the start-up advert call in the reply and error hooks. */
    private static final String CALL_APP_AD = "MainRepository.fetchSplashAd";

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The background counts, statistics and the start-up advert fail silently.
        if (AddReadCountLogic.class.getName().equals(logicName) || AddShareCountLogic.class.getName().equals(logicName)
                || CALL_OPEN_APP.equals(logicName) || CALL_APP_AD.equals(logicName)) {
            return;
        }
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_ADD_INTEGRAL.equals(logicName)) {
            mView.handleAddIntegral((AddIntegralResponse) reply);
        } else if (UserInfoLogic.class.getName().equals(logicName)) {
            mView.handleUserInfo((UserInfoBean) reply);
        } else if (CALL_APP_CONFIG.equals(logicName)) {
            calls.add(DirectCall.run(this, CALL_SITE_INFO, null,
                    () -> new MainRepository(context, new CacheStore(context)).fetchSiteInfo(false)));
        } else if (CALL_SITE_INFO.equals(logicName)) {
            mView.handleSiteInfoResult((RequestSiteInfoResult) reply);
        } else if (CALL_APP_AD.equals(logicName)) {
            // The first advert is kept for the splash of the next start; none clears the kept one.
            List<ADDetailResponse> ads = ((SplashADResult) reply).getList();
            new CacheStore(context).saveSplashAd(ads == null || ads.isEmpty() ? null : ads.get(0));
        } else if (PopNewsLogic.class.getName().equals(logicName)) {
            // The document's first entry reaches the view; a document without one is reported as
            // an error with code 0 (pop-up) or 1 (floating entry), so the view goes on without it.
            List<PopDataBean> list = ((PopNewsBean) reply).getList();
            if (list != null && !list.isEmpty()) {
                mView.handlePopNews(list.get(0));
            } else {
                mView.handleError(false, logicName, params == floatParams ? 1 : 0, "no pop-up");
            }
        }
        // Read and share counts and the open-app statistic need no view call.
    }

    @Override
    public void addIntegral(AddIntegralParam params) {
        calls.add(DirectCall.run(this, CALL_ADD_INTEGRAL, params,
                () -> new DataRepository(context).addIntegral(params)));
    }

    /**
     * Fetches the app config (the repository stores it), then the site info, which reaches the
     * view in handleSiteInfoResult.
     */
    @Override
    public void requestAppConfig() {
        calls.add(DirectCall.run(this, CALL_APP_CONFIG, null,
                () -> new MainRepository(context, new CacheStore(context)).fetchAppConfig()));
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    /** Records that the app was opened (first entry after launch). */
    public void setOpenApp() {
        calls.add(DirectCall.run(this, CALL_OPEN_APP, null,
                () -> new MainRepository(context, new CacheStore(context)).reportOpenApp(new OpenAppParams())));
    }

    /**
     * Refreshes the logged-in user's details from the server (handleUserInfo); after a login the
     * view is also told to reload the followed lists (handleUserFollowList).
     */
    public void userLocalData(boolean afterLogin) {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UserInfoParams params = new UserInfoParams();
        params.userId = userId;
        userInfo(params);
        if (afterLogin) {
            mView.handleUserFollowList();
        }
    }

    /** Fetches the start-up advert document at adJsonPath and keeps its first advert. */
    public void requestAppAd(String adJsonPath) {
        RequestSplashADParam params = new RequestSplashADParam();
        params.setJsonUrl(adJsonPath);
        calls.add(DirectCall.run(this, CALL_APP_AD, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchSplashAd(params)));
    }

    /** The start-up pop-up or floating news at the params' JSON url; it reaches handlePopNews. */
    public void requestPopupsNews(PopNewsParams params, boolean isFloat) {
        if (isFloat) {
            floatParams = params;
        }
        request(params, PopNewsLogic.class);
    }

    public void addReadCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    public void addShareCount(AddShareCountParams params) {
        request(params, AddShareCountLogic.class);
    }

    /** Records an app-open statistic, as setOpenApp does. */
    public void openStatistic() {
        setOpenApp();
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
