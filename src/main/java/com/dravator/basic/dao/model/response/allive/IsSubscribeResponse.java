/*
 * Whether the viewer follows the live room's anchor; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class IsSubscribeResponse extends BaseResponse {
    public IsSubscribeResponse() {
    }
}
