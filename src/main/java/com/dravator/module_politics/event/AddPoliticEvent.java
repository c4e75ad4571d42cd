/*
 * EventBus message posted by PoliticAddQaActivity once the server has taken a new question or
 * letter. politicType is the tab the item was added to, reply whether it was added in reply mode.
 * An event is a success unless setSuccess(false) says otherwise; the lists reload on a success of
 * their own type and ignore a failure (isFailed).
 */
package com.dravator.module_politics.event;

public class AddPoliticEvent {

    private int politicType;
    private boolean reply;
    private boolean success = true;

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFailed() {
        return !success;
    }
}
