/*
 * Request logic for the review result of a media application (ReadAuditResponse). Its params are
 * ReadAuditParams; it makes one call, SubscribeApi.getReadAudit, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import response.ReplyResponse;

public class ReadAuditLogic extends BaseLogic<ReadAuditParams> {

    @Override
    protected ReplyResponse run(ReadAuditParams params) throws Exception {
        return new SubscribeApi(context).getReadAudit(params);
    }
}
