/*
 * One institution of the institution search: its id and name.
 */
package com.dravator.basic.dao.model.others;

public class InstitutionBean {

    private String id;
    private String name;

    public InstitutionBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
