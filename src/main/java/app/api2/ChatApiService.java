/*
 * Declares the radio and TV (RFT) endpoints: channels and their information, programmes and
 * on-demand lists (by category where the type has categories), highlights, play counts, channel
 * activities, a channel's programme guide for one day, the chat messages of a room (the history,
 * the ones newer than the last shown, and a message sent) and the object-storage configuration
 * for chat pictures and voice. The methods that screens subscribe
 * to directly answer with an Observable of the parsed reply; the ones the request logic runs
 * answer with the raw body, which ApiCaller reads.
 */
package app.api2;

import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatApiService {

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodProgramList")
    Observable<VodProgramListResult> getVodProgramList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodProgramList")
    Call<ResponseBody> getVodProgramListCall(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramInfo")
    Observable<RTFLiveInfoResult> requestProgramInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramInfo")
    Call<ResponseBody> getRTFProgramInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getOssConfig")
    Observable<OSSConfigBean> requestOssConfig(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getLiveInfo")
    Call<ResponseBody> getRTFLiveInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getLiveList")
    Call<ResponseBody> getRTFLiveList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getAllProgramList")
    Call<ResponseBody> getAllProgramList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodIsClassification")
    Call<ResponseBody> getVodIsClassification(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodSnippetList")
    Call<ResponseBody> getVodSnippetList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getMessageList")
    Call<ResponseBody> getMessageList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getNewMessageList")
    Call<ResponseBody> getNewMessageList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/addComment")
    Call<ResponseBody> addComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getEPG")
    Call<ResponseBody> getEPG(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodClassificationList")
    Call<ResponseBody> getVodClassificationList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getActivityList")
    Call<ResponseBody> getActivityList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/addPlayCount")
    Call<ResponseBody> addPlayCount(@FieldMap HashMap<String, String> params);
}
