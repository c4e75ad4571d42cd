/*
 * The user's media account applications; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class ApplyRecordListBean extends BaseResponse {
    public ApplyRecordListBean() {
    }
}
