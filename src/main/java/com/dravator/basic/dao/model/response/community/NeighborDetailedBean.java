/*
 * The comments on a community post: the reply is one page (list) of entries of this same type, with
 * the total count.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NeighborDetailedBean extends BaseResponse {
    private List<NeighborDetailedBean> list;
    private int total;

    public NeighborDetailedBean() {
    }

    public List<NeighborDetailedBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
