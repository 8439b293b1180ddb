/*
 * Wraps another OkHttp request body and reports write progress. Length and type come straight from
 * the wrapped body, and writeTo streams it through a counting sink that calls the listener on each
 * chunk passed down.
 */
package com.dradetix.android.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final ProgressListener listener;

    public interface ProgressListener {
        void onProgress(long hasWriteByte, long totalByte, boolean done);
    }

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; a wrapped body of unknown length returns -1, in which case
        // done is never true.
        final long totalLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {

            // The counter lives in this per-call sink, so each writeTo call starts again from 0.
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Example: a 10000-byte file written as 8192 then 1808 bytes reports (8192, 10000,
                // false) and then (10000, 10000, true).
                bytesWritten += byteCount;

                if (null != listener) {
                    listener.onProgress(bytesWritten, totalLength,
                            bytesWritten == totalLength);
                }
                // The listener is called before the bytes are forwarded, so a progress report can
                // come before a write that fails.
                super.write(source, byteCount);
            }
        });

        body.writeTo(bufferedSink);
        // Okio's buffer holds the last partial segment until flushed; without this flush, the
        // final bytes and the done callback would not reach sink.
        bufferedSink.flush();
    }
}
