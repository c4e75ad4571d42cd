/*
 * Wraps the ApiService2 endpoints in typed, synchronous calls. Each public method turns its params
 * object into a map, usually with getMapNotNull and in a few cases with getMap or a multipart
 * body. It hands the resulting service call to ApiCaller.execute along with the expected response
 * class and returns whatever execute yields. Four methods also keep CollectionCache in step:
 * cancelling collections removes ids after a successful reply, and listing collections adds the
 * listed ids. getO2oObj and isO2oAdmin need the token response produced by getO2oToken first.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import app.api2.ApiCaller;
import app.api2.ApiService2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelNewsCollectionParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.model.params.user.FinishCastParams;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.PunchTheClockParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.user.PushMessageListResponse;
import com.dravator.basic.dao.model.response.user.PunchTheClockTaskResponse;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.FeedBackListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.Arrays;
import java.util.HashMap;

import network.HttpClientManager;
import network.MultipartUtils;

/**
 * Every method returns only after ApiCaller.execute hands back its result, so the caller waits for
 * the whole round trip. The collection methods below treat a null result as a failed call and then
 * leave the cache unchanged.
 */
public class UserApiClient extends BaseApiService<ApiService2> {

    /**
     * The context and the interface class are passed to BaseApiService. The inherited service
     * field that every method here calls is typed by that class.
     */
    public UserApiClient(Context context) {
        super(context, ApiService2.class);
    }

    /**
     * Password and profile changes return only the generic CommonResponse, so callers read success
     * from it rather than from a typed payload.
     */
    public CommonResponse modifyPassword(ModifyPwdParams params) {
        return ApiCaller.execute(CommonResponse.class, service.modifyPassword(params.getMapNotNull()));
    }

    public CommonResponse modifyUserInfo(ModifyUserInfoParams params) {
        return ApiCaller.execute(CommonResponse.class, service.modifyUserInfo(params.getMapNotNull()));
    }

    /**
     * checkPayResult, queryPayResult and queryPayStatus take the same CheckPayResultParams but
     * call three distinct service methods. The shared params type does not make them
     * interchangeable; choose by endpoint.
     */
    public CommonResponse checkPayResult(CheckPayResultParams params) {
        return ApiCaller.execute(CommonResponse.class, service.checkPayResult(params.getMapNotNull()));
    }

    /**
     * payForContent and payContentOrder both take ContentPayParams and return PayResponse, yet
     * call different service methods. payReward and payRewardWithWallet likewise share
     * RewardPayParams.
     */
    public PayResponse payForContent(ContentPayParams params) {
        return ApiCaller.execute(PayResponse.class, service.payForContent(params.getMapNotNull()));
    }

    public PayResponse payReward(RewardPayParams params) {
        return ApiCaller.execute(PayResponse.class, service.payReward(params.getMapNotNull()));
    }

    public PhoneRegisterResult registerByPhone(PhoneRegisterParams params) {
        return ApiCaller.execute(PhoneRegisterResult.class, service.registerByPhone(params.getMapNotNull()));
    }

    /**
     * getDrawList, getCashRecordList, getCashRewardList, getCoinRecordList, getCoinRewardList and
     * getPresentList all take MyAccountListParams, so one params object can serve each of them.
     * Each maps its reply to its own list type.
     */
    public DrawListResponse getDrawList(MyAccountListParams params) {
        return ApiCaller.execute(DrawListResponse.class, service.getDrawList(params.getMapNotNull()));
    }

    /**
     * getAccountDetail, getMyAccount and getPaySet share MyAccountParams and differ only in
     * endpoint and response class.
     */
    public AccountDetailResponse getAccountDetail(MyAccountParams params) {
        return ApiCaller.execute(AccountDetailResponse.class, service.getAccountDetail(params.getMapNotNull()));
    }

    public MyAccountResponse getMyAccount(MyAccountParams params) {
        return ApiCaller.execute(MyAccountResponse.class, service.getMyAccount(params.getMapNotNull()));
    }

    public PayResponse payQuestionWatch(QuestionWatchPayParams params) {
        return ApiCaller.execute(PayResponse.class, service.payQuestionWatch(params.getMapNotNull()));
    }

