/*
 * One channel of the app: its id, name and code (alias, and longCode for a channel nested in
 * others), its kind (channelType and sourceType, e.g. "live", "rft" or "inner"; rftType for radio
 * and TV), the JSON files of its list, carousel, style cards, version and channel info, its icon
 * (thumb) and logo, an outside link, how its sub-channels show, and the state the channel screens
 * keep (index, selected, fixed and default-subscribed flags). Gson fills it from the channel list
 * JSON, and screens build channels of their own. It is also the reply of the single-channel
 * request, hence BaseResponse. Screens pass it in Bundles, singly and as lists, so it is Parcelable
 * after the BaseResponse part; clone gives a shallow copy for the virtual "all" sub-channel.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class ChannelBean extends BaseResponse implements Cloneable, ig.ShortVideoStats {

    private String id;
    private String name;
    private String alias;
    private String longCode;
    private String thumb;
    private String logo;
    private String linkUrl;
    /**
     * 1 a news list, 5 a link to a screen of the app; other values other kinds.
     */
    private int channelType;
    private String sourceType;
    /**
     * 1 TV, 2 radio, 3 and 4 the recharge pages of radio and TV.
     */
    private int rftType;
    private String jsonPath;
    private String carouselJsonPath;
    private String styleCardJsonPath;
    private String versionPath;
    private String channelInfoJsonPath;
    /**
     * 1 keeps the channel in the bar; it cannot be removed.
     */
    private int isFixed;
    /**
     * 1 when the channel is subscribed by default.
     */
    private int isDefaultSub;
    /**
     * 1 shows the sub-channels.
     */
    private int isShowSub;
    /**
     * 1 adds the virtual "all" sub-channel.
     */
    private int isSubShowAll;
    /**
     * 3 shows the sub-channels without the "all" entry.
     */
    private int subChannelShowStyle;
    private List<ChannelBean> subChannelList;
    /**
     * 1 when the channel's list mixes in recommended contents.
     */
    private int openRecommend;
    /**
     * Name of a virtual channel, such as "全部"; empty for a real channel.
     */
    private String virtualName;
    private int index;
    private boolean selected;

    public ChannelBean() {
    }

    public ChannelBean(String thumb, String name) {
        this.thumb = thumb;
        this.name = name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChannelBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.alias = in.readString();
        this.longCode = in.readString();
        this.thumb = in.readString();
        this.logo = in.readString();
        this.linkUrl = in.readString();
        this.channelType = in.readInt();
        this.sourceType = in.readString();
        this.rftType = in.readInt();
        this.jsonPath = in.readString();
        this.carouselJsonPath = in.readString();
        this.styleCardJsonPath = in.readString();
        this.versionPath = in.readString();
        this.channelInfoJsonPath = in.readString();
        this.isFixed = in.readInt();
        this.isDefaultSub = in.readInt();
        this.isShowSub = in.readInt();
        this.isSubShowAll = in.readInt();
        this.subChannelShowStyle = in.readInt();
        this.subChannelList = in.readArrayList(ChannelBean.class.getClassLoader());
        this.openRecommend = in.readInt();
        this.virtualName = in.readString();
        this.index = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    /** Channels are the same channel when their ids are (a copy passed between screens finds its page). */
    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ChannelBean && id != null && id.equals(((ChannelBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLogo() {
        return logo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public void setSubChannelList(List<ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A virtual channel is one the app made up, such as the "all" entry of the sub-channels.
     */
    public boolean isVirtual() {
        return !TextUtils.isEmpty(virtualName);
    }

    /**
     * A channel stays virtual while it has a virtualName, so marking it virtual keeps the name and
     * marking it real drops it.
     */
    public void setVirtual(boolean virtual) {
        if (!virtual) {
            virtualName = null;
        }
    }

    public boolean isOpenRecommend() {
        return openRecommend == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A shallow copy: the sub-channel list is shared with this channel.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.longCode);
        dest.writeString(this.thumb);
        dest.writeString(this.logo);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.channelType);
        dest.writeString(this.sourceType);
        dest.writeInt(this.rftType);
        dest.writeString(this.jsonPath);
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.styleCardJsonPath);
        dest.writeString(this.versionPath);
        dest.writeString(this.channelInfoJsonPath);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.isDefaultSub);
        dest.writeInt(this.isShowSub);
        dest.writeInt(this.isSubShowAll);
        dest.writeInt(this.subChannelShowStyle);
        dest.writeList(this.subChannelList);
        dest.writeInt(this.openRecommend);
        dest.writeString(this.virtualName);
        dest.writeInt(this.index);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
