/*
 * Request logic for leaving a live link-up (CommonResponse). Its params are LinkSignOutParams; it
 * makes one call, LiveApiService.linkSignOut, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.LinkSignOutParams;
import response.ReplyResponse;

public class LinkSignOutLogic extends BaseLogic<LinkSignOutParams> {

    @Override
    protected ReplyResponse run(LinkSignOutParams params) throws Exception {
        return new LiveApiService(context).linkSignOut(params);
    }
}
