/*
 * The search words suggested for what the user has typed.
 */
package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SearchKeywordResponse extends BaseResponse {
    private List<String> data;

    public SearchKeywordResponse() {
    }

    public List<String> getData() {
        return data;
    }
}
