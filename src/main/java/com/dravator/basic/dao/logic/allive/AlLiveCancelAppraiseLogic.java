/*
 * Request logic for the withdrawal of an appraisal of a show live (CommonResponse). Its params are
 * AlLiveAppraiseParams; it makes one call, LiveApiService.cancelAppraisal, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import response.ReplyResponse;

public class AlLiveCancelAppraiseLogic extends BaseLogic<AlLiveAppraiseParams> {

    @Override
    protected ReplyResponse run(AlLiveAppraiseParams params) throws Exception {
        return new LiveApiService(context).cancelAppraisal(params);
    }
}
