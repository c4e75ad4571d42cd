/*
 * EventBus event carrying a chat message that arrived in a news live room.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

public class LiveChatReceiveMsgEvent {
    private XYMsgBean msgBean;

    public LiveChatReceiveMsgEvent(XYMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public XYMsgBean getMsgBean() {
        return msgBean;
    }
}
