/*
 * The reply of the automatic text review of a comment before it is posted: data holds the label the
 * review gave the text and the sensitive keywords it found, which the comment is then posted with.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class TXSmartAuditResponse extends BaseResponse {
    private DataBean data;

    public TXSmartAuditResponse() {
    }

    public DataBean getData() {
        return data;
    }

    /**
     * What the review found: its label for the text and all keywords it matched, joined.
     */
    public static class DataBean {
        private String label;
        private String allKeywords;

        public String getLabel() {
            return label;
        }

        public String getAllKeywords() {
            return allKeywords;
        }
    }
}
