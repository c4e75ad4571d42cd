/*
 * Wraps a request body (a multipart upload) and reports to an upload listener how many bytes have
 * been written of the total while it is sent, and when the whole body has gone out.
 */
package progress;

import java.io.IOException;

import network.HttpClientManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class MultipartRequest extends RequestBody {

    private final RequestBody body;
    private final HttpClientManager.UploadProgressListener listener;

    public MultipartRequest(RequestBody body, HttpClientManager.UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(counting(sink, total));
        body.writeTo(counting);
        counting.flush();
        if (listener != null) {
            listener.onProgress(total, total, true);
        }
    }

    private Sink counting(Sink delegate, final long total) {
        return new ForwardingSink(delegate) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null && written < total) {
                    listener.onProgress(written, total, false);
                }
            }
        };
    }
}
