/*
 * The domain a certified media account must verify, which the certification screen shows and lets
 * the user copy.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {
    private String domain;

    public ReadAuditResponse() {
    }

    public String getDomain() {
        return domain;
    }
}
