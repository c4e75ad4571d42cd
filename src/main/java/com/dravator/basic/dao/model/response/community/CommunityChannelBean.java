/*
 * A board (plate) of the community circle: its code, name and the page style its screen uses.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityChannelBean extends BaseResponse {
    private String code;
    private String name;
    private int pageStyle;
    /** The plates of a community (getChildPlates). */
    private java.util.List<CommunityChannelBean> list;

    public CommunityChannelBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public java.util.List<CommunityChannelBean> getList() {
        return list;
    }

    public int getPageStyle() {
        return pageStyle;
    }
}
