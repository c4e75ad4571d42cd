/*
 * Request logic for the object-storage configuration for an upload (OSSConfigBean). Its params are
 * OSSConfigParams; it makes one call, SubscribeApi.getOssConfig, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import response.ReplyResponse;

public class OSSConfigLogic extends BaseLogic<OSSConfigParams> {

    @Override
    protected ReplyResponse run(OSSConfigParams params) throws Exception {
        return new SubscribeApi(context).getOssConfig(params);
    }
}
