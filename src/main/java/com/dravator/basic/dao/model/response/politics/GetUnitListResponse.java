/*
 * The units a politics question can be addressed to.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetUnitListResponse extends BaseResponse {
    private List<UnitBean> list;

    public GetUnitListResponse() {
    }

    public List<UnitBean> getList() {
        return list;
    }
}
