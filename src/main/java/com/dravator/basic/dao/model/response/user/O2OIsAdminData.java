/*
 * The community admin check: isAdmin and, for an admin, the community's id.
 */
package com.dravator.basic.dao.model.response.user;

public class O2OIsAdminData {
    private boolean isAdmin;
    private long communityId;

    public O2OIsAdminData() {
    }

    public long getCommunityId() {
        return communityId;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
