/*
 * The ranking of the units that answer politics questions, best first.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetQaIndexListResponse extends BaseResponse {
    private List<PoliticIndexBean> list;

    public GetQaIndexListResponse() {
    }

    public List<PoliticIndexBean> getList() {
        return list;
    }

    /**
     * One unit in the ranking: its name and its answer index.
     */
    public static class PoliticIndexBean {
        private String unitName;
        private double qaIndex;

        public String getUnitName() {
            return unitName;
        }

        public double getQaIndex() {
            return qaIndex;
        }
    }
}
