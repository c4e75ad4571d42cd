/*
 * The reply to picking a good to show in a live room; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class SelectShopResponse extends BaseResponse {
    public SelectShopResponse() {
    }
}
