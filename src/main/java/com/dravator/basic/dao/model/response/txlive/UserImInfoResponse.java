/*
 * The chat sign-in data of a show live; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.txlive;

import com.dravator.basic.common.base.BaseResponse;

public class UserImInfoResponse extends BaseResponse {
    public UserImInfoResponse() {
    }
}
