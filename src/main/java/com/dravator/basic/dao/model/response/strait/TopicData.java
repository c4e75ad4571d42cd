/*
 * A topic of the community circle: its id, title, cover and whether it is pinned (isTop 1).
 */
package com.dravator.basic.dao.model.response.strait;

public class TopicData {
    public String id;
    private String title;
    private String coverImg;
    public int isTop;

    public TopicData() {
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
