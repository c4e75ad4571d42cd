/*
 * Parameters for one page of the replies to a comment: the content id, the id of the comment whose
 * replies are wanted (replyId) and paging. Callers may pin the inherited timestamp so later pages
 * line up with the first. getMap adds id, replyId, pageNum and pageSize to the map the parent
 * builds, leaving out id and replyId when empty. The Parcel data carries id, replyId, pageNum and
 * pageSize in that order after the parent's data, and the Parcel constructor reads them back in
 * the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetChildCommentListParams extends BaseParam {

    private String id;
    private String replyId;
    private int pageNum;
    private int pageSize;

    public GetChildCommentListParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(replyId)) {
            map.put("replyId", replyId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.replyId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public GetChildCommentListParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.replyId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetChildCommentListParams> CREATOR = new Creator<GetChildCommentListParams>() {
        @Override
        public GetChildCommentListParams createFromParcel(Parcel source) {
            return new GetChildCommentListParams(source);
        }

        @Override
        public GetChildCommentListParams[] newArray(int size) {
            return new GetChildCommentListParams[size];
        }
    };
}
