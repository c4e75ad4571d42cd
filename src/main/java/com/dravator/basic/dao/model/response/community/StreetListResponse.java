/*
 * The communities (streets) the user follows, or those of a group; the screens hand the reply on.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class StreetListResponse extends BaseResponse {
    public StreetListResponse() {
    }
}
