/*
 * One page of the user's collected news.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CollectionResponse extends BaseResponse {
    private List<CollectionBean> list;

    public CollectionResponse() {
    }

    public List<CollectionBean> getList() {
        return list;
    }
}
