/*
 * Request logic for a media file upload (InputFileResponse). Its params are UploadFileParams; it
 * makes one call, LiveApiService.uploadFile, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.record;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import response.ReplyResponse;

public class MediaUploadFileLogic extends BaseLogic<UploadFileParams> {

    @Override
    protected ReplyResponse run(UploadFileParams params) throws Exception {
        return new LiveApiService(context).uploadFile(params);
    }
}
