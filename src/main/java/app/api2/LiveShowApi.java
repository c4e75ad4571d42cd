/*
 * Declares Retrofit endpoints for show-live lists, live detail, playback comments, posting a
 * comment and fetching a user signature. Each is a form-encoded POST whose map entries become form
 * fields, and each response is converted into its typed model by the converter set on the Retrofit
 * instance.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveShowApi {
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<TxLiveListResponse> getShowLiveList(@FieldMap HashMap<String, String> para);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlayBackComment(@FieldMap HashMap<String, String> para);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<LiveDetailResponse> getShowLiveDetail(@FieldMap HashMap<String, String> para);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addComment")
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> para);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserSig")
    Call<UserImInfoResponse> getUserSig(@FieldMap HashMap<String, String> para);

}
