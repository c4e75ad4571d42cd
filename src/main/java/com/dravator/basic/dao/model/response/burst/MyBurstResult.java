/*
 * One page of the user's breaking-news reports: the reports (list), the page it is (pageNum) and
 * the number of pages (pages).
 */
package com.dravator.basic.dao.model.response.burst;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MyBurstResult extends BaseResponse {
    private List<BurstBean> list;
    private int pageNum;
    private int pages;

    public MyBurstResult() {
    }

    public List<BurstBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
