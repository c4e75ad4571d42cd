/*
 * EventBus event posted when the user edited the channel bar: the new list of shown channels, the
 * channel to select (or null) and whether the list itself changed (isChangeChannel).
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.List;

public class ChannelListChangeEvent {
    private List<ChannelBean> channelList;
    private ChannelBean selectChannel;
    public boolean isChangeChannel;

    public ChannelListChangeEvent(List<ChannelBean> channelList, ChannelBean selectChannel, boolean isChangeChannel) {
        this.channelList = channelList;
        this.selectChannel = selectChannel;
        this.isChangeChannel = isChangeChannel;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public ChannelBean getSelectChannel() {
        return selectChannel;
    }
}
