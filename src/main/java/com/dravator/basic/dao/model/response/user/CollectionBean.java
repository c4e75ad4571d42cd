/*
 * One item of the user's collection (favourites) of news; it is known by its id.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionBean {
    private String id;

    public CollectionBean() {
    }

    public String getId() {
        return id;
    }
}