    public RegisterResult register(RegisterParams params) {
        return ApiCaller.execute(RegisterResult.class, service.register(params.getMapNotNull()));
    }

    /**
     * getAccountSetting, getAuthorityUrl and getBindWxStatus all send AccountSettingParams; only
     * the endpoint and the response class differ.
     */
    public AccountSettingResponse getAccountSetting(AccountSettingParams params) {
        return ApiCaller.execute(AccountSettingResponse.class, service.getAccountSetting(params.getMapNotNull()));
    }

    public AppServiceResult getAppService(ServiceParams params) {
        return ApiCaller.execute(AppServiceResult.class, service.getAppService(params.getMapNotNull()));
    }

    public AuthorityUrlResponse getAuthorityUrl(AccountSettingParams params) {
        return ApiCaller.execute(AuthorityUrlResponse.class, service.getAuthorityUrl(params.getMapNotNull()));
    }

    public BindWxStatusResponse getBindWxStatus(AccountSettingParams params) {
        return ApiCaller.execute(BindWxStatusResponse.class, service.getBindWxStatus(params.getMapNotNull()));
    }

    /**
     * The cache is trimmed only when the reply is non-null and _success is set, so a failed or
     * missing reply keeps the local collected state as it was.
     */
    public CommonResponse cancelMediaCollection(CancelMediaCollectionParams params) {
        CommonResponse response = ApiCaller.execute(CommonResponse.class, service.cancelMediaCollection(params.getMapNotNull()));
        if (response != null && response._success) {
            // contentId is a comma-separated list split by TextUtils.split, so it must be non-null
            // on success. For example, "12,34" removes "12" and then "34" from COLLECTED_SUB_NEWS,
            // and each removal persists the list on its own. An empty string splits to no ids.
            for (String s : TextUtils.split(params.getContentId(), ",")) {
                CollectionCache.getInstance().removeId(CollectionCache.COLLECTED_SUB_NEWS, s);
            }
        }
        return response;
    }

    /**
     * The same success gate as cancelMediaCollection applies, but the ids go to removeIds in one
     * call, so COLLECTED_NEWS is written to the store once. For example, "5,6" removes both ids,
     * while an empty contentIds string gives an empty list, which removeIds ignores.
     */
    public CommonResponse cancelNewsCollection(CancelNewsCollectionParams params) {
        CommonResponse response = ApiCaller.execute(CommonResponse.class, service.cancelNewsCollection(params.getMapNotNull()));
        if (response != null && response._success) {
            String[] ids = TextUtils.split(params.getContentIds(), ",");
            CollectionCache.getInstance().removeIds(CollectionCache.COLLECTED_NEWS, Arrays.asList(ids));
        }
        return response;
    }

    /**
     * Each page of results only extends COLLECTED_NEWS. Ids of listed beans are added if absent,
     * and ids missing from the page are never removed, so the cache accumulates every id seen
     * across pages. A null or empty list leaves the cache alone.
     */
    public CollectionResponse getCollection(MineCollectionParams params) {
        CollectionResponse response = ApiCaller.execute(CollectionResponse.class, service.getCollection(params.getMapNotNull()));

        if (response != null && response.getList() != null && response.getList().size() > 0) {
            for (CollectionBean collectionBean : response.getList()) {
                // containsId returns 1 or 0 rather than a boolean, hence the comparison with 0.
                // addId would also skip a duplicate by itself.
                if (CollectionCache.getInstance().containsId(CollectionCache.COLLECTED_NEWS, collectionBean.getId()) == 0) {
                    CollectionCache.getInstance().addId(CollectionCache.COLLECTED_NEWS, collectionBean.getId());
                }
            }
        }
        return response;
    }

