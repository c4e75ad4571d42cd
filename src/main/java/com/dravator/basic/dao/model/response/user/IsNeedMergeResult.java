/*
 * Whether the phone number being bound already belongs to another account (isReg 1), so that the
 * two accounts would have to be merged.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {
    private int isReg;

    public IsNeedMergeResult() {
    }

    public int getIsReg() {
        return isReg;
    }
}
