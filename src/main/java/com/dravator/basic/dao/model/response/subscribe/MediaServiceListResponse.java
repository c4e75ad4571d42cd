/*
 * The services a media account can open; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class MediaServiceListResponse extends BaseResponse {
    public MediaServiceListResponse() {
    }
}
