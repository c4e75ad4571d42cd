/*
 * The groups a media account can be certified into.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AuthGroupListBean extends BaseResponse {
    private List<MediaInfoGroupsBean> list;

    public AuthGroupListBean() {
    }

    public List<MediaInfoGroupsBean> getList() {
        return list;
    }
}
