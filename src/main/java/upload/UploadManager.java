/*
 * Uploads of the user's reports (text, pictures, videos): UploadCallback receives the progress of
 * an upload (bytes sent, total, done) as the request layer's progress listener does.
 */
package upload;

import network.HttpClientManager;

public final class UploadManager {

    private UploadManager() {
    }

    /** Progress of one upload. */
    public interface UploadCallback extends HttpClientManager.UploadProgressListener {
    }
}
