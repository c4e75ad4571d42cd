/*
 * The chat sign-in data the server hands a viewer before joining a live room's chat: the user id,
 * token and account id for the chat SDK, and an encrypted address of the chat server in url.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveUserSigBean extends BaseResponse {
    private DataBean data;

    public NewsLiveUserSigBean() {
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The sign-in values inside the reply's data object.
     */
    public static class DataBean {
        private String userId;
        private String token;
        private String accid;
        /**
         * Encrypted chat server address; the live screens decrypt it with the device id.
         */
        private String url;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getAccid() {
            return accid;
        }

        public String getUrl() {
            return url;
        }
    }
}
