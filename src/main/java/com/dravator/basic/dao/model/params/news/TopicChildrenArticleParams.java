/*
 * Parameters for one page of the articles in a topic group: the group id and paging, plus the
 * group's JSON file path and version for the prepared list. getMap adds groupId, pageNum and
 * pageSize to the map the parent builds, leaving out groupId when it is empty. The Parcel data
 * carries groupId, pageNum, pageSize, groupJsonPath and version in that order after the parent's
 * data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicChildrenArticleParams extends BaseParam {

    private String groupId;
    private int pageNum;
    private int pageSize;
    private String groupJsonPath;
    private long version;

    public TopicChildrenArticleParams() {
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getGroupJsonPath() {
        return this.groupJsonPath;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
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
        dest.writeString(this.groupId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.groupJsonPath);
        dest.writeLong(this.version);
    }

    public TopicChildrenArticleParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.groupJsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Creator<TopicChildrenArticleParams> CREATOR = new Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel source) {
            return new TopicChildrenArticleParams(source);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };
}
