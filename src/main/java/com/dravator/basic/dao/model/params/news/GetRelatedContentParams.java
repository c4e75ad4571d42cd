/*
 * Holds the request parameters for fetching content related to one item: the content id, its type
 * and how many items to show. getMap starts from the map the parent returns and adds these values
 * as strings. writeToParcel, the Parcel constructor and CREATOR let the object pass between
 * Android components. The fields must be written and read in the same order, id, contentType and
 * itemNumber, after the parent's own data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetRelatedContentParams extends BaseParam {

    /**
     * 内容id
     */
    private String id;
    /**
     * 内容类型
     */
    private int contentType;
    /**
     * 展示个数
     */
    private int itemNumber;

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Reassigns the inherited map to what the parent returns, so the entries below go into
        // that map.
        map = super.getMap();
        // id is left out entirely when it is null or empty; TextUtils.isEmpty treats both cases
        // the same.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        // Both ints are always sent, and an unset field goes out as "0"; contentType 3 becomes
        // "3".
        map.put("contentType", String.valueOf(contentType));
        map.put("itemNumber", String.valueOf(itemNumber));
        return map;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data comes first, so the Parcel constructor must call super(in) before it
        // reads these three fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.itemNumber);
    }

    public GetRelatedContentParams() {
    }

    public GetRelatedContentParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.itemNumber = in.readInt();
    }

    public static final Creator<GetRelatedContentParams> CREATOR = new Creator<GetRelatedContentParams>() {
        @Override
        public GetRelatedContentParams createFromParcel(Parcel source) {
            return new GetRelatedContentParams(source);
        }

        @Override
        public GetRelatedContentParams[] newArray(int size) {
            return new GetRelatedContentParams[size];
        }
    };
}
