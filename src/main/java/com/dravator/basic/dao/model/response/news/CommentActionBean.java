/*
 * What the comment screen of a media account content needs and hands back: the content's id,
 * its comment switches (isComment, isShield, ischeck), the comment total, the media content itself,
 * the position of the entry in the list that opened the screen and the last comment reply. The
 * screens pass it in Intents, so it is Parcelable; the Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class CommentActionBean implements Parcelable {

    private String id;
    /**
     * 0 turns commenting off.
     */
    private int isComment;
    /**
     * 1 hides the comments.
     */
    private int isShield;
    private int ischeck;
    private int commentTotal;
    private MediaBean mediaBean;
    private int position;
    private MNewsCommentResponse mNewsCommentResponse;

    public CommentActionBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CommentActionBean(Parcel in) {
        this.id = in.readString();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.commentTotal = in.readInt();
        this.mediaBean = (MediaBean) in.readValue(MediaBean.class.getClassLoader());
        this.position = in.readInt();
        this.mNewsCommentResponse = (MNewsCommentResponse) in.readValue(MNewsCommentResponse.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return mNewsCommentResponse;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse mNewsCommentResponse) {
        this.mNewsCommentResponse = mNewsCommentResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.commentTotal);
        dest.writeValue(this.mediaBean);
        dest.writeInt(this.position);
        dest.writeValue(this.mNewsCommentResponse);
    }

    public static final Creator<CommentActionBean> CREATOR = new Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel source) {
            return new CommentActionBean(source);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
