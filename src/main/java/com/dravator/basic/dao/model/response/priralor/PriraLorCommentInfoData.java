/*
 * The user's rating of how a problem report was handled; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorCommentInfoData {
    public PriraLorCommentInfoData() {
    }
}
