/*
 * EventBus event posted when the user picked a channel in the channel chooser.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChannelSelectEvent {
    private ChannelBean channel;

    public ChannelSelectEvent(ChannelBean channel) {
        this.channel = channel;
    }

    public ChannelBean getChannel() {
        return channel;
    }
}
