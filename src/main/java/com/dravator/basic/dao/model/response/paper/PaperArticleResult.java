/*
 * One newspaper article; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.paper;

import com.dravator.basic.common.base.BaseResponse;

public class PaperArticleResult extends BaseResponse {
    public PaperArticleResult() {
    }
}
