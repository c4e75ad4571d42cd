/*
 * The channels of a foot tab or of a parent channel, as the channel list JSON or API returns them:
 * the parent's id and code (alias), the version of the list, whether sub-channels show, and the
 * channels. The child-channel API returns them under children; the data layer moves them into list
 * so callers read one place. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class ChannelListResult extends BaseResponse {

    private String id;
    private String alias;
    private long version;
    private int isShowSub;
    private List<ChannelBean> list;
    private List<ChannelBean> children;

    public ChannelListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChannelListResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.alias = in.readString();
        this.version = in.readLong();
        this.isShowSub = in.readInt();
        this.list = in.readArrayList(ChannelBean.class.getClassLoader());
        this.children = in.readArrayList(ChannelBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public long getVersion() {
        return version;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public List<ChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.alias);
        dest.writeLong(this.version);
        dest.writeInt(this.isShowSub);
        dest.writeList(this.list);
        dest.writeList(this.children);
    }

    public static final Creator<ChannelListResult> CREATOR = new Creator<ChannelListResult>() {
        @Override
        public ChannelListResult createFromParcel(Parcel source) {
            return new ChannelListResult(source);
        }

        @Override
        public ChannelListResult[] newArray(int size) {
            return new ChannelListResult[size];
        }
    };
}