    /**
     * Mirrors getCollection for media collections and feeds COLLECTED_SUB_NEWS, the same category
     * that cancelMediaCollection removes from.
     */
    public CollectionMediaResponse getMediaCollection(MineCollectionParams params) {
        CollectionMediaResponse response = ApiCaller.execute(CollectionMediaResponse.class, service.getMediaCollection(params.getMapNotNull()));

        if (response != null && response.getList() != null && response.getList().size() > 0) {
            for (CollectionMediaBean collectionMediaBean : response.getList()) {
                if (CollectionCache.getInstance().containsId(CollectionCache.COLLECTED_SUB_NEWS, collectionMediaBean.getId()) == 0) {
                    CollectionCache.getInstance().addId(CollectionCache.COLLECTED_SUB_NEWS, collectionMediaBean.getId());
                }
            }
        }
        return response;
    }

    public IsNeedMergeResult isNeedMerge(IsNeedMergeParams params) {
        return ApiCaller.execute(IsNeedMergeResult.class, service.isNeedMerge(params.getMapNotNull()));
    }

    /**
     * topUpLive, like payQuestionWatch and payQuestionFee, returns PayResponse, so every payment
     * entry point yields the same reply type.
     */
    public PayResponse topUpLive(LiveTopUpParams params) {
        return ApiCaller.execute(PayResponse.class, service.topUpLive(params.getMapNotNull()));
    }

    /**
     * Returns the raw CommonResponse, and no CollectionCache state is changed here.
     */
    public CommonResponse logout(LoginOutParams params) {
        return ApiCaller.execute(CommonResponse.class, service.logout(params.getMapNotNull()));
    }

    public ApperciateBean getAppreciate(PayRewardParams params) {
        return ApiCaller.execute(ApperciateBean.class, service.getAppreciate(params.getMapNotNull()));
    }

    public CommonResponse setMediaPay(MediaPaySetParams params) {
        return ApiCaller.execute(CommonResponse.class, service.setMediaPay(params.getMapNotNull()));
    }

    /**
     * getMediaComments, getComments and getMyComments share MyCommentsParams. The first maps to
     * MediaCommentListResponse and the other two to CommentListResult.
     */
    public MediaCommentListResponse getMediaComments(MyCommentsParams params) {
        return ApiCaller.execute(MediaCommentListResponse.class, service.getMediaComments(params.getMapNotNull()));
    }

    public CommentListResult getComments(MyCommentsParams params) {
        return ApiCaller.execute(CommentListResult.class, service.getComments(params.getMapNotNull()));
    }

    public CommentListResult getMyComments(MyCommentsParams params) {
        return ApiCaller.execute(CommentListResult.class, service.getMyComments(params.getMapNotNull()));
    }

    /** The user's check-in tasks of one state (0 unfinished, 1 finished) in the time range. */
    public PunchTheClockTaskResponse getPunchTheClockList(PunchTheClockParams params) {
        return ApiCaller.execute(PunchTheClockTaskResponse.class, service.getPunchTheClockList(params.getMapNotNull()));
    }

    /** Checks the task taskId in: it counts as finished from now on. */
    public CommonResponse punchTheClock(PunchTheClockParams params) {
        return ApiCaller.execute(CommonResponse.class, service.punchTheClock(params.getMapNotNull()));
    }

    /** One page of the user's push messages. */
    public PushMessageListResponse getPushList(BaseListParam params) {
        return ApiCaller.execute(PushMessageListResponse.class, service.getPushList(params.getMapNotNull()));
    }

    /**
     * Reading and updating the pay password use the same params and response types, differing only
     * in the service method called.
     */
    public PaySettingPasswordResponse getPaySettingPassword(PaySettingPasswordParams params) {
        return ApiCaller.execute(PaySettingPasswordResponse.class, service.getPaySettingPassword(params.getMapNotNull()));
    }

    public CommonResponse drawOut(DrawOutParams params) {
        return ApiCaller.execute(CommonResponse.class, service.drawOut(params.getMapNotNull()));
    }

    public PaySettingPasswordResponse updatePaySettingPassword(PaySettingPasswordParams params) {
        return ApiCaller.execute(PaySettingPasswordResponse.class, service.updatePaySettingPassword(params.getMapNotNull()));
    }

    public BindPhoneResult bindPhone(BindPhoneParams params) {
        return ApiCaller.execute(BindPhoneResult.class, service.bindPhone(params.getMapNotNull()));
    }

    public CommonResponse queryPayResult(CheckPayResultParams params) {
        return ApiCaller.execute(CommonResponse.class, service.queryPayResult(params.getMapNotNull()));
    }

