/*
 * Contract of MediaChooseActivity, PaiFragment and PaiSearchFragment with PaiListPresenter. The
 * Presenter half takes the requests getUserInfoDetail, requestAllPaiList, requestCanPaiPai,
 * requestMediaId and requestMyPaiList. The View half gets their replies through handleCanPaipai,
 * handlePaiList, handleRegisterMediaId and handleUserInfo, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PaiListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCanPaipai(CanPaiPaiResponse data);
        void handlePaiList(NewsContentResult result);
        void handleRegisterMediaId(MediaIdCreateResponse data);
        void handleUserInfo(UserInfoBean data);
    }

    interface Presenter extends IBasePresenter {
        void getUserInfoDetail(UserInfoParams params);
        void requestAllPaiList(ObtainAllPaiParams obtainAllPaiParams);
        void requestCanPaiPai(CommonParams commonParams);
        void requestMediaId(CommonParams commonParams);
        void requestMyPaiList(GetMyPaipaiParams getMyPaipaiParams);
    }
}
