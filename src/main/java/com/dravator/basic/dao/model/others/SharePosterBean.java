/*
 * Holds the share info for one poster item and reports its list item type, so a typed list can
 * pick a big or small picture layout.
 */
package com.dravator.basic.dao.model.others;

import app.typed.BaseItem;

public class SharePosterBean implements BaseItem {
    public static final int TYPE_BIG_PIC = 1;
    public static final int TYPE_SMALL_PIC = 2;
    private boolean isBig;
    private ShareInfo shareInfo;

    @Override
    public int getItemType() {
        // A poster marked big gives type 1. Any other poster, including one whose flag was never
        // set, gives type 2.
        if (isBig()){
            return TYPE_BIG_PIC;
        }

        return TYPE_SMALL_PIC;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
