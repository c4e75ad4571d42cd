/*
 * The information of an uploaded file; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.alrecord;

import com.dravator.basic.common.base.BaseResponse;

public class ALImputFileInfoResponse extends BaseResponse {
    public ALImputFileInfoResponse() {
    }
}
