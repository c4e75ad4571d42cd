/*
 * One page of politics questions with the paging numbers.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetQaListResponse extends BaseResponse {
    /**
     * QaBean rows; null when the reply has no list, and callers get this same list object back.
     */
    private List<QaBean> list;
    /**
     * These int fields have no setters and default to 0 when missing.
     */
    private int pageNum;
    private int pages;
    private int total;

    public GetQaListResponse() {
    }

    public List<QaBean> getList() {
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
