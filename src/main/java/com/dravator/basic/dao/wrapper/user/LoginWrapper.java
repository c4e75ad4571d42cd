/*
 * Declares the contract between a login screen and its presenter. It covers phone, code and
 * third-party login, verification codes, user info, an O2O token chain, points, check-in and
 * punch-the-clock settings, drafts, account details and site info. The Presenter issues each
 * request and the View receives typed results through handle callbacks. The types fix an order for
 * the O2O calls: handleO2oToken receives an O2oTokenResponse, and isO2oAdmin, getSignInActivity
 * and getO2oUserInfo each take that same type as input, so a token response must exist before
 * those can be called.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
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
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface LoginWrapper {
    /**
     * Most results come as their own bean, but the HZ points result is wrapped in
     * BaseResponse3<AddIntegralHZResponse>, so the handler has to unwrap it to reach the payload.
     */
    interface View extends IBaseView<Presenter> {



        /**
         * 验证码
         *
         * @param object
         */
        void handleSendCodeResult(CommonResponse object);

        /**
         * 登录
         *
         * @param loginBeanObjectDao
         */
        void handleLoginResult(LoginResult loginBeanObjectDao);

        /**
         * 第三方登录
         */
        void handleThirdLoginResult(ThirdLoginResult loginBeanObjectDao);

        /**
         * 根据手机号获取临时token
         *
         * @param loginBeanObjectDao
         */
        void handleUserInfo(UserInfoBean loginBeanObjectDao);

        /**
         * 获取O2O 用户信息
         *
         */
        void handleO2oUserInfo(O2OObjResponse accountInfoObj);

        /**
         * 获取O2O token
         *
         * @param o2oTokenOBj
         */
        void handleO2oToken(O2oTokenResponse o2oTokenOBj);

        /**
         * o2o admin
         *
         * @param o2OIsAdminResponse
         */
        void handleIsO2OAdmin(O2OIsAdminResponse o2OIsAdminResponse);

        /**
         * 签到活动
         *
         * @param signInActivityResponse
         */
        void handleSignInActivity(SignInActivityResponse signInActivityResponse);

        /**
         * 刷新积分
         */
        void handlePersonalIntegral(PersonalIntegralResponse personalIntegralResponse);

        /**
         * 汉字云添加积分
         *
         * @param personalIntegralResponse
         */
        void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> personalIntegralResponse);

        /**
         * 打卡配置
         *
         * @param pushMsg
         */
        void handlePunchTheClock(CanPunchTheClockResponse pushMsg);

        /**
         * 草稿
         *
         * @param userDeptResultObjectDao
         */
        void handleDraftLib(UserDeptResult userDeptResultObjectDao);

        void handleGroupLogin(GroupLoginBean groupLogin);

        /**
         * Receives a NumResponse, and getUnAuditNum on the Presenter side takes no argument.
         */
        void handleUnAuditNum(NumResponse numResponse);

        /**
         * 我的账户
         *
         * @param accountResponse
         */
        void handleQueryMyAccount(MyAccountResponse accountResponse);

        /**
         * 是否认证
         *
         * @param isBind
         */
        void handleFindByVerifyPhone(Boolean isBind);

        void handleSiteInfoResult(RequestSiteInfoResult object);

        /**
         * Receives a List of MeItemBean, and nothing in the signature rules out an empty or null
         * list, so the handler has to cope with both.
         */
        void handleEedsEnterList(List<MeItemBean> emailModules);
    }

    /**
     * Requests take a params object, a string pair, a response from an earlier call, or nothing.
     * The no-argument ones (requestPunchTheClockJson, requestDraftLib, requestEedsEnterList,
     * groupLogin, getUnAuditNum, requestFindByVerifyPhone, requestSiteInfo) get no input from the
     * caller.
     */
    interface Presenter extends IBasePresenter {

        /**
         * One of three login entry points, each with its own params type: LoginParams here,
         * LoginByCodeParams for loginByCode and ThirdLoginParams for loginByThirdParty.
         */
        void loginByPhone(LoginParams loginParams);
        /**
         * 验证码登录
         *
         * @param loginParams
         */
        void loginByCode(LoginByCodeParams loginParams);

        /**
         * handleSendCodeResult, documented as the verification-code result, takes a plain
         * CommonResponse with no typed payload.
         */
        void sendCode(SendCodeParams tokenParams);

        void loginByThirdParty(ThirdLoginParams loginParams);

        /**
         * 获取用户信息
         * *
         */
        void getUserInfoDetail(UserInfoParams userInfoParams);

        /**
         * 获取O2O token
         *
         * @param object
         */
        void getO2oToken(O2OBaseParams object);

        /**
         * 上传记者位置
         *
         * @param kidsLoginNum
         */
        void uploadReporterLocation(String kidsLoginNum, String account);

        /**
         * o2o admin
         *
         * @param response
         */
        void isO2oAdmin(O2oTokenResponse response);

        /**
         * 获取刷新积分参数
         * //对于同一条信息只会获取一次积分,自动把信息改成已浏览状态
         * String userId;
         * String msgId;//信息ID
         * <p>
         * String systemId;//平台ID
         * String dataId;//稿件ID
         * String kind;//积分类型
         */
        void getPersonalIntegral(PersonalIntegralParams model);


        /**
         * 根据手机号获取临时token
         *
         * @param loginParams
         */
        void getTokenByTel(UserInfoBean loginParams);

        /**
         * 签到活动
         *
         * @param object
         */
        void getSignInActivity(O2oTokenResponse object);

        /**
         * 获取用户信息
         *
         * @param response
         */
        void getO2oUserInfo(O2oTokenResponse response);

        /**
         * 打卡配置
         */
        void requestPunchTheClockJson();

        /**
         * 获取草稿箱数量
         */
        void requestDraftLib();

        void requestEedsEnterList();

        /**
         * Takes no argument, unlike the other login calls, and the View's handleGroupLogin takes a
         * GroupLoginBean rather than a LoginResult.
         */
        void groupLogin();

        void getUnAuditNum();

        /**
         * 获取账面明细
         */
        void queryMyAccount(MyAccountParams object);

        /**
         * Takes no argument, and the View's handleFindByVerifyPhone takes a boxed Boolean, which
         * can be null as well as true or false.
         */
        void requestFindByVerifyPhone();

        /**
         * Site info comes back to the View as a RequestSiteInfoResult through
         * handleSiteInfoResult.
         */
        void requestSiteInfo();
    }
}
