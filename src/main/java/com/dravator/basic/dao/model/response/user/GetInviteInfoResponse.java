/*
 * The user's invitation record: the points one invitation earns, how many friends were invited and
 * the points earned so far.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class GetInviteInfoResponse extends BaseResponse {
    private int integral;
    private int count;
    private int integralCount;

    public GetInviteInfoResponse() {
    }

    public int getIntegral() {
        return integral;
    }

    public int getCount() {
        return count;
    }

    public int getIntegralCount() {
        return integralCount;
    }
}
