/*
 * Wraps the subscribe and media endpoints of SubscribeService in one method per endpoint. Each
 * method turns a params object into a non-null parameter map, or a multipart body for uploads, and
 * gets a call from the inherited service. The reply is decoded either by ApiCaller.request into a
 * given response class, or by ResponseParser or AreaParser for content lists, media details and
 * areas. A few methods post-process the result. Collect and question-praise actions write to
 * LocalStateStore, and the question and message detail methods read that store back. Paid media
 * content gets its URL replaced through a second download decoded by ArticleUrlCrypto.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.subscribe.AddMediaCommentParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaGroupListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaInfoParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.params.subscribe.RequestMCommentListParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoResult;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api2.ApiCaller;
import app.api2.SubscribeService;

import network.HttpClientManager;
import network.MultipartUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import progress.MultipartRequest;

import lj.AppFlavorConfig;
import util.AreaParser;
import util.ArticleUrlCrypto;
import util.ResponseParser;

/**
 * Extends BaseApiService with SubscribeService as the type argument, so the inherited service
 * field used by every method below exposes the subscribe endpoints. Apart from that field and
 * LocalStateStore the class holds no state, and every method builds a new call each time it runs.
 */
public class SubscribeApi extends BaseApiService<SubscribeService> {

    /**
     * Passes the context and SubscribeService.class to the base constructor. Every method reads
     * the inherited service field, so none can run before this constructor has completed.
     */
    public SubscribeApi(Context context) {
        super(context, SubscribeService.class);
    }

    /**
     * Shows the common pattern. getMapNotNull() supplies the parameter map, the service builds the
     * call, and ApiCaller.request decodes the reply into SubscribeRecommendListResult. Several
     * other list methods decode into the same class from different endpoints.
     */
    public SubscribeRecommendListResult searchMediaRecommend(SearchMediaItemParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.searchMediaRecommend(params.getMapNotNull());
        return ApiCaller.request(SubscribeRecommendListResult.class, apiCall);
    }

    public XcLiveBean getXcLiveList(XcLiveListParams param) {
        retrofit2.Call<ResponseBody> apiCall = service.getXcLiveList(param.getMapNotNull());
        return ApiCaller.request(XcLiveBean.class, apiCall);
    }

