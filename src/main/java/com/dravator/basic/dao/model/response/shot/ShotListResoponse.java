/*
 * One page of the user's news tips with the paging numbers.
 */
package com.dravator.basic.dao.model.response.shot;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ShotListResoponse extends BaseResponse {
    private List<ShotBean> list;
    private int pageNum;
    private int pages;

    public ShotListResoponse() {
    }

    public List<ShotBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
