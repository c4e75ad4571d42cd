/*
 * Contract of MainActivity with MainActivityPresenter. The Presenter half takes the requests
 * addIntegral, requestAppConfig and userInfo. The View half gets their replies through
 * handleAddIntegral, handlePopNews, handleSiteInfoResult, handleUserFollowList, handleUserInfo and
 * handleWebStyle, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddIntegral(AddIntegralResponse response);
        void handlePopNews(PopDataBean popData);
        void handleSiteInfoResult(RequestSiteInfoResult siteInfo);
        void handleUserFollowList();
        void handleUserInfo(UserInfoBean userInfo);
        void handleWebStyle(boolean webStyle);
    }

    interface Presenter extends IBasePresenter {
        void addIntegral(AddIntegralParam params);
        void requestAppConfig();
        void userInfo(UserInfoParams params);
    }
}
