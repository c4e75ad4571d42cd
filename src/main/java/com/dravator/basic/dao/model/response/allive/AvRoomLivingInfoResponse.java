/*
 * The state of a live room's audio and video stream: the room's channel (channelId), the users
 * linked to it (linkList) and whether the caller is one of them (isLink 1).
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class AvRoomLivingInfoResponse extends BaseResponse {
    public String channelId;
    public int isLink;
    public List<LinkUser> linkList;

    public AvRoomLivingInfoResponse() {
    }

    /** A user linked to the room. */
    public static class LinkUser {
        public String userId;
        public String userName;
    }
}
