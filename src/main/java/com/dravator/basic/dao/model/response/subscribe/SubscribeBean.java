/*
 * A media account in a list: id, name, logo, the verified mark (isVipAuthentication 1) and whether
 * the user follows it (isSubscribe 1), which the lists flip when the user follows or unfollows.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class SubscribeBean {
    private String id;
    private String name;
    private String logo;
    private int isVipAuthentication;
    public int isSubscribe;

    public SubscribeBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }
}
