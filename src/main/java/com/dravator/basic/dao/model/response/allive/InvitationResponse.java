/*
 * The reply to inviting another anchor into a live; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class InvitationResponse extends BaseResponse {
    public InvitationResponse() {
    }
}
