/*
 * EventBus event posted when the user picked a program in a radio or TV schedule: the program,
 * whether it is the one on air (live), the day tab it was picked on and the channel it belongs to.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.EPGBean;

public class ChangeProgramEvent {
    private EPGBean epgBean;
    private boolean live;
    private int selectDateIdx;
    private String belongToChannelId;

    public ChangeProgramEvent(EPGBean epgBean) {
        this.epgBean = epgBean;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public boolean isLive() {
        return live;
    }

    public int getSelectDateIdx() {
        return selectDateIdx;
    }

    public String getBelongToChannelId() {
        return belongToChannelId;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setSelectDateIdx(int selectDateIdx) {
        this.selectDateIdx = selectDateIdx;
    }

    public void setBelongToChannelId(String belongToChannelId) {
        this.belongToChannelId = belongToChannelId;
    }
}
