/*
 * Contract of its screens with VideoChannelPresenter. The Presenter half takes the requests
 * requestChannelInfo, requestNewsList and requestNewsProperties. The View half gets their replies
 * through handleChannelInfo, handleNewsListResponse and handleNewsProperties, and any failure
 * through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ChannelInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChannelInfo(ChannelInfoResponse channelInfoResponse);
        void handleNewsListResponse(NewsContentResult newsContentResult);
        void handleNewsProperties(NewsPropertiesResult newsPropertiesResult);
    }

    interface Presenter extends IBasePresenter {
        void requestChannelInfo(ChannelInfoParams params);
        void requestNewsList(NewsContentListParams params);
        void requestNewsProperties(String ids);
    }
}
