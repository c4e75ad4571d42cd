/*
 * One page of media accounts: recommended, searched, followed or of a group, with the paging
 * numbers.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SubscribeRecommendListResult extends BaseResponse {
    private List<SubscribeBean> list;
    private int pageNum;
    private int pageSize;
    private int pages;

    public SubscribeRecommendListResult() {
    }

    public List<SubscribeBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }
}
