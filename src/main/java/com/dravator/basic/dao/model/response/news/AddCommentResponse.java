/*
 * The reply of posting a comment on a content: its status and message, and the comment as the
 * server keeps it (data), which the comment sheet adds to its list. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class AddCommentResponse extends BaseResponse {

    private CommentBean data;


    public AddCommentResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AddCommentResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(CommentBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public CommentBean getData() {
        return data;
    }

    public static final Creator<AddCommentResponse> CREATOR = new Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel source) {
            return new AddCommentResponse(source);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
