/*
 * Holds paging parameters for a topic list, with an optional search keyword. getMap adds the page
 * number and page size as strings to the inherited map. It adds the keyword only when StringUtils
 * reports it non-empty. The parcel methods write and read pageNum, pageSize and keyword in that
 * order after the parent's data, so writeToParcel and the Parcel constructor must change together.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;

import util.StringUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class TopicListParams extends BaseParam {


    /**
     * pageNum : 第几页
     * pageSize : 每页展示的数量
     */

    private int pageNum;
    private int pageSize;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both paging values are always sent, and unset ones go out as "0"; page 2 with size 20
        // gives "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Leaving keyword unset drops the key rather than sending an empty value.
        if (!StringUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    public TopicListParams() {
    }

    public TopicListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    public static final Creator<TopicListParams> CREATOR = new Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
