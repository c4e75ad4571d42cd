/*
 * The reply of the client template request: the site's configuration and theme (an AppTheme)
 * under "data", with the common status and message. The data layer stores a successful reply in
 * its cache and AppThemeInstance reads the theme from there. Only the BaseResponse part travels in
 * a Parcel; the theme itself is read from the cache, not passed between screens.
 */
package com.dravator.basic.dao.model.response.config;

import com.dravator.basic.common.base.BaseResponse;

public class AppConfigBean extends BaseResponse {

    private AppTheme data;

    public AppTheme getData() {
        return data;
    }
}
