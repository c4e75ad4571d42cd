/*
 * Wraps the live-streaming endpoints of LiveApi and returns each result as a typed response
 * object. Most methods follow one path: the params object is flattened with getMapNotNull, handed
 * to the matching service method, and ApiCaller.call turns the result into the response class
 * given. The service proxy comes from the two-argument BaseApiService constructor, so every
 * instance builds its own. Three methods skip ApiCaller, read a JSON file at a URL and parse it
 * with ResponseParser, returning an empty response on IOException. Two methods copy a successful
 * follow or unfollow into the local follow table, and two send multipart uploads.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.model.params.allive.ALCanLiveParams;
import com.dravator.basic.dao.model.params.allive.AcceptInviteParams;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveGetUserSigParams;
import com.dravator.basic.dao.model.params.allive.CanCommentParams;
import com.dravator.basic.dao.model.params.allive.CreatLiveParams;
import com.dravator.basic.dao.model.params.allive.CreateAVRoomParams;
import com.dravator.basic.dao.model.params.allive.DeleteLiveParams;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import com.dravator.basic.dao.model.params.allive.FansJoinAVRoomParams;
import com.dravator.basic.dao.model.params.allive.FinishLiveParams;
import com.dravator.basic.dao.model.params.allive.GetALLiveListParams;
import com.dravator.basic.dao.model.params.allive.GetAlMediaLiveListParams;
import com.dravator.basic.dao.model.params.allive.GetAlMyLiveListParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.GetImAddrParams;
import com.dravator.basic.dao.model.params.allive.IsInShutupListParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.KickMemberParams;
import com.dravator.basic.dao.model.params.allive.LinkSignOutParams;
import com.dravator.basic.dao.model.params.allive.LiveDetailParams;
import com.dravator.basic.dao.model.params.allive.LiveGiftRecordParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.params.allive.OnlineFansParams;
import com.dravator.basic.dao.model.params.allive.PKCancelParams;
import com.dravator.basic.dao.model.params.allive.PKEndParams;
import com.dravator.basic.dao.model.params.allive.PKIntoParams;
import com.dravator.basic.dao.model.params.allive.PKLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.allive.RewardGiftRankParams;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;
import com.dravator.basic.dao.model.params.allive.SelectingShopParams;
import com.dravator.basic.dao.model.params.allive.SendCommentParams;
import com.dravator.basic.dao.model.params.allive.SendInviteParams;
import com.dravator.basic.dao.model.params.allive.ShopJsonParams;
import com.dravator.basic.dao.model.params.allive.SignOutParams;
import com.dravator.basic.dao.model.params.allive.StartExplainParams;
import com.dravator.basic.dao.model.params.allive.SubscribeMediaParams;
import com.dravator.basic.dao.model.params.allive.WhoIsLivingParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveFinishResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.AlLiveUserSigBean;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.GiftRecordResponse;
import com.dravator.basic.dao.model.response.allive.InvitationResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.OnlineFansResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.allive.SubscribeMediaListResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.io.IOException;
import java.util.HashMap;

import app.api2.ApiCaller;
import app.api2.LiveApi;
import util.ResponseParser;
import network.HttpClientManager;
import network.MultipartUtils;
import okhttp3.ResponseBody;

/**
 * Typed with LiveApi, so the inherited service field is the LiveApi proxy that every method below
 * calls.
 */
public class LiveApiService extends BaseApiService<LiveApi> {

    /**
     * Passing LiveApi.class picks the base constructor that creates the proxy; the one-argument
     * base constructor leaves service null, and every call below would then throw
     * NullPointerException.
     */
    public LiveApiService(Context context) {
        super(context, LiveApi.class);
    }

    /**
     * Fetches the subscribed media through getSubscribedMedia; the class passed first to
     * ApiCaller.call decides the response type, here and in the similar methods below.
     */
    public SubscribeMediaListResponse subscribeMediaList(SubscribeMediaParams params) {
        return ApiCaller.call(
                SubscribeMediaListResponse.class,
                service.getSubscribedMedia(params.getMapNotNull())
        );
    }

