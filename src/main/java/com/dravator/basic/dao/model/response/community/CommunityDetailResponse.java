/*
 * The detail of a community post: its text, writer, time and the addresses of its pictures.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CommunityDetailResponse extends BaseResponse {
    private String id;
    private String content;
    private String userName;
    private String createtime;
    private List<String> images;

    public CommunityDetailResponse() {
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<String> getImages() {
        return images;
    }
}
