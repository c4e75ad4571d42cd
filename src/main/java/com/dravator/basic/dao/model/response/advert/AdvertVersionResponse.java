/*
 * The version of the start-screen adverts, which tells whether they must be loaded again.
 */
package com.dravator.basic.dao.model.response.advert;

import com.dravator.basic.common.base.BaseResponse;

public class AdvertVersionResponse extends BaseResponse {
    public AdvertVersionResponse() {
    }
}
