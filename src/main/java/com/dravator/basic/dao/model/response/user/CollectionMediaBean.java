/*
 * One collected piece of media-account content; it is known by its id.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionMediaBean {
    private String id;

    public CollectionMediaBean() {
    }

    public String getId() {
        return id;
    }
}
