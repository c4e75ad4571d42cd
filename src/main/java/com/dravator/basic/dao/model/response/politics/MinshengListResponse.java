/*
 * The people's-livelihood list of the politics part; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;

public class MinshengListResponse extends BaseResponse {
    public MinshengListResponse() {
    }
}