    public CommonResponse changePhone(ChangePhoneParams params) {
        return ApiCaller.execute(CommonResponse.class, service.changePhone(params.getMapNotNull()));
    }

    public ServiceNoChildResult getServiceNoChild(ServiceNoChildParams params) {
        return ApiCaller.execute(ServiceNoChildResult.class, service.getServiceNoChild(params.getMapNotNull()));
    }

    public CommonResponse queryPayStatus(CheckPayResultParams params) {
        return ApiCaller.execute(CommonResponse.class, service.queryPayStatus(params.getMapNotNull()));
    }

    public CommonResponse retrievePassword(RetrievePwdParams params) {
        return ApiCaller.execute(CommonResponse.class, service.retrievePassword(params.getMapNotNull()));
    }

    public PayResponse payContentOrder(ContentPayParams params) {
        return ApiCaller.execute(PayResponse.class, service.payContentOrder(params.getMapNotNull()));
    }

    public CommonResponse sendCode(SendCodeParams params) {
        return ApiCaller.execute(CommonResponse.class, service.sendCode(params.getMapNotNull()));
    }

    public PayResponse payQuestionFee(CreateQuestionFeeParams params) {
        return ApiCaller.execute(PayResponse.class, service.payQuestionFee(params.getMapNotNull()));
    }

    public CommonResponse setInviteCode(SetInviteCodeParams params) {
        return ApiCaller.execute(CommonResponse.class, service.setInviteCode(params.getMapNotNull()));
    }

    public CommonResponse finishCast(FinishCastParams params) {
        return ApiCaller.execute(CommonResponse.class, service.finishCast(params.getMapNotNull()));
    }

    public CommonResponse setPassword(SetPwdParams params) {
        return ApiCaller.execute(CommonResponse.class, service.setPassword(params.getMapNotNull()));
    }

    /**
     * Unlike most calls, this one passes a fixed absolute address, the utoken and the lesseeCode
     * as separate arguments, together with the params' getMap map instead of getMapNotNull.
     */
    public AccountDetailListResponse getAccountDetailList(AccountDetailListParams params) {
        return ApiCaller.execute(AccountDetailListResponse.class, service.getAccountDetailList("https://api.example/baseapi/ulapi/account/user/card/getAccountDetailList", params.getUtoken(), params.getLesseeCode(), params.getMapNotNull()));
    }

    /**
     * The params' files go under the "files" part name alongside the getMapNotNull fields.
     * createProgressBody also receives the listener so upload progress can be reported while the
     * request runs.
     */
    public CommonResponse submitFeedBack(FeedBackParams params, HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> fileParams = new HashMap<>();
        fileParams.put("files", params.getFiles());
        return ApiCaller.execute(CommonResponse.class, service.submitFeedBack(MultipartUtils.createProgressBody(params.getMapNotNull(), fileParams, listener)));
    }

    /** The user's past feedback, newest first. */
    public FeedBackListResponse getFeedBackList(FeedBackParams params) {
        return ApiCaller.execute(FeedBackListResponse.class, service.getFeedBackList(params.getMapNotNull()));
    }

    public CashRecordListResponse getCashRecordList(MyAccountListParams params) {
        return ApiCaller.execute(CashRecordListResponse.class, service.getCashRecordList(params.getMapNotNull()));
    }

    public ThirdLoginResult loginThirdParty(ThirdLoginParams params) {
        return ApiCaller.execute(ThirdLoginResult.class, service.loginThirdParty(params.getMapNotNull()));
    }

    public CashRewardListResponse getCashRewardList(MyAccountListParams params) {
        return ApiCaller.execute(CashRewardListResponse.class, service.getCashRewardList(params.getMapNotNull()));
    }

    /**
     * Uses the same multipart approach as submitFeedBack, but with a single file under "file". It
     * calls createMultipartBody, which takes no listener, so no progress is reported.
     */
    public UploadHeadImgResult uploadHeadImg(UploadHeadImgParams params) {
        HashMap<String, Object> fileParams = new HashMap<>();
        fileParams.put("file", params.getFile());
        return ApiCaller.execute(UploadHeadImgResult.class, service.uploadHeadImg(MultipartUtils.createMultipartBody(params.getMapNotNull(), fileParams)));
    }

