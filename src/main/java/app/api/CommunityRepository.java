/*
 * Sends the neighbourhood community requests of CommunityApi and parses each reply: the groups of
 * communities and the communities of a group, the user's subscribed communities, subscribing and
 * unsubscribing, a community's plates and a plate's posts. Every call sends the non-null fields of
 * its params.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.community.CommunityParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import app.api2.ApiCaller;
import app.api2.CommunityApi;

public class CommunityRepository extends BaseApiService<CommunityApi> {

    public CommunityRepository(Context context) {
        super(context, CommunityApi.class);
    }

    public StreetGroupListResponse fetchGroups(CommunityParams params) {
        return ApiCaller.parse(StreetGroupListResponse.class, service.getCommunityGroups(params.getMapNotNull()));
    }

    public StreetListResponse fetchCommunitiesByGroup(CommunityParams params) {
        return ApiCaller.parse(StreetListResponse.class, service.getCommunitiesByGroup(params.getMapNotNull()));
    }

    public StreetListResponse fetchSubscribed(CommunityParams params) {
        return ApiCaller.parse(StreetListResponse.class, service.getSubscribedCommunities(params.getMapNotNull()));
    }

    public CommonResponse subscribe(CommunityParams params, boolean on) {
        return ApiCaller.parse(CommonResponse.class, on ? service.subscribeCommunity(params.getMapNotNull())
                : service.unsubscribeCommunity(params.getMapNotNull()));
    }

    public CommunityChannelBean fetchPlates(CommunityParams params) {
        return ApiCaller.parse(CommunityChannelBean.class, service.getChildPlates(params.getMapNotNull()));
    }

    public CommunityListBean fetchPlateContents(CommunityParams params) {
        return ApiCaller.parse(CommunityListBean.class, service.getPlateContentList(params.getMapNotNull()));
    }
}
