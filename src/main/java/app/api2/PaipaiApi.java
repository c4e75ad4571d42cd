/*
 * Declares the paipai (users' short videos) endpoints of the media-account service: the upload
 * configuration of a media file, the upload and the submission of an input file, its
 * information, and creating, publishing and listing the user's paipai. Replies come back as raw
 * bodies, which ApiCaller reads.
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

public interface PaipaiApi {

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getUploadConfig")
    Call<ResponseBody> uploadMedia(@FieldMap HashMap<String, String> params);

    @POST("mpapi/api/mp/paipai/uploadFile")
    Call<ResponseBody> uploadInputFile(@Body RequestBody body);

    @POST("mpapi/api/mp/paipai/submitFile")
    Call<ResponseBody> submitInputFile(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getFileInfo")
    Call<ResponseBody> getFileInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/create")
    Call<ResponseBody> createPaipai(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/publish")
    Call<ResponseBody> publishPaipai(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getMyPaipaiList")
    Call<ResponseBody> getMyPaipai(@FieldMap HashMap<String, String> params);
}
