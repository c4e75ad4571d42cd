/*
 * The products of a live's shop (list), in their order in the live.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ShopListResponse extends BaseResponse {
    public List<ShopBean> list;

    public ShopListResponse() {
    }
}
