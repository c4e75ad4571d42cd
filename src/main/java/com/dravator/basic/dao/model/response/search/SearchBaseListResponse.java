/*
 * One page of a search in the service part (services, departments, policies, institutions), for
 * whatever item type the search returns. The items sit in data's list.
 */
package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SearchBaseListResponse<T> extends BaseResponse {
    private DataBean<T> data;

    public SearchBaseListResponse() {
    }

    public DataBean<T> getData() {
        return data;
    }

    /**
     * The page of items.
     */
    public static class DataBean<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
