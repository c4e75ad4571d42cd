/*
 * One page of a news live's chat comments. The reply carries them in data, which the chat screen
 * moves into list; version tells whether the comments changed since the last load, hasNext whether
 * older comments exist and nextJsonUrl where they are.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LiveCommentListResult extends BaseResponse {
    private List<LiveCommentBean> list;
    private List<LiveCommentBean> data;
    private int pageNum;
    private int total;
    private String version;
    private boolean hasNext;
    private String nextJsonUrl;

    public LiveCommentListResult() {
    }

    public List<LiveCommentBean> getList() {
        return list;
    }

    public void setList(List<LiveCommentBean> list) {
        this.list = list;
    }

    public List<LiveCommentBean> getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public String getVersion() {
        return version;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public boolean getHasNext() {
        return hasNext;
    }
}
