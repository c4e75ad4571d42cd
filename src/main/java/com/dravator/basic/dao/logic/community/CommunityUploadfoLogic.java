/*
 * Request logic for a post to the neighbourhood forum, reporting upload progress (CommonResponse).
 * Its params are NeighborPublicParams (text fields, pictures as files); it makes one call, CommunityApi.savePlateContent, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.community;

import app.api2.ApiCaller;
import app.api2.CommunityApi;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import network.MultipartUtils;
import response.ReplyResponse;

public class CommunityUploadfoLogic extends BaseLogic<NeighborPublicParams> {

    @Override
    protected ReplyResponse run(NeighborPublicParams params) throws Exception {
        return ApiCaller.parse(
                CommonResponse.class,
                service(CommunityApi.class).savePlateContent(MultipartUtils.createProgressBody(
                        params.getMapNotNull(), files("files", params.images), uploadListener())));
    }
}
