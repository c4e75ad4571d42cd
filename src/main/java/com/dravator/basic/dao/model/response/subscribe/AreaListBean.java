/*
 * The areas a media account can be registered in; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class AreaListBean extends BaseResponse {
    public AreaListBean() {
    }
}
