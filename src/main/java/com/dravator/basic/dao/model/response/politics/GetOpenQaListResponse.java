/*
 * One page of the public politics questions with the paging numbers.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetOpenQaListResponse extends BaseResponse {
    private List<QaBean> list;
    private int pageNum;
    private int pages;

    public GetOpenQaListResponse() {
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
}
