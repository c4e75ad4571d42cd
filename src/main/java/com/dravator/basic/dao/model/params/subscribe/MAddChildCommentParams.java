/*
 * Parameters for replying to a comment on media content: the reply text, the content id, the id of
 * the comment replied to and the id of the first-level comment the thread belongs to. getMap adds
 * content, contentId, replyId and firstCommentId to the map the parent builds, leaving out
 * content, contentId, replyId and firstCommentId when empty. The Parcel data carries content,
 * contentId, replyId and firstCommentId in that order after the parent's data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MAddChildCommentParams extends BaseParam {

    private String content;
    private String contentId;
    private String replyId;
    private String firstCommentId;

    public MAddChildCommentParams() {
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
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
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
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
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
    }

    public MAddChildCommentParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentId = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
    }

    public static final Creator<MAddChildCommentParams> CREATOR = new Creator<MAddChildCommentParams>() {
        @Override
        public MAddChildCommentParams createFromParcel(Parcel source) {
            return new MAddChildCommentParams(source);
        }

        @Override
        public MAddChildCommentParams[] newArray(int size) {
            return new MAddChildCommentParams[size];
        }
    };
}
