/*
 * The complaint types a politics question can have.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetCodeListResponse extends BaseResponse {
    private List<CodeListBean> list;

    public GetCodeListResponse() {
    }

    public List<CodeListBean> getList() {
        return list;
    }
}
