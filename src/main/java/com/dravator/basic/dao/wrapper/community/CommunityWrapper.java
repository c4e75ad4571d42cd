/*
 * Contract of the neighbourhood community screen with CommunityPresenter: the groups and their
 * communities, the user's subscriptions (and subscribing), a community's plates and a plate's
 * posts; any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommunityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGroups(StreetGroupListResponse response);

        void handleCommunities(StreetListResponse response);

        void handleSubscribed(StreetListResponse response);

        void handleSubscribe(String communityId, boolean on);

        void handlePlates(CommunityChannelBean response);

        void handlePosts(CommunityListBean response);
    }

    interface Presenter extends IBasePresenter {
        void requestGroups();

        void requestCommunities(String groupId);

        void requestSubscribed();

        void subscribe(String communityId, boolean on);

        void requestPlates(String communityId);

        void requestPosts(String plateCode, String keyword);
    }
}
