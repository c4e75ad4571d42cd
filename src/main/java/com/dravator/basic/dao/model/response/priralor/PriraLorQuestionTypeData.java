/*
 * The question types a civic case can be filed under (each a value with its id).
 */
package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

public class PriraLorQuestionTypeData {
    private List<PriraLorValueData> list;

    public PriraLorQuestionTypeData() {
    }

    public List<PriraLorValueData> getList() {
        return list;
    }
}
