/*
 * A media account's live broadcasts: the reply is one page (list, pages) of entries of this same
 * type, and each entry is one broadcast with its content id, title, cover, creation time, visit
 * count, duration in milliseconds and castState (0 and 3 ended, other values on air).
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class XcLiveBean extends BaseResponse {
    private List<XcLiveBean> list;
    private int pages;
    private String contentId;
    private String title;
    private String castCoverImg;
    private String createtime;
    private long visitCount;
    private long duration;
    private int castState;

    public XcLiveBean() {
    }

    public List<XcLiveBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getCastCoverImg() {
        return castCoverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public long getVisitCount() {
        return visitCount;
    }

    public long getDuration() {
        return duration;
    }

    public int getCastState() {
        return castState;
    }
}
