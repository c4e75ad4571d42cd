/*
 * EventBus event asking the chat of a radio or TV channel to reload: the channel, the program and
 * the kind (rtfType, 1 TV and 2 radio).
 */
package com.dravator.basic.dao.model.events;

public class RftChatRefreshEvent {
    private String channelId;
    private String mProgramId;
    private int rtfType;

    public RftChatRefreshEvent(String channelId, String mProgramId, int rtfType) {
        this.channelId = channelId;
        this.mProgramId = mProgramId;
        this.rtfType = rtfType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getmProgramId() {
        return mProgramId;
    }

    public int getRtfType() {
        return rtfType;
    }
}
