/*
 * One exam special in its list: its title; url opens it.
 */
package com.dravator.basic.dao.model.response.user;

public class ExamSpecialBean {
    private String title;
    public String url;

    public ExamSpecialBean() {
    }

    public String getTitle() {
        return title;
    }
}
