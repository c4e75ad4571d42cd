/*
 * A style card of a news list: a block with its own title, description, logo (a URL, or logoRes
 * for a card the app builds) and header picture, a kind (cardType), the channel it belongs to and
 * the JSON file of its full list, and its items (contentList) or, for a recommendation card, its
 * cloud recommendations. Parcelable, as the card's own screens receive it through ARouter; the
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class StyleCardBean implements Parcelable {

    private String id;
    private String title;
    private String description;
    private String logo;
    /**
     * Drawable of a card the app builds itself; 0 for a server card.
     */
    private int logoRes;
    private String headImg;
    /**
     * 1 the regular card; 4 the recommended media accounts.
     */
    private int cardType;
    private String channelId;
    private String fromChannelName;
    private String jsonPath;
    /**
     * 1 when the card belongs to a substation.
     */
    private int isSubstation;
    private List<NewsItemBean> contentList;
    private List<CloudRctBean> cloudRctmentBeans;

    public StyleCardBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected StyleCardBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.logo = in.readString();
        this.logoRes = in.readInt();
        this.headImg = in.readString();
        this.cardType = in.readInt();
        this.channelId = in.readString();
        this.fromChannelName = in.readString();
        this.jsonPath = in.readString();
        this.isSubstation = in.readInt();
        this.contentList = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.cloudRctmentBeans = in.readArrayList(CloudRctBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public boolean isSubstation() {
        return isSubstation == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.logo);
        dest.writeInt(this.logoRes);
        dest.writeString(this.headImg);
        dest.writeInt(this.cardType);
        dest.writeString(this.channelId);
        dest.writeString(this.fromChannelName);
        dest.writeString(this.jsonPath);
        dest.writeInt(this.isSubstation);
        dest.writeList(this.contentList);
        dest.writeList(this.cloudRctmentBeans);
    }

    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel source) {
            return new StyleCardBean(source);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
