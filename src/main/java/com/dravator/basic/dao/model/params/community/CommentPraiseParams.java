/*
 * Request parameters for adding or removing a praise on a neighborhood comment: the comment id and
 * the user id. getMap adds both to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Identifies one comment and one user for a praise request. getMap lets BaseParam fill the shared
 * map and then adds commentId and userId only when they are set. writeToParcel and the Parcel
 * constructor carry both strings after the parent's data, in the same order.
 */
public class CommentPraiseParams extends BaseParam {

    private String commentId;
    private String userId;

    public CommentPraiseParams() {
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // isEmpty covers null and "", so either id can be left out of the request; the code does
        // not require either one to be present.
        if (!TextUtils.isEmpty(commentId)) {
            map.put("commentId", commentId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // commentId is written before userId, and the constructor reads them in that order; if the
        // two disagree, the ids come back swapped.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentId);
        dest.writeString(this.userId);
    }

    public CommentPraiseParams(Parcel in) {
        super(in);
        this.commentId = in.readString();
        this.userId = in.readString();
    }

    /**
     * CREATOR lets Android rebuild the object, for example from an Intent extra, by calling the
     * Parcel constructor.
     */
    public static final Creator<CommentPraiseParams> CREATOR = new Creator<CommentPraiseParams>() {
        @Override
        public CommentPraiseParams createFromParcel(Parcel source) {
            return new CommentPraiseParams(source);
        }

        @Override
        public CommentPraiseParams[] newArray(int size) {
            return new CommentPraiseParams[size];
        }
    };
}
