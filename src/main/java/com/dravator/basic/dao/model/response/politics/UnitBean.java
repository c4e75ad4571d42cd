/*
 * A unit that handles politics questions: its id and name.
 */
package com.dravator.basic.dao.model.response.politics;

public class UnitBean {
    private String id;
    private String name;

    public UnitBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
