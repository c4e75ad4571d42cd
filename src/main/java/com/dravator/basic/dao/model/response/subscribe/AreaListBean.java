/*
 * The areas a media account can be registered in (list: id and name of each).
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AreaListBean extends BaseResponse {
    public List<Area> list;

    public static class Area {
        public String id;
        public String name;
    }

    public AreaListBean() {
    }
}
