/*
 * The page the user opens already logged in: the repository puts the raw reply text into
 * responseStr and marks the result as OK when the request succeeded.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.CommonResponse;

public class AutoLoginUrlResult extends CommonResponse {
    private String responseStr;

    public AutoLoginUrlResult() {
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }
}
