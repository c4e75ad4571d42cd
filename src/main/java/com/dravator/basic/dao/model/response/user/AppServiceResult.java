/*
 * The service groups of the service screen, and level: 1 means one page with all groups, otherwise
 * one tab per group.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AppServiceResult extends BaseResponse {
    private List<ServiceGroupBean> list;
    private int level;

    public AppServiceResult() {
    }

    public List<ServiceGroupBean> getList() {
        return list;
    }

    public int getLevel() {
        return level;
    }
}
