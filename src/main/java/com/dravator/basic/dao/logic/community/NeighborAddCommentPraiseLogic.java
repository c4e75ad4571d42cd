/*
 * Request logic for a praise of a forum comment (NeighborDetailedBean). Its params are
 * CommentPraiseParams; it makes one call, CommunityApi.addPraise, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.community;

import app.api2.ApiCaller;
import app.api2.CommunityApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import response.ReplyResponse;

public class NeighborAddCommentPraiseLogic extends BaseLogic<CommentPraiseParams> {

    @Override
    protected ReplyResponse run(CommentPraiseParams params) throws Exception {
        return ApiCaller.parse(
                NeighborDetailedBean.class,
                service(CommunityApi.class).addPraise(params.getMapNotNull()));
    }
}
