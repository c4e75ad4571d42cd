/*
 * Request logic for a new paipai (CreatPaipaiResponse). Its params are CreatALPaipaiParams; it
 * makes one call, UploadApi.createPaipai, and yields the reply, whose transport fields tell whether
 * the HTTP call went through.
 */
package com.dravator.basic.dao.logic.record;

import app.api.UploadApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import response.ReplyResponse;

public class CreatALPaipaiLogic extends BaseLogic<CreatALPaipaiParams> {

    @Override
    protected ReplyResponse run(CreatALPaipaiParams params) throws Exception {
        return new UploadApi(context).createPaipai(params);
    }
}
