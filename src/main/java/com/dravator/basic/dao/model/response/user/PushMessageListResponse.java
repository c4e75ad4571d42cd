/*
 * One page of the user's push messages (getPushList) and the paging numbers.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PushMessageListResponse extends BaseResponse {
    private List<PushMsgChildEntity> list;
    private int pageNum;
    private int pages;

    public PushMessageListResponse() {
    }

    public List<PushMsgChildEntity> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
