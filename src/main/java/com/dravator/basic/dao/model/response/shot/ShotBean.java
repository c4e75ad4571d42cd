/*
 * One of the user's news tips (shots): id, number, title, text, location, URL, creation time, the
 * review state (1 pending, 2 handled, ...) with the editor's opinion and handling time, the visit
 * count and the attached files.
 */
package com.dravator.basic.dao.model.response.shot;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ShotBean extends BaseResponse {
    private String id;
    private String number;
    private String title;
    private String content;
    private String address;
    private String url;
    private String createtime;
    private int state;
    private String opinion;
    private String dealtime;
    private int visitCount;
    private List<ImageInfo> fileList;

    public ShotBean() {
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getState() {
        return state;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getDealtime() {
        return dealtime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public List<ImageInfo> getFileList() {
        return fileList;
    }
}
