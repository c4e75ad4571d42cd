/*
 * Presenter of the login screen and of the personal centre pages: login by password, by code or
 * through a third party, the verification code, the user's details, the O2O token chain (token,
 * admin check, O2O user), the user's points and account, and the site info. Logins, the code, the
 * user's details and the points go through their logic classes, the other calls through the app's
 * repositories (DirectCall). The rest of the contract (reporter location, token by phone, sign-in
 * activity, punch-the-clock settings, drafts, entry list, group login, unaudited count, verified
 * phone) has no server call in this app and does nothing.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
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
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import app.api.CacheStore;
import app.api.MainRepository;
import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    /** Names of the repository calls in the reply and error hooks. */
    private static final String CALL_THIRD_LOGIN = "UserApiClient.loginThirdParty";
    private static final String CALL_O2O_TOKEN = "UserApiClient.getO2oToken";
    private static final String CALL_O2O_ADMIN = "UserApiClient.isO2oAdmin";
    private static final String CALL_O2O_USER = "UserApiClient.getO2oObj";
    private static final String CALL_MY_ACCOUNT = "UserApiClient.getMyAccount";
    private static final String CALL_SITE_INFO = "MainRepository.fetchSiteInfo";

    private final CompositeDisposable calls = new CompositeDisposable();

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (LoginLogic.class.getName().equals(logicName) || LoginByCodeLogic.class.getName().equals(logicName)) {
            mView.handleLoginResult((LoginResult) reply);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        } else if (CALL_THIRD_LOGIN.equals(logicName)) {
            mView.handleThirdLoginResult((ThirdLoginResult) reply);
        } else if (UserInfoLogic.class.getName().equals(logicName)) {
            mView.handleUserInfo((UserInfoBean) reply);
        } else if (CALL_O2O_TOKEN.equals(logicName)) {
            mView.handleO2oToken((O2oTokenResponse) reply);
        } else if (CALL_O2O_ADMIN.equals(logicName)) {
            mView.handleIsO2OAdmin((O2OIsAdminResponse) reply);
        } else if (CALL_O2O_USER.equals(logicName)) {
            mView.handleO2oUserInfo((O2OObjResponse) reply);
        } else if (PersonalIntegralLogic.class.getName().equals(logicName)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) reply);
        } else if (CALL_MY_ACCOUNT.equals(logicName)) {
            mView.handleQueryMyAccount((MyAccountResponse) reply);
        } else if (CALL_SITE_INFO.equals(logicName)) {
            mView.handleSiteInfoResult((RequestSiteInfoResult) reply);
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
        calls.add(DirectCall.run(this, CALL_THIRD_LOGIN, loginParams,
                () -> new UserApiClient(context).loginThirdParty(loginParams)));
    }

    @Override
    public void getUserInfoDetail(UserInfoParams userInfoParams) {
        request(userInfoParams, UserInfoLogic.class);
    }

    @Override
    public void getO2oToken(O2OBaseParams object) {
        calls.add(DirectCall.run(this, CALL_O2O_TOKEN, object, () -> new UserApiClient(context).getO2oToken(object)));
    }

    /** No server call of the app takes the reporter's location. */
    @Override
    public void uploadReporterLocation(String kidsLoginNum, String account) {
    }

    @Override
    public void isO2oAdmin(O2oTokenResponse response) {
        calls.add(DirectCall.run(this, CALL_O2O_ADMIN, response, () -> new UserApiClient(context).isO2oAdmin(response)));
    }

    /** The user's points; the reply arrives in handlePersonalIntegral. */
    @Override
    public void getPersonalIntegral(PersonalIntegralParams model) {
        request(model, PersonalIntegralLogic.class);
    }

    /** No server call of the app gives a token by phone number. */
    @Override
    public void getTokenByTel(UserInfoBean loginParams) {
    }

    /** No server call of the app gives the sign-in activity. */
    @Override
    public void getSignInActivity(O2oTokenResponse object) {
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse response) {
        calls.add(DirectCall.run(this, CALL_O2O_USER, response, () -> new UserApiClient(context).getO2oObj(response)));
    }

    /** No server call of the app gives the punch-the-clock settings. */
    @Override
    public void requestPunchTheClockJson() {
    }

    /** No server call of the app gives the drafts. */
    @Override
    public void requestDraftLib() {
    }

    /** No server call of the app gives the entry list. */
    @Override
    public void requestEedsEnterList() {
    }

    /** No server call of the app offers the group login. */
    @Override
    public void groupLogin() {
    }

    /** No server call of the app counts the unaudited items. */
    @Override
    public void getUnAuditNum() {
    }

    @Override
    public void queryMyAccount(MyAccountParams object) {
        calls.add(DirectCall.run(this, CALL_MY_ACCOUNT, object, () -> new UserApiClient(context).getMyAccount(object)));
    }

    /** No server call of the app checks the verified phone. */
    @Override
    public void requestFindByVerifyPhone() {
    }

    @Override
    public void requestSiteInfo() {
        calls.add(DirectCall.run(this, CALL_SITE_INFO, null,
                () -> new MainRepository(context, new CacheStore(context)).fetchSiteInfo(false)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
