/*
 * One politics question in a list: id, title, creation time, the kind (politicType 1 question,
 * 2 complaint with complainName, 3 handled by the unit handleUnitName) and the handling state
 * (handleState 1 handled).
 */
package com.dravator.basic.dao.model.response.politics;

public class QaBean {
    private String id;
    private String title;
    private String createtime;
    private int politicType;
    private String complainName;
    private String handleUnitName;
    private int handleState;

    public QaBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getPoliticType() {
        return politicType;
    }

    public String getComplainName() {
        return complainName;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public int getHandleState() {
        return handleState;
    }
}
