/*
 * One page of the comments of a content: the comments with their replies and the paging
 * figures. A placeholder built with false stands for a list that did not load. Parcelable after
 * the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class CommentListResult extends BaseResponse {

    private List<CommentBean> list;
    private int total;
    private int pageNum;
    private int pages;

    public CommentListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CommentListResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(CommentBean.class.getClassLoader());
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * A placeholder list; success is its _success flag, false for a list that did not load.
     */
    public CommentListResult(boolean success) {
        this._success = success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    public static final Creator<CommentListResult> CREATOR = new Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel source) {
            return new CommentListResult(source);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
