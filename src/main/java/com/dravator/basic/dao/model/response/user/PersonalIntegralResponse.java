/*
 * The user's points summary: the points that can still be spent, the level and the level's name.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PersonalIntegralResponse extends BaseResponse {
    private int availableIntegral;
    private String grade;
    private String gradeName;

    public PersonalIntegralResponse() {
    }

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }
}
