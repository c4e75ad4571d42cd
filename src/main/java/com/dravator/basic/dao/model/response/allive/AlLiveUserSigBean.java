/*
 * The chat sign-in data of a live room's viewer; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class AlLiveUserSigBean extends BaseResponse {
    public AlLiveUserSigBean() {
    }
}
