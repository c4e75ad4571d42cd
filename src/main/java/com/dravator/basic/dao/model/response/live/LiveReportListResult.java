/*
 * One page of a news live's reports (its timeline): each report's text and the time it was posted.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LiveReportListResult extends BaseResponse {

    private List<Report> list;

    public LiveReportListResult() {
    }

    public List<Report> getList() {
        return list;
    }

    /** One report of the timeline. */
    public static class Report {
        private String content;
        private String createtime;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
