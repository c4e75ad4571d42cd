/*
 * One page of a list from the problem-report server, for whatever item type the list holds. It is
 * the data of a PriraLorBaseResponse.
 */
package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

public class HSBaseListResponse<T> {
    private List<T> list;

    public HSBaseListResponse() {
    }

    public List<T> getList() {
        return list;
    }
}
