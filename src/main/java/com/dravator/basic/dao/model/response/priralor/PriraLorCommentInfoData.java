/*
 * The comments of a civic case: the reply is a list of entries of this same type, each with its
 * id, text and writer.
 */
package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

public class PriraLorCommentInfoData {
    private String id;
    private String content;
    private String userName;
    private List<PriraLorCommentInfoData> list;

    public PriraLorCommentInfoData() {
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public List<PriraLorCommentInfoData> getList() {
        return list;
    }
}
