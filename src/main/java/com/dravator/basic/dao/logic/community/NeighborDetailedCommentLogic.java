/*
 * Request logic for a page of the comments of a forum post (NeighborDetailedBean). Its params are
 * NeighborDetailedCommentParams; it makes one call, CommunityApi.getContentComments, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.community;

import app.api2.ApiCaller;
import app.api2.CommunityApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import response.ReplyResponse;

public class NeighborDetailedCommentLogic extends BaseLogic<NeighborDetailedCommentParams> {

    @Override
    protected ReplyResponse run(NeighborDetailedCommentParams params) throws Exception {
        return ApiCaller.parse(
                NeighborDetailedBean.class,
                service(CommunityApi.class).getContentComments(params.getMapNotNull()));
    }
}
