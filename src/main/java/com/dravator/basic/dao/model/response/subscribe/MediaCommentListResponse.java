/*
 * Comments on the user's media-account content: the reply is one page (list, pages) of entries of
 * this same type, and each entry names the content commented on (contentId, contentType, its list
 * pattern, contentTitle and originalTitle) and the comment itself (content, region, createTime,
 * the commenter's headImg and username).
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MediaCommentListResponse extends BaseResponse {
    private String content;
    private String region;
    private String createTime;
    private String headImg;
    private String username;
    private List<MediaCommentListResponse> list;
    private int pages;
    private String contentId;
    private int contentType;
    private int mListpattern;
    private String contentTitle;
    private String originalTitle;

    public MediaCommentListResponse() {
    }

    public List<MediaCommentListResponse> getList() {
        return list;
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

    public int getmListpattern() {
        return mListpattern;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getOriginalTitle() {
        return originalTitle;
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

    public String getHeadImg() {
        return headImg;
    }

    public String getUsername() {
        return username;
    }
}
