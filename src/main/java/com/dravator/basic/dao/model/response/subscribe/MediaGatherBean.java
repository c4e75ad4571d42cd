/*
 * The content a media account published on one date: the date and, for each piece, its MediaBean.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class MediaGatherBean {
    private String datetime;
    private List<ItemBean> list;

    public MediaGatherBean() {
    }

    public String getDatetime() {
        return datetime;
    }

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * One piece of content of the date; data holds it.
     */
    public static class ItemBean {
        private MediaBean data;

        public MediaBean getData() {
            return data;
        }
    }
}
