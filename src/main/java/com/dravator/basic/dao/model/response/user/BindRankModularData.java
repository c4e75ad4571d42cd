/*
 * The street the user has bound to, as the ranking part keeps it: the street's id, name and alias,
 * the id of its ranking configuration and the binding state (3 means not bound). The app keeps the
 * last one in its local cache as JSON.
 */
package com.dravator.basic.dao.model.response.user;

public class BindRankModularData {
    private String rankModilarId;
    private String rankModilarName;
    private String alias;
    private String rankModilarConfigId;
    private int state;

    public BindRankModularData() {
    }

    public String getRankModilarId() {
        return rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public String getAlias() {
        return alias;
    }

    public String getRankModilarConfigId() {
        return rankModilarConfigId;
    }

    public int getState() {
        return state;
    }
}