    public AlLiveUserSigBean getUserSig(AlLiveGetUserSigParams params) {
        return ApiCaller.call(
                AlLiveUserSigBean.class,
                service.getUserSigConfig(params.getMapNotNull())
        );
    }

    /**
     * Calls getStopLiveInfo, while endLive takes the same FinishLiveParams and returns the same
     * type but calls closeLive, so the method name picks the endpoint, not the params class.
     */
    public ALLiveFinishResponse finishLive(FinishLiveParams params) {
        return ApiCaller.call(
                ALLiveFinishResponse.class,
                service.getStopLiveInfo(params.getMapNotNull())
        );
    }

    /**
     * Cancels a PK through the service's cancelLive endpoint.
     */
    public CommonResponse cancelPk(PKCancelParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.cancelLive(params.getMapNotNull())
        );
    }

    /**
     * Accepts an invitation through the confirmLive endpoint.
     */
    public CommonResponse acceptInvite(AcceptInviteParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.confirmLive(params.getMapNotNull())
        );
    }

    public CommonResponse signOut(SignOutParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.signOut(params.getMapNotNull())
        );
    }

    /**
     * Asks the isInMuteList endpoint with the given params and maps the answer to
     * IsInShutupListResponse.
     */
    public IsInShutupListResponse getShutupList(IsInShutupListParams params) {
        return ApiCaller.call(
                IsInShutupListResponse.class,
                service.isInMuteList(params.getMapNotNull())
        );
    }

    public IsSubscribeResponse isSubscribed(IsSubscribeParams params) {
        return ApiCaller.call(
                IsSubscribeResponse.class,
                service.isSubscribed(params.getMapNotNull())
        );
    }

    /**
     * kickMember and removeMemberFromAvRoom take the same KickMemberParams, so one params object
     * can drive either endpoint: kickMember here, cancelKickMember below.
     */
    public CommonResponse kickMember(KickMemberParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.kickMember(params.getMapNotNull())
        );
    }

    /**
     * Calls cancelKickMember, not kickMember, with the same params type as kickMember above.
     */
    public CommonResponse removeMemberFromAvRoom(KickMemberParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.cancelKickMember(params.getMapNotNull())
        );
    }

    /**
     * Uses the signOutMember endpoint, which is separate from the signOut endpoint that signOut
     * above calls.
     */
    public CommonResponse linkSignOut(LinkSignOutParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.signOutMember(params.getMapNotNull())
        );
    }

    /**
     * Calls addSubscribe, and only when the server reports success does it record the follow
     * locally and post an AddIntegralEvent.
     */
    public CommonResponse appraiseLive(AlLiveAppraiseParams params) {
        CommonResponse response = ApiCaller.call(
                CommonResponse.class,
                service.addSubscribe(params.getMapNotNull())
        );
        // Local state changes only after _success, so a failed request leaves the follow table
        // untouched and posts no event.
        if (response._success) {
            // Inserts a MediaFollowData keyed by getMediaId on the calling thread; cancelAppraisal
            // deletes by the same id, so both must be given matching params.
            AppDataBase.getDatabase(context).followDao().insert(new MediaFollowData(params.getMediaId()));
            // Builds an AddIntegralEvent from the media id and the literal arguments 0 and 100,
            // and passes it to post on the object returned by org.greenrobot.eventbus.EventBus.getDefault().
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(params.getMediaId(), 0, 100));
        }
        return response;
    }

    /**
     * Calls the service's closePk; endPkRoom below takes the same PKEndParams but calls the
     * service's endPk.
     */
    public CommonResponse endPk(PKEndParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.closePk(params.getMapNotNull())
        );
    }

    public CommonResponse endPkRoom(PKEndParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.endPk(params.getMapNotNull())
        );
    }

    /**
     * Joins a PK through joinPk with the map built from PKIntoParams.
     */
    public CommonResponse joinPk(PKIntoParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.joinPk(params.getMapNotNull())
        );
    }

    /**
     * TextUtils.isEmpty treats both null and "" as no URL, so either case goes to the
     * queryFansRank API, and any non-empty URL switches to reading the file.
     */
    public QueryFansRankResponse queryFansRank(QueryFansRankParams params) {
        if (TextUtils.isEmpty(params.getJsonUrl())) {
            return ApiCaller.call(
                    QueryFansRankResponse.class,
                    service.queryFansRank(params.getMapNotNull())
            );
        } else {
            // With a JSON url the rank is read from that static file instead of the API
            retrofit2.Call<ResponseBody> call = service.getBaseUrlHome(params.getJsonUrl());
            // The result of execute goes straight to parseFansRank, and an IOException is printed
            // and swallowed instead of reaching the caller.
            try {
                return ResponseParser.parseFansRank(call.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only when execute threw an IOException, so the caller gets an empty
            // QueryFansRankResponse instead of an exception.
            return new QueryFansRankResponse();
        }
    }

    public RewardGiftRankResponse queryRewardGiftRank(RewardGiftRankParams params) {
        return ApiCaller.call(
                RewardGiftRankResponse.class,
                service.getRewardGiftRank(params.getMapNotNull())
        );
    }

    /**
     * Takes the same RechargePresetParams type as getRechargePreset, so one params object serves
     * both queries.
     */
    public QueryMyAccountResponse queryMyAccount(RechargePresetParams params) {
        return ApiCaller.call(
                QueryMyAccountResponse.class,
                service.queryMyAccount(params.getMapNotNull())
        );
    }

    /**
     * Always reads from the JSON URL through getBaseUrlRoot, with no API fallback. IOException
     * handling matches queryFansRank: print it and return an empty ShopListResponse.
     */
    public ShopListResponse getShopListFromJson(ShopJsonParams params) {
        retrofit2.Call<ResponseBody> call = service.getBaseUrlRoot(params.getJsonUrl());
        try {
            return ResponseParser.parseShopList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ShopListResponse();
    }

    /**
     * Sends the product selection through selectShop.
     */
    public SelectShopResponse selectShop(SelectingShopParams params) {
        return ApiCaller.call(
                SelectShopResponse.class,
                service.selectShop(params.getMapNotNull())
        );
    }

    public CommonResponse sendComment(SendCommentParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.addComment(params.getMapNotNull())
        );
    }

    /**
     * sendGift and sendPkGift both return SendGiftResponse but call giveGift and sendPkGift with
     * different params types.
     */
    public SendGiftResponse sendGift(LiveSendGiftParams params) {
        return ApiCaller.call(
                SendGiftResponse.class,
                service.giveGift(params.getMapNotNull())
        );
    }

    /**
     * Fetches the gift records of the content through getContentGiftRecords.
     */
    public GiftRecordResponse getGiftRecord(LiveGiftRecordParams params) {
        return ApiCaller.call(
                GiftRecordResponse.class,
                service.getContentGiftRecords(params.getMapNotNull())
        );
    }

    /**
     * The invitation result comes back as InvitationResponse instead of CommonResponse.
     */
    public InvitationResponse sendInvitation(SendInviteParams params) {
        return ApiCaller.call(
                InvitationResponse.class,
                service.sendInvitation(params.getMapNotNull())
        );
    }

    public SendGiftResponse sendPkGift(PKLiveSendGiftParams params) {
        return ApiCaller.call(
                SendGiftResponse.class,
                service.sendPkGift(params.getMapNotNull())
        );
    }

    /**
     * startExplain and stopExplain share StartExplainParams and differ only by endpoint:
     * startShopLive here, stopShopLive below.
     */
    public CommonResponse startExplain(StartExplainParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.startShopLive(params.getMapNotNull())
        );
    }

    public CommonResponse stopExplain(StartExplainParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.stopShopLive(params.getMapNotNull())
        );
    }

    /**
     * Builds a multipart body whose text fields come from the params map, plus one file part taken
     * from params.file.
     */
    public InputFileResponse uploadFile(UploadFileParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // "file" is the part key sent to MultipartUtils; reportLive uses "files" with the value
        // from getFiles instead.
        files.put("file", params.file);

        return ApiCaller.call(
                InputFileResponse.class,
                service.uploadFile(
                        MultipartUtils.createMultipartBody(
                                params.getMapNotNull(),
                                files
                        )
                )
        );
    }

    public CommonResponse addLivePraise(AddShowLivePraiseParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.addLivePraise(params.getMapNotNull())
        );
    }

    /**
     * Calls the whoIsLiving endpoint and returns only a CommonResponse.
     */
    public CommonResponse whoIsLiving(WhoIsLivingParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.whoIsLiving(params.getMapNotNull())
        );
    }

    /**
     * The listener is passed to createProgressBody together with the fields and files, so any
     * progress reporting comes from the body that method builds.
     */
    public CommonResponse reportLive(ALAddInformParams params,
                                     HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> files = new HashMap<>();
        // The key "files" maps to whatever getFiles returns; how that value becomes parts is up to
        // MultipartUtils.
        files.put("files", params.getFiles());

        return ApiCaller.call(
                CommonResponse.class,
                service.addTipOff(
                        MultipartUtils.createProgressBody(
                                params.getMapNotNull(),
                                files, listener
                        )
                )
        );
    }

    /**
     * Checks with checkCanLive whether the user may start a live, and returns only a
     * CommonResponse.
     */
    public CommonResponse canGoLive(ALCanLiveParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.checkCanLive(params.getMapNotNull())
        );
    }

    /**
     * Calls the muteUsers endpoint with CanCommentParams.
     */
    public CommonResponse canComment(CanCommentParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.muteUsers(params.getMapNotNull())
        );
    }

    /**
     * Reverses appraiseLive: calls delSubscribe and, only on _success, deletes the local follow
     * row by the same media id. No event is posted on this path.
     */
    public CommonResponse cancelAppraisal(AlLiveAppraiseParams params) {
        CommonResponse response = ApiCaller.call(CommonResponse.class, service.delSubscribe(params.getMapNotNull()));

        if (response._success) {
            AppDataBase.getDatabase(context).followDao().deleteById(params.getMediaId());
        }
        return response;
    }

    /**
     * createLive and getCreatedLive both return CreateLiveResponse; getCreatedLive fills it from
     * refreshPushUrl.
     */
    public CreateLiveResponse createLive(CreatLiveParams params) {
        return ApiCaller.call(
                CreateLiveResponse.class,
                service.createLive(params.getMapNotNull())
        );
    }

    /**
     * Creates the AV room through createAvRoom, which is separate from createLive above.
     */
    public CreateAVRoomResponse createAvRoom(CreateAVRoomParams params) {
        return ApiCaller.call(
                CreateAVRoomResponse.class,
                service.createAvRoom(params.getMapNotNull())
        );
    }

    public CommonResponse deleteLive(DeleteLiveParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.deleteLive(params.getMapNotNull())
        );
    }

    /**
     * Enters the IM room and returns the EnterIMRoomResponse from enterImRoom.
     */
    public EnterIMRoomResponse enterImRoom(EnterIMRoomParams params) {
        return ApiCaller.call(
                EnterIMRoomResponse.class,
                service.enterImRoom(params.getMapNotNull())
        );
    }

    public CommonResponse fansJoinAvRoom(FansJoinAVRoomParams params) {
        return ApiCaller.call(
                CommonResponse.class,
                service.fansJoinAvRoom(params.getMapNotNull())
        );
    }

    /**
     * Calls closeLive; see finishLive for the sibling that uses the same params with
     * getStopLiveInfo.
     */
    public ALLiveFinishResponse endLive(FinishLiveParams params) {
        return ApiCaller.call(
                ALLiveFinishResponse.class,
                service.closeLive(params.getMapNotNull())
        );
    }

    /**
     * getLiveList, getMediaLiveList and getMyLiveList all map into ALLiveListResponse and differ
     * only by params type and endpoint.
     */
    public ALLiveListResponse getLiveList(GetALLiveListParams params) {
        return ApiCaller.call(
                ALLiveListResponse.class,
                service.getLiveList(params.getMapNotNull())
        );
    }

    public ALLiveListResponse getMediaLiveList(GetAlMediaLiveListParams params) {
        return ApiCaller.call(
                ALLiveListResponse.class,
                service.getMediaLiveList(params.getMapNotNull())
        );
    }

    public ALLiveListResponse getMyLiveList(GetAlMyLiveListParams params) {
        return ApiCaller.call(
                ALLiveListResponse.class,
                service.getMyLiveList(params.getMapNotNull())
        );
    }

    public AlLiveDetailResponse getLiveDetail(LiveDetailParams params) {
        return ApiCaller.call(
                AlLiveDetailResponse.class,
                service.getLiveDetail(params.getMapNotNull())
        );
    }

    /**
     * getLiveShopList calls queryShopList and getShopList calls queryUserShopList, both with
     * LiveShopListParams.
     */
    public ShopListResponse getLiveShopList(LiveShopListParams params) {
        return ApiCaller.call(
                ShopListResponse.class,
                service.queryShopList(params.getMapNotNull())
        );
    }

    /**
     * Reads the AV room's living info through getAvRoomLivingInfo.
     */
    public AvRoomLivingInfoResponse getAvRoomInfo(RoomLiveINfoParams params) {
        return ApiCaller.call(
                AvRoomLivingInfoResponse.class,
                service.getAvRoomLivingInfo(params.getMapNotNull())
        );
    }

    public ShopListResponse getShopList(LiveShopListParams params) {
        return ApiCaller.call(
                ShopListResponse.class,
                service.queryUserShopList(params.getMapNotNull())
        );
    }

    /**
     * Like getShopListFromJson, this only reads the JSON URL, here through getBaseUrlPage, and
     * returns an empty GiftListResponse on IOException.
     */
    public GiftListResponse getGiftList(GetGiftListParams params) {
        retrofit2.Call<ResponseBody> call = service.getBaseUrlPage(params.getJsonUrl());
        try {
            return ResponseParser.parseGiftList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new GiftListResponse();
    }

    public ALImAddrResponse getImAddr(GetImAddrParams params) {
        return ApiCaller.call(
                ALImAddrResponse.class,
                service.getImAddr(params.getMapNotNull())
        );
    }

    /**
     * Fetches the online fans list through getOnlineFans.
     */
    public OnlineFansResponse getOnlineFans(OnlineFansParams params) {
        return ApiCaller.call(
                OnlineFansResponse.class,
                service.getOnlineFans(params.getMapNotNull())
        );
    }

    /**
     * Fetches the playback comments as a CommentListResponse from the txlive model package.
     */
    public CommentListResponse getPlaybackComments(PlayBackCommentParams params) {
        return ApiCaller.call(
                CommentListResponse.class,
                service.getPlaybackComments(params.getMapNotNull())
        );
    }

    /**
     * Takes LiveDetailParams but returns CreateLiveResponse, filled by the refreshPushUrl
     * endpoint.
     */
    public CreateLiveResponse getCreatedLive(LiveDetailParams params) {
        return ApiCaller.call(
                CreateLiveResponse.class,
                service.refreshPushUrl(params.getMapNotNull())
        );
    }

    /**
     * Fetches the recharge presets, using the same params type as queryMyAccount.
     */
    public RechargePresetResponse getRechargePreset(RechargePresetParams params) {
        return ApiCaller.call(
                RechargePresetResponse.class,
                service.getRechargePresets(params.getMapNotNull())
        );
    }

}
