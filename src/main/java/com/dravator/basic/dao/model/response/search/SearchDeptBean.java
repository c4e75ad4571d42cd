/*
 * A department found by the department search: id, name and creation time, which its detail page's
 * address is built from.
 */
package com.dravator.basic.dao.model.response.search;

public class SearchDeptBean {
    private String id;
    private String name;
    private String createTime;

    public SearchDeptBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }
}
