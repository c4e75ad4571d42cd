/*
 * The repository of the paipai (users' short videos) and their files: the upload configuration of
 * a media file, uploading and submitting an input file (multipart, the file under "file"), the
 * information of an uploaded file, and creating, publishing and listing the user's paipai. Each
 * method makes one call of PaipaiApi and returns the parsed reply through ApiCaller, so a failed
 * call comes back with _success false rather than as an exception.
 */
package app.api;

import android.content.Context;

import app.api2.ApiCaller;
import app.api2.PaipaiApi;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.GetALFileInfoParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.HashMap;

import network.MultipartUtils;
import okhttp3.RequestBody;

public class UploadApi extends BaseApiService<PaipaiApi> {

    public UploadApi(Context context) {
        super(context, PaipaiApi.class);
    }

    public MediaUploadResponse uploadMedia(UploadFileParams params) {
        return ApiCaller.parse(MediaUploadResponse.class, service.uploadMedia(params.getMapNotNull()));
    }

    public InputFileResponse uploadInputFile(UploadFileParams params) {
        return ApiCaller.parse(InputFileResponse.class, service.uploadInputFile(fileBody(params)));
    }

    public InputFileResponse submitInputFile(UploadFileParams params) {
        return ApiCaller.parse(InputFileResponse.class, service.submitInputFile(fileBody(params)));
    }

    public ALImputFileInfoResponse fetchFileInfo(GetALFileInfoParams params) {
        return ApiCaller.parse(ALImputFileInfoResponse.class, service.getFileInfo(params.getMapNotNull()));
    }

    public CreatPaipaiResponse createPaipai(CreatALPaipaiParams params) {
        return ApiCaller.parse(CreatPaipaiResponse.class, service.createPaipai(params.getMapNotNull()));
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return ApiCaller.parse(CommonResponse.class, service.publishPaipai(params.getMapNotNull()));
    }

    public NewsContentResult fetchMyPaipai(GetMyPaipaiParams params) {
        return ApiCaller.parse(NewsContentResult.class, service.getMyPaipai(params.getMapNotNull()));
    }

    /** The params' fields with the file under "file", as a multipart body. */
    private static RequestBody fileBody(UploadFileParams params) {
        HashMap<String, Object> files = new HashMap<>();
        if (params.file != null) {
            files.put("file", params.file);
        }
        return MultipartUtils.createMultipartBody(params.getMapNotNull(), files);
    }
}
