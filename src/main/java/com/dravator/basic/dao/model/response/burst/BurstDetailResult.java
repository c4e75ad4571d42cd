/*
 * The detail of one of the user's breaking-news reports: title, writer, time, text, the review
 * state with the editor's explanation and time, and the attached files.
 */
package com.dravator.basic.dao.model.response.burst;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class BurstDetailResult extends BaseResponse {
    private String title;
    private String userName;
    private String createtime;
    private String content;
    private int state;
    private String checkExplain;
    private String checkTime;
    private List<BurstAttachBean> burstFileList;

    public BurstDetailResult() {
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public String getCheckExplain() {
        return checkExplain;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public List<BurstAttachBean> getBurstFileList() {
        return burstFileList;
    }
}
