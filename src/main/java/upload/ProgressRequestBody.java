/*
 * A request body that reports its upload progress: it sends the wrapped body unchanged and tells
 * the listener, as bytes go out, how many have been sent of how many, and when it is done.
 */
package upload;

import androidx.annotation.NonNull;

import java.io.IOException;

import network.HttpClientManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final HttpClientManager.UploadProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, HttpClientManager.UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long sent;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                sent += byteCount;
                if (listener != null) {
                    listener.onProgress(sent, total, total > 0 && sent >= total);
                }
            }
        });
        delegate.writeTo(counting);
        counting.flush();
    }
}
