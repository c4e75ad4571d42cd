/*
 * EventBus event asking the main page to switch to a channel.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChangeChannel {
    private ChannelBean channelBean;

    public ChangeChannel(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
