/*
 * The groups of communities (a street's): each entry, of this same type, has its id and name.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class StreetGroupListResponse extends BaseResponse {
    private String id;
    private String name;
    private List<StreetGroupListResponse> list;

    public StreetGroupListResponse() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StreetGroupListResponse> getList() {
        return list;
    }
}
