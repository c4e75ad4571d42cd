/*
 * The profile of a media account; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class MediaInfoResult extends BaseResponse {
    public MediaInfoResult() {
    }
}
