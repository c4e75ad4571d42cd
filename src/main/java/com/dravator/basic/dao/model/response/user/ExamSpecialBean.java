/*
 * One exam special in its list; url opens it.
 */
package com.dravator.basic.dao.model.response.user;

public class ExamSpecialBean {
    public String url;

    public ExamSpecialBean() {
    }
}
