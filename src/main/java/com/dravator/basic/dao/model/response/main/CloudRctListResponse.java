/*
 * The jobs of the cloud recruitment card. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import java.util.List;

/**
 * readArrayList returns a raw ArrayList, so assigning it to the typed list raises an unchecked
 * warning, which this hides.
 */
@SuppressWarnings("unchecked")
public class CloudRctListResponse extends BaseResponse {

    private List<CloudRctBean> list;

    public CloudRctListResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CloudRctListResponse(Parcel in) {
        super(in);
        // This must come after super(in), because writeToParcel writes the BaseResponse part
        // before the list. CloudRctBean's class loader is passed so the elements can be rebuilt as
        // that type. A null list comes back as null.
        this.list = in.readArrayList(CloudRctBean.class.getClassLoader());
    }

    public List<CloudRctBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, in the same order the Parcel constructor reads it.
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<CloudRctListResponse> CREATOR = new Creator<CloudRctListResponse>() {
        @Override
        public CloudRctListResponse createFromParcel(Parcel source) {
            return new CloudRctListResponse(source);
        }

        @Override
        public CloudRctListResponse[] newArray(int size) {
            return new CloudRctListResponse[size];
        }
    };
}
