/*
 * One page of a politics question's thread: the question, the answers and the follow-up questions
 * (QaDetailBean), with the paging numbers.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetQaDetailResponse extends BaseResponse {
    private List<QaDetailBean> list;
    private int pageNum;
    private int pages;
    private int total;

    public GetQaDetailResponse() {
    }

    public List<QaDetailBean> getList() {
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
