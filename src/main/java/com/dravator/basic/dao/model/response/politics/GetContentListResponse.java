/*
 * One page of politics content (questions and articles) with the paging numbers.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetContentListResponse extends BaseResponse {
    /**
     * Null if the reply carries no list; getList returns this same reference, not a copy.
     */
    private List<PoliticContentBean> list;
    /**
     * pageNum, pages and total have no setters and stay 0 when the reply omits them.
     */
    private int pageNum;
    private int pages;
    private int total;

    public GetContentListResponse() {
    }

    public List<PoliticContentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
