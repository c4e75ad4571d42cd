/*
 * The custom part of a push message: the content it opens (id, contentType; 28 a live connection
 * invitation) and, for a call, the kind of call (type: "XWMRTC" for a video call, "reporterConnection"
 * for a reporter's live connection), the connection id and the caller's phone number.
 */
package com.dravator.basic.dao.model.notification;

public class PushCustomBean {

    private String id;
    private int contentType;
    private String type;
    private String connectionId;
    private String phone;

    public PushCustomBean() {
    }

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isXWMRTCPush() {
        return "XWMRTC".equals(type);
    }

    public boolean isReporterConnection() {
        return "reporterConnection".equals(type);
    }
}
