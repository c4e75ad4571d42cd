/*
 * EventBus event carrying a chat message that arrived in a radio or TV chat room.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

public class RtfLiveChatReceiveMsgEvent {
    private XYMsgBean msgBean;

    public RtfLiveChatReceiveMsgEvent(XYMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public XYMsgBean getMsgBean() {
        return msgBean;
    }
}
