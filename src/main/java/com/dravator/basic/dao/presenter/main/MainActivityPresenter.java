package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import app.api.DataRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the addIntegral call in the reply and error hooks. */
    private static final String CALL_ADD_INTEGRAL = "DataRepository.addIntegral";

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_ADD_INTEGRAL.equals(ns)) {
            mView.handleAddIntegral((AddIntegralResponse) reply);
        } else if (UserInfoLogic.class.getName().equals(ns)) {
            mView.handleUserInfo((UserInfoBean) reply);
        }
    }

    @Override
    public void addIntegral(AddIntegralParam params) {
        calls.add(DirectCall.run(this, CALL_ADD_INTEGRAL, params,
                () -> new DataRepository(context).addIntegral(params)));
    }

    @Override
    public void requestAppConfig() {
        // TODO no logic or repository call
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
