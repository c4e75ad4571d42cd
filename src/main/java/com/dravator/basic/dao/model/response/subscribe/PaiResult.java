/*
 * One page of short videos (pai), each as a MediaBean.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaiResult extends BaseResponse {
    private List<MediaBean> list;

    public PaiResult() {
    }

    public List<MediaBean> getList() {
        return list;
    }
}
