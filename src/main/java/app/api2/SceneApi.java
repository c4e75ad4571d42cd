/*
 * Declares the news-live endpoint for the activities (votes, sign-ups, draws) attached to a live.
 * The reply comes back as a raw body, which ApiCaller reads.
 */
package app.api2;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SceneApi {

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getActivityList")
    Call<ResponseBody> getLiveActivityList(@FieldMap HashMap<String, String> params);
}
