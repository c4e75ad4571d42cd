/*
 * Request logic for a praise for a show live (CommonResponse). Its params are
 * AddShowLivePraiseParams; it makes one call, LiveApiService.addLivePraise, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import response.ReplyResponse;

public class AddShowLivePraiseLogic extends BaseLogic<AddShowLivePraiseParams> {

    @Override
    protected ReplyResponse run(AddShowLivePraiseParams params) throws Exception {
        return new LiveApiService(context).addLivePraise(params);
    }
}
