/*
 * The reply to entering a live room's chat room: the room's messages so far (list), newest first.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;

import java.util.List;

public class EnterIMRoomResponse extends BaseResponse {
    public List<PostCommentData> list;

    public EnterIMRoomResponse() {
    }
}
