/*
 * The review state of the user's media account application; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class AuditStatusBean extends BaseResponse {
    public AuditStatusBean() {
    }
}
