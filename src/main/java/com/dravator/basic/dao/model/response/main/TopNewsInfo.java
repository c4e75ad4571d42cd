/*
 * The "top news" block of the first page as the site configures it: where it sits (syPosition, "1"
 * puts it above the carousel) and the channels whose pinned items it shows (syChannel). Each
 * SyChannelBean names a channel by id and code; the first page loads that channel's list and keeps
 * its pinned items in the bean before assembling the block.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopNewsInfo {

    private String syPosition;
    private List<SyChannelBean> syChannel;

    public TopNewsInfo() {
    }

    public String getSyPosition() {
        return syPosition;
    }

    public List<SyChannelBean> getSyChannel() {
        return syChannel;
    }

    /**
     * One channel of the block: its id and code, and the pinned items found in its list.
     */
    public static class SyChannelBean {
        private String channelId;
        private String channelCode;
        private List<NewsItemBean> newsItemBeans;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }
    }
}
