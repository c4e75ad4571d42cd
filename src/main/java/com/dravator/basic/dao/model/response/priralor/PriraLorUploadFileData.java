/*
 * An uploaded picture or attachment of a civic case: its address.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorUploadFileData {
    private String url;

    public PriraLorUploadFileData() {
    }

    public String getUrl() {
        return url;
    }
}
