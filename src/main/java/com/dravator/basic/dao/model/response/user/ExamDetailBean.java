/*
 * The detail of one exam; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class ExamDetailBean extends BaseResponse {
    public ExamDetailBean() {
    }
}
