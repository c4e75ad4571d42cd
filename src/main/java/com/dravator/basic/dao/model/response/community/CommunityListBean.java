/*
 * One page of the posts of a community board: each entry, of this same type, has its id, title,
 * writer, time and comment count.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CommunityListBean extends BaseResponse {
    private String id;
    private String title;
    private String userName;
    private String createtime;
    private int commentCount;
    private List<CommunityListBean> list;

    public CommunityListBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommunityListBean> getList() {
        return list;
    }
}
