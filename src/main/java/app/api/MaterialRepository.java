/*
 * Sends material-library and submission requests and returns each parsed response object. Pictures
 * and videos are wrapped in multipart bodies that hold the request fields plus a single "file"
 * part. The other calls pass their params object straight to the API interface.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import java.util.HashMap;

import network.MultipartUtils;
import okhttp3.RequestBody;
import app.api2.ApiCaller;
import app.api2.MaterialApi;

/**
 * 素材库和发稿
 */
public class MaterialRepository extends BaseApiService<MaterialApi> {

    public MaterialRepository(Context context) {
        super(context, MaterialApi.class);
    }


    public ActivityListResponse fetchActivityList(ActivityListParams params) {
        // The params object is given to the API interface as is, without building a field map.
        return ApiCaller.parse(ActivityListResponse.class, service.listActivities(params));
    }

    public MaterialListResponse fetchMaterialList(MaterialListParams params) {
        return ApiCaller.parse(MaterialListResponse.class, service.listMaterials(params));
    }

    /**
     * 发稿
     */
    public CommonResponse2 uploadMaterial2(UploadMaterialParams params) {
        return ApiCaller.parse(CommonResponse2.class, service.uploadMaterial(params));
    }

    public UploadPictureResponse uploadPicture(UploadPictureParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // The file sits under the part name "file", next to the non-null fields of the params, in
        // one multipart body.
        files.put("file", params.getFile());
        RequestBody body = MultipartUtils.createMultipartBody(params.getMapNotNull(), files);
        return ApiCaller.parse(UploadPictureResponse.class, service.uploadPicture(body));
    }

    /**
     * 拍摄参与活动
     */
    public CommonResponse2 uploadShotToActivity2(UploadMaterialParams params) {
        return ApiCaller.parse(CommonResponse2.class, service.uploadShotToActivity(params));
    }

    public UploadVideoResponse uploadVideo(UploadVideoParams params) {
        HashMap<String, Object> files = new HashMap<>();
        files.put("file", params.getFile());
        // A video is built exactly like a picture, a multipart body with a single "file" part, but
        // goes to the video upload endpoint.
        RequestBody body = MultipartUtils.createMultipartBody(params.getMapNotNull(), files);
        return ApiCaller.parse(UploadVideoResponse.class, service.uploadVideo(body));

    }

    public UploadVideoCallbackResponse uploadVideoCallback2(UploadVideoCallbackParams params) {
        // This call returns the dedicated callback response type, not the common response the
        // other submissions return.
        return ApiCaller.parse(UploadVideoCallbackResponse.class, service.uploadVideoCallback(params));
    }

}
