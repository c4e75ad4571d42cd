/*
 * The points summary of the personal centre of the HZ sites, the payload of a BaseResponse3: the
 * points the user can still use.
 */
package com.dravator.basic.dao.model.response.news;

public class AddIntegralHZResponse {

    private int availableScore;

    public AddIntegralHZResponse() {
    }

    public int getAvailableScore() {
        return availableScore;
    }
}
