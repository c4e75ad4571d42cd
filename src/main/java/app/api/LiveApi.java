/*
 * The repository of the show lives (txlive): the list of lives, one live's detail, the IM
 * information of the viewer, and a live's comments with adding one. Each method makes one call of
 * LiveShowApi and returns the parsed reply through ApiCaller, so a failed call comes back with
 * _success false rather than as an exception.
 */
package app.api;

import android.content.Context;

import app.api2.ApiCaller;
import app.api2.LiveShowApi;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveListParams;
import com.dravator.basic.dao.model.params.txlive.GetUserImInfoParams;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

public class LiveApi extends BaseApiService<LiveShowApi> {

    public LiveApi(Context context) {
        super(context, LiveShowApi.class);
    }

    public TxLiveListResponse fetchLiveList(GetLiveListParams params) {
        return ApiCaller.parse(TxLiveListResponse.class, service.getShowLiveList(params.getMapNotNull()));
    }

    public LiveDetailResponse fetchLiveDetail(GetLiveDetailParams params) {
        return ApiCaller.parse(LiveDetailResponse.class, service.getShowLiveDetail(params.getMapNotNull()));
    }

    public UserImInfoResponse fetchUserImInfo(GetUserImInfoParams params) {
        return ApiCaller.parse(UserImInfoResponse.class, service.getUserSig(params.getMapNotNull()));
    }

    public CommentListResponse fetchLiveComments(GetLiveCommentParams params) {
        return ApiCaller.parse(CommentListResponse.class, service.getPlayBackComment(params.getMapNotNull()));
    }

    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return ApiCaller.parse(CommonResponse.class, service.addComment(params.getMapNotNull()));
    }
}
