/*
 * One entry of a politics question's thread: qaType 1 the question (politicType 1 question,
 * 2 complaint, 3 letter; isOpen 1 public), 2 an answer by handleUnitName, 3 a follow-up question.
 * It carries the title, text, time, handling state (1 handled, 2 closed), whether the asker was
 * satisfied (satisfy 1), the id of the first entry, the id of the user who wrote the entry and the
 * attached pictures and videos.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;

public class QaDetailBean {
    private String title;
    private String content;
    private String createtime;
    private int qaType;
    private int politicType;
    private int handleState;
    private String handleUnitName;
    private int isOpen;
    private int satisfy;
    private String speakFirstId;
    private String speakUserId;
    private List<AttachBean> picList;
    private List<AttachBean> videoList;

    public QaDetailBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getQaType() {
        return qaType;
    }

    public int getPoliticType() {
        return politicType;
    }

    public int getHandleState() {
        return handleState;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public String getSpeakFirstId() {
        return speakFirstId;
    }

    public String getSpeakUserId() {
        return speakUserId;
    }

    public List<AttachBean> getPicList() {
        return picList;
    }

    public List<AttachBean> getVideoList() {
        return videoList;
    }
}
