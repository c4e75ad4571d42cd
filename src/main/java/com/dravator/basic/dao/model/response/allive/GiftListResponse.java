/*
 * The gifts that can be sent in a live (list): each one's id, name, icon and price in coins.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.PresentBean;

import java.util.List;

public class GiftListResponse extends BaseResponse {
    public List<PresentBean> list;

    public GiftListResponse() {
    }
}
