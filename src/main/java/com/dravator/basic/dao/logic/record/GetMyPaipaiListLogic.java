/*
 * Request logic for a page of the user's paipai (NewsContentResult). Its params are
 * GetMyPaipaiParams; it makes one call, UploadApi.fetchMyPaipai, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.record;

import app.api.UploadApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import response.ReplyResponse;

public class GetMyPaipaiListLogic extends BaseLogic<GetMyPaipaiParams> {

    @Override
    protected ReplyResponse run(GetMyPaipaiParams params) throws Exception {
        return new UploadApi(context).fetchMyPaipai(params);
    }
}
