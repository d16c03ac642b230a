/*
 * Apache MultipartEntity whose body is written through a counting stream when a progress handler
 * is given, so the handler sees a running byte total after each write.
 */
package com.jalnenor.blackviewdrive.utils;

import com.jalnenor.blackviewdrive.base.BaseApplication;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * Multipart body of one upload part that reports the bytes written so far to the handler, on the
 * main handler like the callers' other reports.
 */
public class HttpPostMultipartUpload extends MultipartEntity {

    private final HttpPostProgressHandler handler;

    public HttpPostMultipartUpload(HttpMultipartMode mode, HttpPostProgressHandler handler) {
        super(mode);
        this.handler = handler;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // Without a handler the body goes straight to the stream with no counting.
        super.writeTo(handler == null ? outstream : new CountingOutputStream(outstream));
    }

    private class CountingOutputStream extends FilterOutputStream {
        private long transferred;

        CountingOutputStream(OutputStream out) {
            super(out);
        }

        /**
         * FilterOutputStream.write(byte[]) delegates to this method, so whole-array writes are
         * counted too.
         */
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            // Counted after the write returns, so the total is bytes already passed to the
            // underlying stream.
            report(len);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            report(1);
        }

        private void report(int len) {
            // The running total is copied into a final local because the posted runnable runs
            // later; there is one post per write call.
            transferred += len;
            final long bytesWritten = transferred;
            BaseApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.postStatusReport(bytesWritten);
                }
            });
        }
    }
}
