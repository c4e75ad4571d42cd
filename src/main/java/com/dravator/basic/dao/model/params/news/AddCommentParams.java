/*
 * Parameters for posting a comment on a content item: the text, the content id and, for a reply,
 * the id of the comment replied to and of the first-level comment that heads the thread. getMap
 * adds txt, contentId, replyId and firstCommentId to the map the parent builds, leaving out txt,
 * contentId, replyId and firstCommentId when empty. The Parcel data carries txt, contentId,
 * replyId and firstCommentId in that order after the parent's data, and the Parcel constructor
 * reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddCommentParams extends BaseParam {

    private String txt;
    private String contentId;
    private String replyId;
    private String firstCommentId;

    public AddCommentParams() {
    }

    public String getTxt() {
        return this.txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getFirstCommentId() {
        return this.firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(txt)) {
            map.put("txt", txt);
        }
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        if (!TextUtils.isEmpty(replyId)) {
            map.put("replyId", replyId);
        }
        if (!TextUtils.isEmpty(firstCommentId)) {
            map.put("firstCommentId", firstCommentId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.txt);
        dest.writeString(this.contentId);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
    }

    public AddCommentParams(Parcel in) {
        super(in);
        this.txt = in.readString();
        this.contentId = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
    }

    public static final Creator<AddCommentParams> CREATOR = new Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel source) {
            return new AddCommentParams(source);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };
}
