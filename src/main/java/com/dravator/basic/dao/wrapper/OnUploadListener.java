/*
 * Progress and outcome of an upload to object storage (OssUploader, PlayerMonitor): index is the
 * position of the file in the batch. onConfigFailure is called when no upload config could be had,
 * onSuccess with the object key and the ETag the storage gave back.
 */
package com.dravator.basic.dao.wrapper;

public interface OnUploadListener {

    void onSuccess(int index, String objectKey, String eTag);

    void onFailure(int index);

    void onConfigFailure();

    void onProgress(int index, long currentSize, long totalSize);
}