    public CoinRecordListResponse getCoinRecordList(MyAccountListParams params) {
        return ApiCaller.execute(CoinRecordListResponse.class, service.getCoinRecordList(params.getMapNotNull()));
    }

    /**
     * Sends getMap rather than getMapNotNull, unlike the neighbouring calls.
     */
    public CommonResponse uploadReporter(ReporterUploadParams params) {
        return ApiCaller.execute(CommonResponse.class, service.uploadReporter(params.getMap()));
    }

    public PresentListResponse getPresentList(MyAccountListParams params) {
        return ApiCaller.execute(PresentListResponse.class, service.getPresentList(params.getMapNotNull()));
    }

    /**
     * Takes no input: a fresh CommonParams supplies the request map, so any values sent come from
     * CommonParams itself.
     */
    public GetDownloadPageResult getDownloadPage() {
        return ApiCaller.execute(GetDownloadPageResult.class, service.getDownloadPage(new CommonParams().getMapNotNull()));
    }

    public UserInfoBean getUserInfo(UserInfoParams params) {
        return ApiCaller.execute(UserInfoBean.class, service.getUserInfo(params.getMapNotNull()));
    }

    public GetInviteInfoResponse getInviteInfo(GetInviteInfoParams params) {
        return ApiCaller.execute(GetInviteInfoResponse.class, service.getInviteInfo(params.getMapNotNull()));
    }

    public PaySetResponse getPaySet(MyAccountParams params) {
        return ApiCaller.execute(PaySetResponse.class, service.getPaySet(params.getMapNotNull()));
    }

    /**
     * This is the first step of the O2O sequence. Its O2oTokenResponse supplies the utoken and
     * lesseeCode that getO2oObj and isO2oAdmin read, so it must return a non-null result first.
     * Like uploadReporter, it sends getMap.
     */
    public O2oTokenResponse getO2oToken(O2OBaseParams params) {
        return ApiCaller.execute(O2oTokenResponse.class, service.getO2oToken(params.getMap()));
    }

    /**
     * Reads utoken and lesseeCode straight from the token response, so passing null throws before
     * any request is made. The request targets a fixed absolute address.
     */
    public O2OObjResponse getO2oObj(O2oTokenResponse response) {
        return ApiCaller.execute(O2OObjResponse.class, service.getO2oObj("https://api.example/baseapi/ulapi/getUserInfo", response.getUtoken(), response.getLesseeCode()));
    }

    public CoinRewardListResponse getCoinRewardList(MyAccountListParams params) {
        return ApiCaller.execute(CoinRewardListResponse.class, service.getCoinRewardList(params.getMapNotNull()));
    }

    public CashRecordResponse getCashRecord(OrderSnParams params) {
        return ApiCaller.execute(CashRecordResponse.class, service.getCashRecord(params.getMapNotNull()));
    }

    /**
     * Follows the same pattern as getO2oObj against another fixed address. Call it with the token
     * response from getO2oToken.
     */
    public O2OIsAdminResponse isO2oAdmin(O2oTokenResponse response) {
        return ApiCaller.execute(O2OIsAdminResponse.class, service.isO2oAdmin("https://api.example/communityapi/ulapi/admin/isAdmin", response.getUtoken(), response.getLesseeCode()));
    }

    /**
     * Password login and code login both map to LoginResult, so callers can handle either reply
     * the same way.
     */
    public LoginResult login(LoginParams params) {
        return ApiCaller.execute(LoginResult.class, service.login(params.getMapNotNull()));
    }

    public LoginResult loginByCode(LoginByCodeParams params) {
        return ApiCaller.execute(LoginResult.class, service.loginByCode(params.getMapNotNull()));
    }

    /**
     * Wallet variant of payReward: same RewardPayParams and PayResponse, but a different service
     * method.
     */
    public PayResponse payRewardWithWallet(RewardPayParams params) {
        return ApiCaller.execute(PayResponse.class, service.payRewardWithWallet(params.getMapNotNull()));
    }

}
