/*
 * One politics article in a list: id, title, creation time and the URL of its page.
 */
package com.dravator.basic.dao.model.response.politics;

public class PoliticContentBean {
    private String id;
    private String title;
    private String createtime;
    private String shareUrl;

    public PoliticContentBean() {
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

    public String getShareUrl() {
        return shareUrl;
    }
}
