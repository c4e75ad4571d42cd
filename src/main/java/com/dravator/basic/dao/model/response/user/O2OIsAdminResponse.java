/*
 * Whether the user administers a community of the O2O service; the answer is in data.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2OIsAdminResponse extends BaseResponse {
    private O2OIsAdminData data;

    public O2OIsAdminResponse() {
    }

    public O2OIsAdminData getData() {
        return data;
    }
}
