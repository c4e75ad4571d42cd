/*
 * The reply data of uploading a picture or an attachment for a problem report; the screens hand it
 * on whole.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorUploadFileData {
    public PriraLorUploadFileData() {
    }
}
