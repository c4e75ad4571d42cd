/*
 * A video the user picked for a page: its encoded data (videoImg) and its length in bytes.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class JsVideoFile {

    public String videoImg;
    public long videoLength;

    public JsVideoFile() {
    }

    public JsVideoFile(String videoImg, long videoLength) {
        this.videoImg = videoImg;
        this.videoLength = videoLength;
    }
}
