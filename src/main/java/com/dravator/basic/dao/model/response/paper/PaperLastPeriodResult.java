/*
 * The latest issues of the newspapers, newest first.
 */
package com.dravator.basic.dao.model.response.paper;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaperLastPeriodResult extends BaseResponse {
    private List<LastPeriodBean> list;

    public PaperLastPeriodResult() {
    }

    public List<LastPeriodBean> getList() {
        return list;
    }
}
