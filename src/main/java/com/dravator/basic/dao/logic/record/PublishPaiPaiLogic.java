/*
 * Request logic for the publication of a paipai (CommonResponse). Its params are
 * PublishPaipaiParams; it makes one call, UploadApi.publishPaipai, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.record;

import app.api.UploadApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import response.ReplyResponse;

public class PublishPaiPaiLogic extends BaseLogic<PublishPaipaiParams> {

    @Override
    protected ReplyResponse run(PublishPaipaiParams params) throws Exception {
        return new UploadApi(context).publishPaipai(params);
    }
}
