/*
 * The reward (appreciation) settings of a piece of content; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class ApperciateBean extends BaseResponse {
    public ApperciateBean() {
    }
}
