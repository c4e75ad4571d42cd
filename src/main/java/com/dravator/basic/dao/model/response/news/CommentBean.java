/*
 * One comment of a content, or one reply under a comment: who wrote it (username, head image,
 * region), when, its text (content, and txt for a text the list shows instead, such as the "all
 * replies" row), the state of its review, its praise count and whether the user praised it, the
 * comment it answers (replyId, replyUsername) and the first comment of its thread, the number of
 * replies and the replies themselves, and the content it belongs to (id, type, list layout and
 * title). The comment lists also keep their expand state in it. Gson fills it from the comment
 * list JSON. Parcelable, as it travels inside the comment list and the news detail; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class CommentBean implements Parcelable {

    private String id;
    private String username;
    private String headImg;
    private String region;
    private String createTime;
    private String content;
    private String txt;
    /**
     * 1 while the comment waits for review.
     */
    private int state;
    private int praiseNum;
    private int isPraise;
    private String replyId;
    private String replyUsername;
    /**
     * Empty for a first-level comment.
     */
    private String firstCommentId;
    private int childNum;
    private List<CommentBean> list;
    private String contentId;
    private int contentType;
    private int mListpattern;
    private String originalTitle;
    private boolean hasExpand;
    private boolean viewAllReplies;
    private boolean expand;

    public CommentBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CommentBean(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.headImg = in.readString();
        this.region = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.txt = in.readString();
        this.state = in.readInt();
        this.praiseNum = in.readInt();
        this.isPraise = in.readInt();
        this.replyId = in.readString();
        this.replyUsername = in.readString();
        this.firstCommentId = in.readString();
        this.childNum = in.readInt();
        this.list = in.readArrayList(CommentBean.class.getClassLoader());
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.originalTitle = in.readString();
        this.hasExpand = in.readByte() != 0;
        this.viewAllReplies = in.readByte() != 0;
        this.expand = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRegion() {
        return region;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getState() {
        return state;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public boolean isViewAllReplies() {
        return viewAllReplies;
    }

    public void setViewAllReplies(boolean viewAllReplies) {
        this.viewAllReplies = viewAllReplies;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    /**
     * Replaces the replies, like setList.
     */
    public void setChildList(List<CommentBean> childList) {
        this.list = childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.headImg);
        dest.writeString(this.region);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.txt);
        dest.writeInt(this.state);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isPraise);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUsername);
        dest.writeString(this.firstCommentId);
        dest.writeInt(this.childNum);
        dest.writeList(this.list);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.originalTitle);
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.viewAllReplies ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
