/*
 * The services of a service page without groups.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ServiceNoChildResult extends BaseResponse {
    private List<ServiceBean> list;

    public ServiceNoChildResult() {
    }

    public List<ServiceBean> getList() {
        return list;
    }
}
