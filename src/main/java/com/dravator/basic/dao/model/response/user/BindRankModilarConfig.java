/*
 * The setting of the street ranking: whether it is on (enabled 1) and the image laid over the home
 * screen to invite the user to bind a street.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class BindRankModilarConfig extends BaseResponse {
    private int enabled;
    private String coverLayerImage;

    public BindRankModilarConfig() {
    }

    public int getEnabled() {
        return enabled;
    }

    public String getCoverLayerImage() {
        return coverLayerImage;
    }
}
