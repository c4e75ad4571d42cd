/*
 * A question put to a media account: id, the media's id and site, the text, the recorded question's
 * file, the time asked, the price to hear the answer (0 free), the praise state and count, and the
 * answers (SubscribeQAChildBean) in list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class SubscribeQABean {
    private String id;
    private String mediaId;
    private String siteId;
    private String content;
    private String fileUrl;
    private String createTime;
    private double price;
    private int isPraise;
    private int praiseCount;
    private List<SubscribeQAChildBean> list;

    public SubscribeQABean() {
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public List<SubscribeQAChildBean> getList() {
        return list;
    }
}
