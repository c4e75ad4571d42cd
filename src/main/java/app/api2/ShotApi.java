/*
 * Declares the street-report (shot) endpoints: submitting a report with its pictures or video as
 * a multipart body, listing everyone's reports and the user's own, reading one report, and reading
 * and adding its comments. Replies come back as
 * raw bodies, which ApiCaller reads.
 */
package app.api2;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShotApi {

    @POST("/brainapi/shot/submit")
    Call<ResponseBody> submitShot(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/brainapi/shot/list")
    Call<ResponseBody> getShotList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/brainapi/shot/myList")
    Call<ResponseBody> getMyShotList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/brainapi/shot/detail")
    Call<ResponseBody> getShotDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/brainapi/shot/comment/list")
    Call<ResponseBody> getCommentList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/brainapi/shot/comment/add")
    Call<ResponseBody> addComment(@FieldMap HashMap<String, String> params);
}
