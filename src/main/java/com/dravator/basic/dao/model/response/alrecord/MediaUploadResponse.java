/*
 * The reply to uploading a short video: data holds the URL the video can now be played from.
 */
package com.dravator.basic.dao.model.response.alrecord;

import com.dravator.basic.common.base.BaseResponse;

public class MediaUploadResponse extends BaseResponse {
    private DataBean data;

    public MediaUploadResponse() {
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The uploaded file.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
