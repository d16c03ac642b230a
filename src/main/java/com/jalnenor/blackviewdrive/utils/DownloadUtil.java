/*
 * Downloads one URL at a time into a file over OkHttp. download records its call as the current
 * one, streams the body to disk on OkHttp's thread, and sends every report through deliver, which
 * posts it to BaseApplication.handler and drops it if that call was cancelled by then.
 * cancelDownLoad reaches only the call recorded last, since each download replaces the recorded
 * call.
 */
package com.jalnenor.blackviewdrive.utils;

import com.jalnenor.blackviewdrive.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one package file at a time. The listener is called on the main thread because the
 * screens change their views from it; progress is a percentage.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Last started call; written and cleared only under this instance's lock.
     */
    private Call call;

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url          package address
     * @param destFileDir  the file to write, or its folder when destFileName is not empty
     * @param destFileName file name inside destFileDir; empty when destFileDir is the file itself
     */
    public void download(final String url, final String destFileDir, final String destFileName,
                         final OnDownloadListener listener) {
        // For example ("dir", "pkg.bin") gives dir/pkg.bin, while ("dir/pkg.bin", "") or a null
        // name uses the path as given.
        final File file = destFileName == null || destFileName.isEmpty()
                ? new File(destFileDir) : new File(destFileDir, destFileName);
        final Call newCall;
        // Request.Builder.url throws for a URL it cannot parse; that failure is posted to the
        // listener and nothing is recorded or enqueued.
        try {
            newCall = okHttpClient.newCall(new Request.Builder().url(url).build());
        } catch (final Exception e) {
            BaseApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed(e);
                }
            });
            return;
        }
        synchronized (this) {
            call = newCall;
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(c, file, e, listener);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // A non-2xx answer is turned into an exception so the catch below deletes the
                    // file and reports failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    // This is -1 when the server sends no length; then no progress is reported,
                    // only success or failure.
                    long total = body.contentLength();
                    // Missing folders are created first; if that fails, opening the stream throws
                    // and the download fails.
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream is = body.byteStream();
                    OutputStream fos = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        // Starts at -1 so the first chunk always reports.
                        int lastProgress = -1;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Multiplying before dividing keeps whole percents: 1,500,000 of
                                // 3,000,000 bytes gives 50. A report is posted only when this
                                // value changes.
                                final int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    deliver(c, new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onDownloading(progress);
                                        }
                                    });
                                }
                            }
                        }
                        fos.flush();
                    } finally {
                        // Streams are closed even when a read or write throws, before the catch
                        // deletes the file.
                        fos.close();
                        is.close();
                    }
                    // Success is queued only after the file is flushed and closed.
                    deliver(c, new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    failed(c, file, e, listener);
                } finally {
                    // Closing the response releases its connection on every path.
                    response.close();
                }
            }
        });
    }

    /**
     * A failed or cancelled transfer leaves no partial file behind; nothing is reported after a
     * cancel, since the screen has already gone back to its start state.
     */
    private void failed(Call c, File file, final Exception e, final OnDownloadListener listener) {
        // The file is deleted before the report is queued, and also when deliver later drops that
        // report.
        file.delete();
        deliver(c, new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    /**
     * Runs the report on the main thread unless the transfer was cancelled in the meantime.
     */
    private void deliver(final Call c, final Runnable report) {
        BaseApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, so reports queued before a cancel are dropped as
                // well.
                if (!c.isCanceled()) {
                    report.run();
                }
            }
        });
    }

    public synchronized void cancelDownLoad() {
        if (call != null) {
            // Clearing the field makes a second cancel do nothing until the next download.
            call.cancel();
            call = null;
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
