/*
 * The reply to a group account login: the id of the user it logged in.
 */
package com.dravator.basic.dao.model.response.group;

import com.dravator.basic.common.base.BaseResponse;

public class GroupLoginBean extends BaseResponse {
    private String id;

    public GroupLoginBean() {
    }

    public String getId() {
        return id;
    }
}
