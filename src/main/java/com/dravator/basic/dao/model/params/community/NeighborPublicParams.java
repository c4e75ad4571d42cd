/*
 * Request parameters for publishing a neighborhood post: the community and plate it goes to, its
 * text (in the map) and the paths of its pictures (sent as files), besides BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Carries a new post's target and text in the map, and its picture paths only in the parcel, not
 * in the map. Unlike the other params, getMap puts its three keys with no emptiness check.
 */
public class NeighborPublicParams extends BaseParam {

    public String communityId;
    public String plateCode;
    public String content;
    /**
     * Initialized here, so it is non-null unless a caller assigns null; the Parcel constructor
     * fills this same list.
     */
    public java.util.ArrayList<String> images = new java.util.ArrayList<>();

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is put even when its value is null, because HashMap accepts null values, so an
        // unset field still sends its key.
        map.put("communityId", communityId);
        map.put("plateCode", plateCode);
        map.put("content", content);
        return map;
    }

    public NeighborPublicParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(communityId);
        dest.writeString(plateCode);
        dest.writeString(content);
        // The image paths are written after the three strings, and the constructor reads them back
        // in the same position.
        dest.writeStringList(images);
    }

    public NeighborPublicParams(Parcel in) {
        super(in);
        communityId = in.readString();
        plateCode = in.readString();
        content = in.readString();
        // Field initializers run right after super(in), so images already holds an empty list when
        // it is filled here.
        in.readStringList(images);
    }

    public static final Creator<NeighborPublicParams> CREATOR = new Creator<NeighborPublicParams>() {
        @Override
        public NeighborPublicParams createFromParcel(Parcel source) {
            return new NeighborPublicParams(source);
        }

        @Override
        public NeighborPublicParams[] newArray(int size) {
            return new NeighborPublicParams[size];
        }
    };
}
