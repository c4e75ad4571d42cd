/*
 * One exam in the exam list; ryredirect is the link that opens it.
 */
package com.dravator.basic.dao.model.response.user;

public class ExamBean {
    public String ryredirect;

    public ExamBean() {
    }
}
