/*
 * One exam in the exam list: its title and, in the answers list, the user's score; ryredirect is
 * the link that opens it.
 */
package com.dravator.basic.dao.model.response.user;

public class ExamBean {
    private String title;
    private String score;
    public String ryredirect;

    public ExamBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
