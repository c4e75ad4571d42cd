/*
 * One page of show lives; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.txlive;

import com.dravator.basic.common.base.BaseResponse;

public class TxLiveListResponse extends BaseResponse {
    public TxLiveListResponse() {
    }
}
