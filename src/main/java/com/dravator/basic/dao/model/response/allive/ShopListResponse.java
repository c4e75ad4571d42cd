/*
 * The goods shown in a live room's shop; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class ShopListResponse extends BaseResponse {
    public ShopListResponse() {
    }
}
