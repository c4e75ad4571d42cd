/*
 * Progress and outcome of an upload to object storage (OssUploader, PlayerMonitor): index is the
 * position of the file in the batch. onConfigFailure is called when no upload config could be had,
 * onSuccess with the local path and the object name the file was stored under.
 */
package com.dravator.basic.dao.wrapper;

public interface OnUploadListener {

    void onSuccess(int index, String localPath, String objectName);

    void onFailure(int index);

    void onConfigFailure();

    void onProgress(int index, long currentSize, long totalSize);
}
