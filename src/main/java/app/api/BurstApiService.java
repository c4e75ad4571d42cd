/*
 * Wraps BurstApi for reading burst details, listing the user's bursts and uploading a new burst
 * with files. The reads flatten the params to a map and call through ApiCaller, while the upload
 * builds a multipart body that reports progress to a listener.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import app.api2.ApiCaller;
import app.api2.BurstApi;
import network.HttpClientManager;
import network.MultipartUtils;

/**
 * The two-argument base constructor gives a BurstApi proxy in service.
 */
public class BurstApiService extends BaseApiService<BurstApi> {

    public BurstApiService(Context context) {
        super(context, BurstApi.class);
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return ApiCaller.call(
                BurstDetailResult.class,
                service.getBurstDetail(params.getMapNotNull())
        );
    }

    /**
     * Calls getUserBursts with the params map and maps the result to MyBurstResult.
     */
    public MyBurstResult getMyBurst(MyBurstParams params) {
        return ApiCaller.call(
                MyBurstResult.class,
                service.getUserBursts(params.getMapNotNull())
        );
    }

    /**
     * Sends the params fields plus the files under the key "files" through createProgressBody,
     * with the listener passed along, then posts the body to saveBurst.
     */
    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params,
                                          HttpClientManager.UploadProgressListener listener) {
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());

        return ApiCaller.call(
                CommonResponse.class,
                service.saveBurst(
                        MultipartUtils.createProgressBody(
                                params.getMapNotNull(),
                                files,
                                listener
                        )
                )
        );
    }

}
