/*
 * The comments on a community post: the reply is one page (list) of entries of this same type (a
 * comment: its id, text, writer, praise count and whether the user praised it), with
 * the total count.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NeighborDetailedBean extends BaseResponse {
    private List<NeighborDetailedBean> list;
    private int total;
    private String id;
    private String content;
    private String userName;
    private int praiseCount;
    private int isPraise;

    public NeighborDetailedBean() {
    }

    public List<NeighborDetailedBean> getList() {
        return list;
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

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isPraised() {
        return isPraise == 1;
    }

    /** The praise shown at once after a tap (count and mark). */
    public void setPraised(boolean praised) {
        praiseCount += praised == isPraised() ? 0 : praised ? 1 : -1;
        isPraise = praised ? 1 : 0;
    }

    public int getTotal() {
        return total;
    }
}
