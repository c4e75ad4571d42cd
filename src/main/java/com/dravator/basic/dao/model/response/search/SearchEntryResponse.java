/*
 * The search entries of the search screen; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;

public class SearchEntryResponse extends BaseResponse {
    public SearchEntryResponse() {
    }
}
