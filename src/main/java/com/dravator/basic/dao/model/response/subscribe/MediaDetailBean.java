/*
 * The detail of the media account the user is registering; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class MediaDetailBean extends BaseResponse {
    public MediaDetailBean() {
    }
}
