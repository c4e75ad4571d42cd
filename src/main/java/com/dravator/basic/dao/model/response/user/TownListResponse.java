/*
 * The streets the user can bind to.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TownListResponse extends BaseResponse {
    private List<RankModilarData> list;

    public TownListResponse() {
    }

    public List<RankModilarData> getList() {
        return list;
    }
}
