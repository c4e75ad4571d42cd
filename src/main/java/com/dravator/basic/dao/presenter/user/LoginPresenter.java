package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import app.api.UserApiClient;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the loginByThirdParty call in the reply and error hooks. */
    private static final String CALL_LOGIN_BY_THIRD_PARTY = "UserApiClient.loginThirdParty";
    /** Name of the getO2oToken call in the reply and error hooks. */
    private static final String CALL_GET_O2O_TOKEN = "UserApiClient.getO2oToken";
    /** Name of the isO2oAdmin call in the reply and error hooks. */
    private static final String CALL_IS_O2O_ADMIN = "UserApiClient.isO2oAdmin";
    /** Name of the getSignInActivity call in the reply and error hooks. */
    private static final String CALL_GET_SIGN_IN_ACTIVITY = "UserApiClient.getO2oObj";
    /** Name of the getO2oUserInfo call in the reply and error hooks. */
    private static final String CALL_GET_O2O_USER_INFO = "UserApiClient.getO2oObj";
    /** Name of the queryMyAccount call in the reply and error hooks. */
    private static final String CALL_QUERY_MY_ACCOUNT = "UserApiClient.getMyAccount";

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (LoginLogic.class.getName().equals(ns)) {
            mView.handleLoginResult((LoginResult) reply);
        } else if (LoginByCodeLogic.class.getName().equals(ns)) {
            mView.handleLoginResult((LoginResult) reply);
        } else if (SendCodeLogic.class.getName().equals(ns)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        } else if (CALL_LOGIN_BY_THIRD_PARTY.equals(ns)) {
            mView.handleThirdLoginResult((ThirdLoginResult) reply);
        } else if (UserInfoLogic.class.getName().equals(ns)) {
            mView.handleUserInfo((UserInfoBean) reply);
        } else if (CALL_GET_O2O_TOKEN.equals(ns)) {
            mView.handleO2oToken((O2oTokenResponse) reply);
        } else if (CALL_IS_O2O_ADMIN.equals(ns)) {
            mView.handleIsO2OAdmin((O2OIsAdminResponse) reply);
        } else if (CALL_GET_SIGN_IN_ACTIVITY.equals(ns)) {
            mView.handleO2oUserInfo((O2OObjResponse) reply);
        } else if (CALL_GET_O2O_USER_INFO.equals(ns)) {
            mView.handleO2oUserInfo((O2OObjResponse) reply);
        } else if (CALL_QUERY_MY_ACCOUNT.equals(ns)) {
            mView.handleQueryMyAccount((MyAccountResponse) reply);
        }
    }

    @Override
    public void loginByPhone(LoginParams loginParams) {
        request(loginParams, LoginLogic.class);
    }

    @Override
    public void loginByCode(LoginByCodeParams loginParams) {
        request(loginParams, LoginByCodeLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams tokenParams) {
        request(tokenParams, SendCodeLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams loginParams) {
        calls.add(DirectCall.run(this, CALL_LOGIN_BY_THIRD_PARTY, loginParams,
                () -> new UserApiClient(context).loginThirdParty(loginParams)));
    }

    @Override
    public void getUserInfoDetail(UserInfoParams userInfoParams) {
        request(userInfoParams, UserInfoLogic.class);
    }

    @Override
    public void getO2oToken(O2OBaseParams object) {
        calls.add(DirectCall.run(this, CALL_GET_O2O_TOKEN, object,
                () -> new UserApiClient(context).getO2oToken(object)));
    }

    @Override
    public void uploadReporterLocation(String kidsLoginNum, String account) {
        // TODO no logic or repository call
    }

    @Override
    public void isO2oAdmin(O2oTokenResponse response) {
        calls.add(DirectCall.run(this, CALL_IS_O2O_ADMIN, response,
                () -> new UserApiClient(context).isO2oAdmin(response)));
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams model) {
        // TODO no logic or repository call
    }

    @Override
    public void getTokenByTel(UserInfoBean loginParams) {
        // TODO no logic or repository call
    }

    @Override
    public void getSignInActivity(O2oTokenResponse object) {
        calls.add(DirectCall.run(this, CALL_GET_SIGN_IN_ACTIVITY, object,
                () -> new UserApiClient(context).getO2oObj(object)));
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse response) {
        calls.add(DirectCall.run(this, CALL_GET_O2O_USER_INFO, response,
                () -> new UserApiClient(context).getO2oObj(response)));
    }

    @Override
    public void requestPunchTheClockJson() {
        // TODO no logic or repository call
    }

    @Override
    public void requestDraftLib() {
        // TODO no logic or repository call
    }

    @Override
    public void requestEedsEnterList() {
        // TODO no logic or repository call
    }

    @Override
    public void groupLogin() {
        // TODO no logic or repository call
    }

    @Override
    public void getUnAuditNum() {
        // TODO no logic or repository call
    }

    @Override
    public void queryMyAccount(MyAccountParams object) {
        calls.add(DirectCall.run(this, CALL_QUERY_MY_ACCOUNT, object,
                () -> new UserApiClient(context).getMyAccount(object)));
    }

    @Override
    public void requestFindByVerifyPhone() {
        // TODO no logic or repository call
    }

    @Override
    public void requestSiteInfo() {
        // TODO no logic or repository call
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
