/*
 * The user's comments on media-account content: the reply is one page (list, pageNum, pages) of
 * entries of this same type, and each entry names the content commented on (contentId,
 * contentType, its list pattern and title) and the comment itself (content, region, createTime).
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MyMediaComment extends BaseResponse {
    private String content;
    private String region;
    private String createTime;
    private List<MyMediaComment> list;
    private int pageNum;
    private int pages;
    private String contentId;
    private int contentType;
    private String contentTitle;
    private int mListpattern;

    public MyMediaComment() {
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getContent() {
        return content;
    }

    public String getRegion() {
        return region;
    }

    public String getCreateTime() {
        return createTime;
    }
}