    /**
     * Content lists skip ApiCaller and pass the executed response to
     * ResponseParser.parseNewsContent. An IOException is caught, printed and replaced by a newly
     * constructed NewsContentResult, so this path never throws to the caller. Every
     * NewsContentResult method in this class repeats this shape.
     */
    public NewsContentResult getContentListByCategory(GetContentListByCategoryParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getContentListByCategory(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public SubscribeRecommendListResult getRecommendMediaList(SearchMediaItemParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getRecommendMediaList(params.getMapNotNull());
        return ApiCaller.request(SubscribeRecommendListResult.class, apiCall);
    }

    /**
     * Uses the same parse-or-empty path as getContentListByCategory. Only the endpoint and the
     * params type differ.
     */
    public NewsContentResult getContentListByRelative(GetContentListByRelativeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getContentListByRelative(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Requests a verification code. verifyAuthCode takes the same MediaSendAuthCodeParams type to
     * check the code against a separate endpoint.
     */
    public CommonResponse sendAuthCode(MediaSendAuthCodeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.sendAuthCode(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Lists content by type, with the same IOException fallback to an empty NewsContentResult.
     */
    public NewsContentResult getContentListByType(GetContentListByTypeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getContentListByType(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Subscribe and unsubscribe use separate endpoints and params types. Both report only through
     * CommonResponse and, unlike the collect methods, leave LocalStateStore untouched.
     */
    public CommonResponse subscribeActivity(SubscribeActivityParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.subscribeActivity(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Decodes the media service list into MediaServiceListResponse. It takes the generic
     * CommonParams, like several other no-filter queries here.
     */
    public MediaServiceListResponse getMediaServiceList(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaServiceList(params.getMapNotNull());
        return ApiCaller.request(MediaServiceListResponse.class, apiCall);
    }

    public CommonResponse unsubscribeActivity(UnsubscribeActivityParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.unsubscribeActivity(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Fetches the missive address with plain CommonParams. The same GetMissiveUrlResponse class
     * also decodes the reply of uploadMissiveFile.
     */
    public GetMissiveUrlResponse getMissiveUrl(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMissiveUrl(params.getMapNotNull());
        return ApiCaller.request(GetMissiveUrlResponse.class, apiCall);
    }


    /**
     * Builds a multipart body in which the params map supplies the plain fields and one extra
     * part, keyed "file", carries getFile(). uploadMissiveFile builds an identical body from the
     * same UploadMissiveParams type but posts to another endpoint and decodes a different class.
     */
    public UploadMediaIconUrlResponse uploadMediaIcon(UploadMissiveParams params){
        HashMap<String, Object> table = new HashMap<>();
        table.put("file", params.getFile());
        RequestBody body = MultipartUtils.createMultipartBody(params.getMapNotNull(), table);
        retrofit2.Call<ResponseBody> apiCall = service.uploadMediaIcon(body);
        return ApiCaller.request(UploadMediaIconUrlResponse.class, apiCall);
    }

    /**
     * Requests a push URL. The reply is decoded into GetPushUrlResult with no post-processing.
     */
    public GetPushUrlResult getPushUrl(RequestPushUrlParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getPushUrl(params.getMapNotNull());
        return ApiCaller.request(GetPushUrlResult.class, apiCall);
    }

    /**
     * Reads the public file field directly rather than a getter. The part is keyed "file" like the
     * other single-file uploads, and uploadAnswerFile builds the same body for its own endpoint.
     */
    public InputQuestionResponse uploadQuestionFile(InputQuestionUploadFileParams params) {
        HashMap<String, Object> table = new HashMap<>();
        table.put("file", params.file);
        RequestBody body = MultipartUtils.createMultipartBody(params.getMapNotNull(), table);
        retrofit2.Call<ResponseBody> apiCall = service.uploadQuestionFile(body);
        return ApiCaller.request(InputQuestionResponse.class, apiCall);
    }

    /**
     * Fetches audio content through the parse-or-empty path shared by the content list methods.
     */
    public NewsContentResult getSubscribeAudioAround(GetSubscribeAudioAroundParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getSubscribeAudioAround(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Uses the same body layout as uploadMediaIcon, with the file under "file" and the remaining
     * fields from getMapNotNull(). The reply is decoded into GetMissiveUrlResponse.
     */
    public GetMissiveUrlResponse uploadMissiveFile(UploadMissiveParams params) {
        HashMap<String, Object> table = new HashMap<>();
        table.put("file", params.getFile());
        RequestBody body = MultipartUtils.createMultipartBody(params.getMapNotNull(), table);
        retrofit2.Call<ResponseBody> apiCall = service.uploadMissiveFile(body);
        return ApiCaller.request(GetMissiveUrlResponse.class, apiCall);
    }

    /**
     * Returns the user's follow list as UserFollowListResponse. getFollowList further down is a
     * different endpoint that returns content rather than this response type.
     */
    public UserFollowListResponse getUserFollowList(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getUserFollowList(params.getMapNotNull());
        return ApiCaller.request(UserFollowListResponse.class, apiCall);
    }

    /**
     * The bean gets the request's content id, and that id goes into LocalStateStore under
     * KEY_COLLECT, only when the reply is non-null and its _success flag is true. A failed or
     * missing reply therefore leaves the local collect set as it was.
     */
    public NewsCollectBean addMediaCollect(MediaAddCollectParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.addMediaCollect(params.getMapNotNull());
        NewsCollectBean bean = ApiCaller.request(NewsCollectBean.class, apiCall);
        if (bean != null && bean._success) {
            bean.setId(params.getContentId());
            LocalStateStore.getInstance().add(LocalStateStore.KEY_COLLECT, params.getContentId());
        }
        return bean;
    }

    /**
     * On success the content id from the request is stamped onto the bean, so the returned object
     * identifies the praised item. Unlike collecting, content praise is not recorded in
     * LocalStateStore here.
     */
    public NewsPraiseBean addPraise(AddPraiseParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.addPraise(params.getMapNotNull());
        NewsPraiseBean bean = ApiCaller.request(NewsPraiseBean.class, apiCall);
        if (bean != null && bean.isSuccess()) {
            bean.setId(params.getContentId());
        }
        return bean;
    }

    /**
     * Mirrors addMediaCollect. On a successful reply the id is set on the bean and removed from
     * KEY_COLLECT, so add and remove keep the same local set in step.
     */
    public NewsCollectBean removeMediaCollect(MediaAddCollectParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.removeMediaCollect(params.getMapNotNull());
        NewsCollectBean bean = ApiCaller.request(NewsCollectBean.class, apiCall);
        if (bean != null && bean._success) {
            bean.setId(params.getContentId());
            LocalStateStore.getInstance().remove(LocalStateStore.KEY_COLLECT, params.getContentId());
        }
        return bean;
    }

    /**
     * Uses the same success check as addPraise. A null or unsuccessful reply is returned exactly
     * as decoded.
     */
    public NewsPraiseBean removePraise(AddPraiseParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.removePraise(params.getMapNotNull());
        NewsPraiseBean bean = ApiCaller.request(NewsPraiseBean.class, apiCall);
        if (bean != null && bean.isSuccess()) {
            bean.setId(params.getContentId());
        }
        return bean;
    }

    /**
     * Fetches a media id creation result with only the common parameters.
     */
    public MediaIdCreateResponse getMediaIdCreate(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaIdCreate(params.getMapNotNull());
        return ApiCaller.request(MediaIdCreateResponse.class, apiCall);
    }

    /**
     * Fetches authentication info for the given AuthInfoParams and decodes it into
     * AuthInfoResponse.
     */
    public AuthInfoResponse getAuthInfo(AuthInfoParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getAuthInfo(params.getMapNotNull());
        return ApiCaller.request(AuthInfoResponse.class, apiCall);
    }

    /**
     * Uses the same multipart layout and response class as uploadQuestionFile, but posts to the
     * answer-file endpoint.
     */
    public InputQuestionResponse uploadAnswerFile(InputQuestionUploadFileParams params) {
        HashMap<String, Object> table = new HashMap<>();
        table.put("file", params.file);
        RequestBody body = MultipartUtils.createMultipartBody(params.getMapNotNull(), table);
        retrofit2.Call<ResponseBody> apiCall = service.uploadAnswerFile(body);
        return ApiCaller.request(InputQuestionResponse.class, apiCall);
    }

    /**
     * Only local files are uploaded: entries that are empty or start with "http" are dropped, and
     * the check also matches "https". For example, an empty string, an http-prefixed address and
     * "b.jpg" leave just "b.jpg". If every entry is filtered out, an empty list is still put under
     * "files". Only an empty input list leaves the key out. The listener goes into a
     * MultipartRequest so upload progress can be reported.
     */
    public CommonResponse applyMedia(ApplyMediaParams params, HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> table = new HashMap<>();
        if (!params.getFiles().isEmpty() && params.getFiles().size() > 0) {
            List<String> mImg = new ArrayList<>();
            for (int i = 0; i < params.getFiles().size(); i++) {
                if (!TextUtils.isEmpty(params.getFiles().get(i)) && !params.getFiles().get(i).startsWith("http")) {
                    mImg.add(params.getFiles().get(i));
                }
            }
            table.put("files", mImg);
        }
        MultipartRequest body = MultipartUtils.createProgressBody(params.getMapNotNull(), table, listener);
        retrofit2.Call<ResponseBody> apiCall = service.applyMedia(body);
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Loads the pai content list with the standard IOException fallback to an empty
     * NewsContentResult.
     */
    public NewsContentResult obtainAllPai(ObtainAllPaiParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.obtainAllPai(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Loads the registered media detail as MediaDetailBean with no post-processing.
     */
    public MediaDetailBean getMediaDetail(RegisterMediaDetailParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaDetail(params.getMapNotNull());
        return ApiCaller.request(MediaDetailBean.class, apiCall);
    }

    /**
     * Child comments, the comment list and media comments hit three different endpoints but all
     * decode into MNewsCommentListResponse.
     */
    public MNewsCommentListResponse getChildComments(MQueryChildCommentsParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getChildComments(params.getMapNotNull());
        return ApiCaller.request(MNewsCommentListResponse.class, apiCall);
    }

    public MNewsCommentListResponse getCommentList(RequestMCommentListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getCommentList(params.getMapNotNull());
        return ApiCaller.request(MNewsCommentListResponse.class, apiCall);
    }


    public MNewsCommentListResponse getMediaComments(MQueryCommentsParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaComments(params.getMapNotNull());
        return ApiCaller.request(MNewsCommentListResponse.class, apiCall);
    }

    /**
     * Lists messages for a media item. getMessageDetail then loads a single message into the
     * question detail type.
     */
    public QueryMessageByMediaBean getMessageByMedia(QueryMessageByMediaParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMessageByMedia(params.getMapNotNull());
        return ApiCaller.request(QueryMessageByMediaBean.class, apiCall);
    }

    /**
     * Post-processes the detail in a fixed order. First the count is corrected from the server's
     * own isPraise: isPraise 1 with count 0 becomes count 1, while isPraise 0 with count 0 stays
     * 0. Only then is isPraise replaced by LocalStateStore.check for this id under
     * KEY_QUESTION_PRAISE. Swapping the two steps would base the count correction on the local
     * mark instead of the server value.
     */
    public QueryQuestionDetailResponse getMessageDetail(MediaMessageDetailParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMessageDetail(params.getMapNotNull());
        QueryQuestionDetailResponse res = ApiCaller.request(QueryQuestionDetailResponse.class, apiCall);
        if (null!=res) {
            //对接口数据进行二次编辑
            res.setPraiseCount(res.getIsPraise()==1&&res.getPraiseCount()==0?1:res.getPraiseCount());
            //取缓存数据
            res.setIsPraise(LocalStateStore.getInstance().check(LocalStateStore.KEY_QUESTION_PRAISE, params.getId()));
        }
        return res;
    }

    /**
     * Lists questions by code. getQuestionByMedia decodes into the same QueryQuestionByCodeBean
     * from its own endpoint.
     */
    public QueryQuestionByCodeBean getQuestionByCode(QueryQuestionByCodeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getQuestionByCode(params.getMapNotNull());
        return ApiCaller.request(QueryQuestionByCodeBean.class, apiCall);
    }

    public QueryQuestionByCodeBean getQuestionByMedia(QueryQuestionByMediaParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getQuestionByMedia(params.getMapNotNull());
        return ApiCaller.request(QueryQuestionByCodeBean.class, apiCall);
    }

    /**
     * Applies the same two-step merge as getMessageDetail, keyed by the public id field. Both
     * details read KEY_QUESTION_PRAISE, the set that praiseQuestion and cancelQuestionPraise
     * maintain.
     */
    public QueryQuestionDetailResponse getQuestionDetail(QueryQuestionDetailParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getQuestionDetail(params.getMapNotNull());
        QueryQuestionDetailResponse res = ApiCaller.request(QueryQuestionDetailResponse.class, apiCall);
        if (null !=res) {
            //对接口数据进行二次编辑
            res.setPraiseCount(res.getIsPraise()==1&&res.getPraiseCount()==0?1:res.getPraiseCount());
            //取缓存数据
            res.setIsPraise(LocalStateStore.getInstance().check(LocalStateStore.KEY_QUESTION_PRAISE, params.id));
        }
        return res;
    }

    /**
     * On a successful reply the returned count is raised to at least 1, so 0 becomes 1 and 5 stays
     * 5. The id is then added under KEY_QUESTION_PRAISE, which the detail methods read to restore
     * the praised flag on later loads.
     */
    public QuestionPraiseResponse praiseQuestion(QuestionPraiseParams param) {
        retrofit2.Call<ResponseBody> apiCall = service.praiseQuestion(param.getMapNotNull());
        QuestionPraiseResponse res = ApiCaller.request(QuestionPraiseResponse.class, apiCall);
        if (res != null && res._success) {
            res.setPraiseCount(res.getPraiseCount()>0?res.getPraiseCount(): 1);
            LocalStateStore.getInstance().add(LocalStateStore.KEY_QUESTION_PRAISE, param.getId());
        }
        return res;
    }

    /**
     * Posts a reply under an existing comment. addFirstComment posts a top-level one, and both
     * decode into AddMCommentResponse.
     */
    public AddMCommentResponse addChildComment(MAddChildCommentParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.addChildComment(params.getMapNotNull());
        return ApiCaller.request(AddMCommentResponse.class, apiCall);
    }


    /**
     * Removes the id from KEY_QUESTION_PRAISE only when the reply is non-null and its _success
     * flag is true. A null or failed reply leaves the local mark in place.
     */
    public CommonResponse cancelQuestionPraise(QuestionPraiseParams param) {
        retrofit2.Call<ResponseBody> apiCall = service.cancelQuestionPraise(param.getMapNotNull());
        CommonResponse res = ApiCaller.request(CommonResponse.class,apiCall);
        if(res!=null && res._success){
            LocalStateStore.getInstance().remove(LocalStateStore.KEY_QUESTION_PRAISE, param.getId());
        }
        return res;
    }

    /**
     * Adds a media comment and reports only a CommonResponse, with no local state change.
     */
    public CommonResponse addMediaComment(AddMediaCommentParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.addMediaComment(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Fetches the read audit result as ReadAuditResponse.
     */
    public ReadAuditResponse getReadAudit(ReadAuditParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getReadAudit(params.getMapNotNull());
        return ApiCaller.request(ReadAuditResponse.class, apiCall);
    }

    /**
     * Praises a comment. cancelCommentPraise reverses it with the same params type, and neither
     * method touches LocalStateStore.
     */
    public CommentPraiseBean praiseComment(MCommentPraiseParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.praiseComment(params.getMapNotNull());
        return ApiCaller.request(CommentPraiseBean.class, apiCall);
    }

    /**
     * Fetches raw text from any URL through the service's download call. The body string is
     * returned only when response.isSuccessful() is true. Otherwise, or when an IOException is thrown, the
     * method returns null, so callers must handle null. getMediaContentDetail relies on it.
     */
    public final String downloadText(String url){
        retrofit2.Call<ResponseBody> apiCall = service.download(url);
        try {
            retrofit2.Response<ResponseBody> response = apiCall.execute();
            if(response.isSuccessful()){
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public AddMCommentResponse addFirstComment(MAddFirstCommentParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.addFirstComment(params.getMapNotNull());
        return ApiCaller.request(AddMCommentResponse.class, apiCall);
    }

    /**
     * Parses the detail with ResponseParser.parseMediaBean. For paid content, with price above 0,
     * it makes a second request: downloadText fetches the text at the bean's current url, and
     * ArticleUrlCrypto.decode combines that text with the bean id into a new url. The url is
     * replaced only when the decoded value is non-empty. With price 0 the bean is returned
     * unchanged. An IOException from the first request yields an empty MediaBean.
     */
    public MediaBean getMediaContentDetail(MediaContentDetailParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaContentDetail(params.getMapNotNull());
        try {
            MediaBean bean = ResponseParser.parseMediaBean(apiCall.execute());
            if(bean!= null && bean._success &&bean.getPrice()>0){
                //价格大于0时，根据下载的内容重新生成地址
                String zipUrl = ArticleUrlCrypto.decode(bean.getId(),downloadText(bean.getUrl()));
                if(!TextUtils.isEmpty(zipUrl)){
                    bean.setUrl(zipUrl);
                }
            }
            return bean;
        } catch (IOException e) {
            e.printStackTrace();
            return new MediaBean();
        }
    }

    /**
     * Posts a reporter comment. Its params type comes from the user package rather than the
     * subscribe package.
     */
    public CommonResponse addReporterComment(AddReporterCommentParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.addReporterComment(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Follow and unfollow share FollowMediaParams and differ only in endpoint. Neither updates
     * LocalStateStore.
     */
    public CommonResponse followMedia(FollowMediaParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.followMedia(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Answers a message and returns InputQuestionResponse, the same class answerQuestion and
     * createQuestion use.
     */
    public InputQuestionResponse answerMessage(AnswerMessageParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.answerMessage(params.getMapNotNull());
        return ApiCaller.request(InputQuestionResponse.class, apiCall);
    }

    public CommonResponse unfollowMedia(FollowMediaParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.unfollowMedia(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    public InputQuestionResponse answerQuestion(AnswerQuestionParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.answerQuestion(params.getMapNotNull());
        return ApiCaller.request(InputQuestionResponse.class, apiCall);
    }

    /**
     * Lists followed media as SubscribeRecommendListResult, the shared recommendation list type.
     */
    public SubscribeRecommendListResult getFollowMediaList(FollowMediaListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getFollowMediaList(params.getMapNotNull());
        return ApiCaller.request(SubscribeRecommendListResult.class, apiCall);
    }

    /**
     * Unlike applyMedia, the whole getFiles() list goes under "files" with no filtering. Empty or
     * http-prefixed entries therefore reach MultipartUtils.createProgressBody unchanged.
     */
    public CommonResponse submitMediaApply(ApplyMediaParams params, HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> table = new HashMap<>();
        table.put("files", params.getFiles());
        MultipartRequest body = MultipartUtils.createProgressBody(params.getMapNotNull(), table, listener);
        retrofit2.Call<ResponseBody> apiCall = service.submitMediaApply(body);
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Looks up groups by code. getMediaGroupList reaches the same MediaGroupListResult through a
     * different params type.
     */
    public MediaGroupListResult getGroupListByCode(GetGroupListByCodeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getGroupListByCode(params.getMapNotNull());
        return ApiCaller.request(MediaGroupListResult.class, apiCall);
    }

    /**
     * Fetches whether pai posting is allowed, using only the common parameters.
     */
    public CanPaiPaiResponse getCanPaiPai(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getCanPaiPai(params.getMapNotNull());
        return ApiCaller.request(CanPaiPaiResponse.class, apiCall);
    }

    public SubscribeRecommendListResult getMediaItemList(MediaItemListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaItemList(params.getMapNotNull());
        return ApiCaller.request(SubscribeRecommendListResult.class, apiCall);
    }

    /**
     * Checks media registration status before applying and returns CheckRegisterResponse.
     */
    public CheckRegisterResponse checkMediaRegister(MediaCheckRegisterParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.checkMediaRegister(params.getMapNotNull());
        return ApiCaller.request(CheckRegisterResponse.class, apiCall);
    }

    /**
     * Leaves a message and returns LeaveMessageResponse. createMessage is a separate endpoint that
     * returns only CommonResponse.
     */
    public LeaveMessageResponse leaveMessage(LeaveMessageParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.leaveMessage(params.getMapNotNull());
        return ApiCaller.request(LeaveMessageResponse.class, apiCall);
    }

    public CommonResponse createMessage(CreateMessageParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.createMessage(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Gathers media content as MediaContentListGatherResult. getMediaGatherContent sends the same
     * params to a content endpoint parsed as a news list.
     */
    public MediaContentListGatherResult getMediaGatherList(MediaGatherListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaGatherList(params.getMapNotNull());
        return ApiCaller.request(MediaContentListGatherResult.class, apiCall);
    }

    public InputQuestionResponse createQuestion(CreateQuestionParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.createQuestion(params.getMapNotNull());
        return ApiCaller.request(InputQuestionResponse.class, apiCall);
    }

    /**
     * Loads gathered content through parseNewsContent, with an empty NewsContentResult on
     * IOException.
     */
    public NewsContentResult getMediaGatherContent(MediaGatherListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaGatherContent(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public CommentPraiseBean cancelCommentPraise(MCommentPraiseParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.cancelCommentPraise(params.getMapNotNull());
        return ApiCaller.request(CommentPraiseBean.class, apiCall);
    }

    public MediaGroupListResult getMediaGroupList(MediaGroupListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaGroupList(params.getMapNotNull());
        return ApiCaller.request(MediaGroupListResult.class, apiCall);
    }

    /**
     * Deletes a pai entry and returns only a CommonResponse.
     */
    public CommonResponse deletePaiPai(DeletePaiPaiParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.deletePaiPai(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    public MediaInfoResult getMediaInfo(MediaInfoParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaInfo(params.getMapNotNull());
        return ApiCaller.request(MediaInfoResult.class, apiCall);
    }

    /**
     * The two edit-answer methods take their own params types and both return CommonResponse.
     */
    public CommonResponse editAnswerMessage(EditAnswerMessageParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.editAnswerMessage(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    public SubscribeRecommendListResult getMediaItemsPage(MediaItemListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaItemsPage(params.getMapNotNull());
        return ApiCaller.request(SubscribeRecommendListResult.class, apiCall);
    }

    public CommonResponse editAnswerQuestion(EditAnswerQuestionParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.editAnswerQuestion(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Fetches the OSS configuration for the given OSSConfigParams as OSSConfigBean.
     */
    public OSSConfigBean getOssConfig(OSSConfigParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getOssConfig(params.getMapNotNull());
        return ApiCaller.request(OSSConfigBean.class, apiCall);
    }

    /**
     * Fetches the list of media apply records.
     */
    public ApplyRecordListBean getApplyRecords(GetApplyRecordParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getApplyRecords(params.getMapNotNull());
        return ApiCaller.request(ApplyRecordListBean.class, apiCall);
    }

    public CommonResponse verifyAuthCode(MediaSendAuthCodeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.verifyAuthCode(params.getMapNotNull());
        return ApiCaller.request(CommonResponse.class, apiCall);
    }

    /**
     * Takes no params and decodes through AreaParser rather than ApiCaller. On IOException the
     * trace is printed and execution falls through to a fresh empty AreaListBean.
     */
    public AreaListBean getAreaList() {
        retrofit2.Call<ResponseBody> apiCall = service.getArea();
        try {
            return AreaParser.parseAreaList(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new AreaListBean();
    }

    /**
     * Loads reporter live comments into ReporterLiveCommentListResponse.
     */
    public ReporterLiveCommentListResponse getReporterLiveComments(ReporterLiveCommentListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getReporterLiveComments(params.getMapNotNull());
        return ApiCaller.request(ReporterLiveCommentListResponse.class, apiCall);
    }

    /**
     * Audio by attention and media content search both use the parse-or-empty content path.
     */
    public NewsContentResult getAudiosByAttention(GetAudiosByAttentionParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getAudiosByAttention(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public NewsContentResult searchMediaContent(SearchMediaItemParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.searchMediaContent(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Fetches the audit status with only the common parameters.
     */
    public AuditStatusBean getAuditStatus(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getAuditStatus(params.getMapNotNull());
        return ApiCaller.request(AuditStatusBean.class, apiCall);
    }

    /**
     * AppFlavorConfig.useAlternateEndpoints() is checked on every call to choose which service
     * endpoint serves the list. Both branches get the same parameter map, and the reply is always
     * parsed by parseNewsContent.
     */
    public NewsContentResult getFollowList(FollowListParams params) {
        retrofit2.Call<ResponseBody> apiCall = AppFlavorConfig.useAlternateEndpoints() ?
                service.getAlternateFollowList(params.getMapNotNull()) : service.getFollowList(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public AuthGroupListBean getAuthGroupList(CommonParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getAuthGroupList(params.getMapNotNull());
        return ApiCaller.request(AuthGroupListBean.class, apiCall);
    }

    /**
     * Uses the same endpoint switch as getFollowList. getHotContent below shares HotListParams but
     * always uses a single endpoint.
     */
    public NewsContentResult getHotList(HotListParams params) {
        retrofit2.Call<ResponseBody> apiCall = AppFlavorConfig.useAlternateEndpoints() ?
                service.getAlternateHotList(params.getMapNotNull()) : service.getHotList(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Loads the user's own media comments into MyMediaComment.
     */
    public MyMediaComment getMyMediaComments(CommentListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMyMediaComments(params.getMapNotNull());
        return ApiCaller.request(MyMediaComment.class, apiCall);
    }

    public NewsContentResult getHotContent(HotListParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getHotContent(params.getMapNotNull());
        try {
            return ResponseParser.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Looks up media by id here and by code in getMediaInfoByCode. Both decode into MediaBean
     * without the paid URL rewrite done in getMediaContentDetail.
     */
    public MediaBean getMediaInfoById(GetMediaInfoParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaInfoById(params.getMapNotNull());
        return ApiCaller.request(MediaBean.class, apiCall);
    }

    /**
     * Builds its parameter map from a new CommonParams, so callers cannot add filters; only the
     * fields CommonParams provides by itself are sent.
     */
    public SubscribeRecommendListResult getRecommendList() {
        retrofit2.Call<ResponseBody> apiCall = service.getRecommendList(new CommonParams().getMapNotNull());
        return ApiCaller.request(SubscribeRecommendListResult.class, apiCall);
    }

    public MediaBean getMediaInfoByCode(GetMediaInfoByCodeParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.getMediaInfoByCode(params.getMapNotNull());
        return ApiCaller.request(MediaBean.class, apiCall);
    }

    /**
     * Submits an answer and returns AnswerResponse with no post-processing.
     */
    public AnswerResponse submitAnswer(AnswerParams params) {
        retrofit2.Call<ResponseBody> apiCall = service.submitAnswer(params.getMapNotNull());
        return ApiCaller.request(AnswerResponse.class, apiCall);
    }
}
