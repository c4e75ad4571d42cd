/*
 * The start-screen adverts; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.advert;

import com.dravator.basic.common.base.BaseResponse;

public class AdvertResponse extends BaseResponse {
    public AdvertResponse() {
    }
}
