/*
 * The user's account in the O2O service, carried in obj.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2OObjResponse extends BaseResponse {
    private O2oUserInfoBean obj;

    public O2OObjResponse() {
    }

    public O2oUserInfoBean getObj() {
        return obj;
    }
}
