/*
 * The kinds of problems a report can be filed under; the screens hand them on whole.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorQuestionTypeData {
    public PriraLorQuestionTypeData() {
    }
}
