/*
 * A user recommended in the circle: id, name, avatar and whether the user follows them (isAttention 1).
 */
package com.dravator.basic.dao.model.response.strait;

public class StraitFriendData {
    public String id;
    private String username;
    private String headimg;
    public int isAttention;

    public StraitFriendData() {
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }
}
