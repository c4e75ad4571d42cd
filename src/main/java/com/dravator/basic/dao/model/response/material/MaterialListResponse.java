/*
 * One page of the material library; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.material;

import com.dravator.basic.common.base.BaseResponse;

public class MaterialListResponse extends BaseResponse {
    public MaterialListResponse() {
    }
}
