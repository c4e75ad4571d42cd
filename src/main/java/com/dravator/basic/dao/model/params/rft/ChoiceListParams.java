/*
 * Request parameters for the list of selected programs on demand: channel type, an optional channel
 * id and paging. getMap adds them to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Each field is written to the request map on every getMap call except channelId, which is left
 * out when blank; every field, blank or not, is parceled.
 */
public class ChoiceListParams extends BaseParam {

    /**
     * Always sent as "type", so an instance whose setType was never called sends "0".
     */
    private int type;
    /**
     * Optional: a null or empty value keeps the "channelId" key out of the map, yet it is still
     * parceled and may come back as null.
     */
    private String channelId;
    /**
     * Paging goes out unchecked as decimal strings; for example pageNum 2 and pageSize 20 become
     * "2" and "20", and unset values become "0".
     */
    private int pageNum;
    private int pageSize;

    public ChoiceListParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first, and its return value is dropped because the inherited map field is filled
        // and returned here; any key of the same name that the parent put is replaced by the puts
        // below.
        super.getMap();
        map.put("type", String.valueOf(type));
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out.
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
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
        // Parent data is written first and the fields follow in the exact order the Parcel
        // constructor reads them, so reordering only one side misreads every later value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.channelId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public ChoiceListParams(Parcel in) {
        // Must read the parent's data before this class's fields, mirroring writeToParcel.
        super(in);
        this.type = in.readInt();
        this.channelId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ChoiceListParams> CREATOR = new Creator<ChoiceListParams>() {
        @Override
        public ChoiceListParams createFromParcel(Parcel source) {
            return new ChoiceListParams(source);
        }

        @Override
        public ChoiceListParams[] newArray(int size) {
            // The returned array holds only nulls until it is filled.
            return new ChoiceListParams[size];
        }
    };
}
