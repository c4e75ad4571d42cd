/*
 * One complaint type of a politics question: the code the new question sends and its name.
 */
package com.dravator.basic.dao.model.response.politics;

public class CodeListBean {
    private String code;
    private String name;

    public CodeListBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
