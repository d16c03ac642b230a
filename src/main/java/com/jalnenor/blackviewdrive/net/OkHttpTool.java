package com.jalnenor.blackviewdrive.net;

import android.os.Environment;

import com.jalnenor.blackviewdrive.base.BaseApplication;
import com.jalnenor.blackviewdrive.listener.ProgressListener;
import com.jalnenor.blackviewdrive.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads camera files and uploads packages to the camera. Calls go through the JVM's proxy
 * setting like every client of the app.
 */
public class OkHttpTool {

    /**
     * One client for all calls, so they share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /** Running downloads by file name, the name the lists pass to cancelDownloadFile. */
    private static final Map<String, Call> downloads = new ConcurrentHashMap<>();

    public interface ResponseCallback {
        /**
         * @param data the saved file's path after a download, the answer's body after an upload
         */
        void onResponse(boolean isSuccess, int responseCode, String data, Exception exception);
    }

    /**
     * Saves the file at url under its own name: a photo (jpg) into the folder the local photo list
     * shows, anything else into the one the local video list shows. Progress and the result are
     * reported on the main thread; a cancelled or failed download leaves no partial file.
     */
    public static void downloadFile(final String url, final ProgressListener listener,
                                    final ResponseCallback callback) {
        // The name is the text after the last '/'. For .../IMG_1.JPG it is IMG_1.JPG and ext is
        // JPG, which matches ignoring case.
        final String name = url.substring(url.lastIndexOf('/') + 1);
        // A name without a dot yields the whole name as ext, so the file is saved with the videos.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        boolean photo = ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg");
        final File file = new File(FileUtils.Companion.createTmpFile(
                photo ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES), name);
        final Call call = client.newCall(new Request.Builder().url(url).build());
        // Registered before enqueue so a cancel works even before the first byte arrives. A later
        // download with the same name takes over this entry.
        downloads.put(name, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // The call failed before any response, so the code is 0.
                downloadFailed(name, c, file, 0, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // An error status becomes an IOException so it takes the same cleanup path as
                    // a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    // This is -1 when no length is sent; the step below then counts in 256 KB
                    // blocks.
                    final long total = body.contentLength();
                    InputStream is = body.byteStream();
                    OutputStream os = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        long lastReported = -1;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            // Checked on every 8 KB read, so a global or per-file cancel stops the
                            // loop at once. Throwing here routes through downloadFailed, which
                            // deletes the partial file.
                            if (BaseApplication.mCancelled || c.isCanceled()) {
                                throw new IOException("Canceled");
                            }
                            os.write(buf, 0, len);
                            sum += len;
                            // One report per percent, or per 256 KB when the length is unknown.
                            long step = total > 0 ? sum * 100 / total : sum / (256 * 1024);
                            // With a total of 10 MB, step goes from 0 to 100, giving about 101
                            // reports whatever the read sizes.
                            if (step != lastReported) {
                                lastReported = step;
                                progress(listener, sum, total, false);
                            }
                        }
                        os.flush();
                        // The done report is always sent, even when the last percent was already
                        // reported.
                        progress(listener, sum, total, true);
                    } finally {
                        os.close();
                        is.close();
                    }
                    // Only this call's own entry is removed, so a newer download of the same name
                    // stays cancellable.
                    downloads.remove(name, c);
                    final int code = response.code();
                    BaseApplication.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(true, code, file.getAbsolutePath(), null);
                        }
                    });
                } catch (IOException e) {
                    // HTTP errors arrive here with their status code. A cancel also lands here and
                    // is reported as a failure.
                    downloadFailed(name, c, file, response.code(), e, callback);
                } finally {
                    // Closed on every path so the connection goes back to the pool.
                    response.close();
                }
            }
        });
    }

    private static void progress(final ProgressListener listener, final long current, final long total,
                                 final boolean done) {
        // Progress is optional. The result callback is used without a check and must not be null.
        if (listener == null) return;
        BaseApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(current, total, done);
            }
        });
    }

    /**
     * Shared cleanup for network, HTTP, write and cancel failures.
     */
    private static void downloadFailed(String name, Call c, File file, final int code,
                                       final Exception e, final ResponseCallback callback) {
        downloads.remove(name, c);
        // Removes the partial file. When no byte was written, the file does not exist and nothing
        // is deleted.
        file.delete();
        BaseApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(false, code, null, e);
            }
        });
    }

    /** Stops the download of the file with this name, if one is running. */
    public static void cancelDownloadFile(String fileName) {
        if (fileName == null) return;
        // Removed before the cancel. The cancelled call still posts a failed result to its
        // callback.
        Call call = downloads.remove(fileName);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Posts params as form fields and each file as a form part named by its key, reporting the
     * bytes of the file as they are sent. The result comes on the main thread.
     */
    public static void uploadinghttpPostWithFile(String url, Map<String, String> params,
                                                 Map<String, File> files, ProgressListener listener,
                                                 final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // files must not be null, unlike params. Form fields are added unwrapped, so only file
        // parts can report progress.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart(entry.getKey(), file.getName(),
                    new ProgressRequestBody(fileBody, listener, Collections.singletonMap("file", file)));
        }
        client.newCall(new Request.Builder().url(url).post(builder.build()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A network failure reports code 0 and no data.
                        BaseApplication.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(false, 0, null, e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        String body = null;
                        try {
                            // A body that cannot be read is passed on as null data, not as a
                            // failure.
                            body = response.body().string();
                        } catch (IOException ignored) {
                        } finally {
                            response.close();
                        }
                        // An error status still delivers its body, with isSuccess false and no
                        // exception.
                        final boolean ok = response.isSuccessful();
                        final int code = response.code();
                        final String data = body;
                        BaseApplication.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(ok, code, data, null);
                            }
                        });
                    }
                });
    }
}
