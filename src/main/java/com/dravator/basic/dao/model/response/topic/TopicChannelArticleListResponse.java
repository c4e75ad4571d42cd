/*
 * The channels of a topic page.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicChannelArticleListResponse extends BaseResponse {
    private List<TopicChannelBean> channelList;

    public TopicChannelArticleListResponse() {
    }

    /**
     * Returns the field as it stands; unlike TopicChannelBean.getContentList, there is no
     * empty-list fallback when it is null.
     */
    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }
}
