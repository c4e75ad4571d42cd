/*
 * An activity card posted in a news live's chat: id, title, the activity's name, text, type and
 * application, the content type, source, cover, URL, the poster's head image and the time.
 */
package com.dravator.basic.dao.model.response.live;

public class ActivityInfoBean {
    private String id;
    private String title;
    private String actName;
    private String actText;
    private String activityType;
    private String application;
    private String contentType;
    private String source;
    private String coverImg;
    private String url;
    private String headImg;
    private String createtime;

    public ActivityInfoBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActText(String actText) {
        this.actText = actText;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
