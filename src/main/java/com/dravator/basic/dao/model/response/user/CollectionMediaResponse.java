/*
 * One page of the user's collected media-account content.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CollectionMediaResponse extends BaseResponse {
    private List<CollectionMediaBean> list;

    public CollectionMediaResponse() {
    }

    public List<CollectionMediaBean> getList() {
        return list;
    }
}
