/*
 * Wraps a response body and reports to a download listener how many bytes have been read of the
 * total, and when the body has been read to its end.
 */
package progress;

import java.io.IOException;

import network.HttpClientManager;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final HttpClientManager.DownloadProgressListener listener;
    /**
     * Built on the first source() call and reused afterwards, so every read goes through one
     * counting wrapper and the count never restarts.
     */
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, HttpClientManager.DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(counting(body.source()));
        }
        return source;
    }

    private Source counting(Source delegate) {
        return new ForwardingSource(delegate) {
            long read = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // A return of -1 marks the end of the stream and is not added, so read stays the
                // number of bytes actually read.
                read += n != -1 ? n : 0;
                if (listener != null) {
                    // Progress is reported after every read, including the last one, where done is
                    // true. The total is body.contentLength(), which OkHttp gives as -1 when
                    // unknown. For example, reads of 8192, 8192 and 100 bytes from a 16484-byte
                    // body report 8192, 16384, 16484, and then 16484 with done true.
                    listener.onProgress(read, body.contentLength(), n == -1);
                }
                return n;
            }
        };
    }
}
