/*
 * Request logic for the upload configuration of a media file (MediaUploadResponse). Its params are
 * UploadFileParams; it makes one call, UploadApi.uploadMedia, and yields the reply, whose transport
 * fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.record;

import app.api.UploadApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import response.ReplyResponse;

public class MediaLoadLogic extends BaseLogic<UploadFileParams> {

    @Override
    protected ReplyResponse run(UploadFileParams params) throws Exception {
        return new UploadApi(context).uploadMedia(params);
    }
}
