/*
 * One item of the user's collection (favourites) of news: its id, title, collection time, and the
 * content type and list pattern that open it.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionBean {
    private int contentType;
    private int mListpattern;
    private String title;
    private String createtime;
    private String id;

    public CollectionBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getContentType() {
        return contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }
}
