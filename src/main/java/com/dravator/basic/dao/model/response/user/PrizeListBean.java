/*
 * The list of the user's lottery prizes.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PrizeListBean {
    private List<PrizeListData> list;

    public PrizeListBean() {
    }

    public List<PrizeListData> getList() {
        return list;
    }
}
