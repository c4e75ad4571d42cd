/*
 * Request logic for the cancelKickMember call of a show-live room (CommonResponse). Its params are
 * KickMemberParams; it makes one call, LiveApiService.removeMemberFromAvRoom, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.KickMemberParams;
import response.ReplyResponse;

public class CancelKickMemberLogic extends BaseLogic<KickMemberParams> {

    @Override
    protected ReplyResponse run(KickMemberParams params) throws Exception {
        return new LiveApiService(context).removeMemberFromAvRoom(params);
    }
}
