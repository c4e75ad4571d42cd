/*
 * One group of media accounts on the "more media" screen: its name (shown), its code, which the media list of the
 * group is requested by, and whether it is the group picked in the title bar (select).
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MediaGroupItemBean {
    private String code;
    private String name;
    private boolean select;

    public MediaGroupItemBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
