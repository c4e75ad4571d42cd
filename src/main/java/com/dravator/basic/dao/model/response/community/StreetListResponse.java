/*
 * The communities (streets) the user follows, or those of a group: each entry, of this same type,
 * has its id, name and whether the user subscribes to it (isSubscribe 1).
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class StreetListResponse extends BaseResponse {
    private String id;
    private String name;
    private int isSubscribe;
    private List<StreetListResponse> list;

    public StreetListResponse() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSubscribed() {
        return isSubscribe == 1;
    }

    public List<StreetListResponse> getList() {
        return list;
    }
}
