/*
 * One page of a media account's content grouped by date (MediaGatherBean), with the number of pages.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MediaContentListGatherResult extends BaseResponse {
    private List<MediaGatherBean> data;
    private int pages;

    public MediaContentListGatherResult() {
    }

    public List<MediaGatherBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }
}
