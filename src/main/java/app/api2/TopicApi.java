/*
 * Declares Retrofit endpoints for topic channels, topic lists and topic contents; every call
 * returns the raw ResponseBody, so callers parse the payload themselves.
 */
package app.api2;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TopicApi {
    /**
     * A leading slash, here and on getTopicChannelContentList, resolves against the host root and
     * drops any path in the base URL; the header value is set per call.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrl(@Header("BaseUrlName") String name);

    @GET("contentapi/api/topic/getTopicChannels")
    Call<ResponseBody> getTopicChannels(@QueryMap HashMap<String, String> para);

    /**
     * Only this call sends its map as a form body; the GET calls put each entry into the query
     * string.
     */
    @FormUrlEncoded
    @POST("contentapi/api/topic/getTopicList")
    Call<ResponseBody> getTopicList(@FieldMap HashMap<String, String> para);

    @GET("contentapi/api/topic/getTopicContents")
    Call<ResponseBody> getTopicContents(@QueryMap HashMap<String, String> para);

    @GET("/contentapi/api/topic/getTopicChannelContentList")
    Call<ResponseBody> getTopicChannelContentList(@QueryMap HashMap<String, String> para);

}
