/*
 * Declares the upload and listing endpoints for activity materials. Parameter objects are passed
 * as @Body, so the Retrofit instance's converter serializes them. Raw RequestBody arguments are
 * sent unchanged, which means the caller sets their content type and encoding.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import retrofit2.Call;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MaterialApi {

    /**
     * The whole UploadMaterialParams object becomes the request body, with no form or query
     * encoding.
     */
    @POST("/brainapi/activity/upload")
    Call<CommonResponse2> uploadMaterial(@Body UploadMaterialParams params);

    @POST("/brainapi/activity/shot/upload")
    Call<CommonResponse2> uploadShotToActivity(@Body UploadMaterialParams params);

    @POST("/brainapi/activity/attach/list")
    Call<MaterialListResponse> listMaterials(@Body MaterialListParams params);

    @POST("/brainapi/community/activity")
    Call<ActivityListResponse> listActivities(@Body ActivityListParams params);

    /**
     * The RequestBody is passed through as built by the caller, for example as a multipart body
     * carrying the picture bytes.
     */
    @POST("/brainapi/third/upload/picture")
    Call<UploadPictureResponse> uploadPicture(@Body RequestBody requestBody);

    @POST("/brainapi/third/upload")
    Call<UploadVideoResponse> uploadVideo(@Body RequestBody requestBody);

    /**
     * This call posts its own params object and parses the reply into UploadVideoCallbackResponse.
     */
    @POST("/brainapi/third/upload/callback")
    Call<UploadVideoCallbackResponse> uploadVideoCallback(@Body UploadVideoCallbackParams params);
}
