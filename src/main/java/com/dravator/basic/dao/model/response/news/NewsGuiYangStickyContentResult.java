/*
 * The pinned contents of a channel as the sticky-content JSON of the GuiYang sites returns them.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class NewsGuiYangStickyContentResult extends BaseResponse {

    private List<NewsItemBean> list;

    public NewsGuiYangStickyContentResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsGuiYangStickyContentResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(NewsItemBean.class.getClassLoader());
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<NewsGuiYangStickyContentResult> CREATOR = new Creator<NewsGuiYangStickyContentResult>() {
        @Override
        public NewsGuiYangStickyContentResult createFromParcel(Parcel source) {
            return new NewsGuiYangStickyContentResult(source);
        }

        @Override
        public NewsGuiYangStickyContentResult[] newArray(int size) {
            return new NewsGuiYangStickyContentResult[size];
        }
    };
}
