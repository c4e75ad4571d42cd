/*
 * Whether the user follows anyone in the circle; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class HaveAttentionResponse extends BaseResponse {
    public HaveAttentionResponse() {
    }
}
