/*
 * The address of a live room's chat server; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse {
    public ALImAddrResponse() {
    }
}
