/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls.
 *
 * check(activity) asks the configured check address (HttpURLConnection, so the JVM's proxy
 * setting applies) with its parameters, hands the body to the app's parser on the main thread and
 * then, as the parsed Update and the strategy say: reports noUpdate for an ignored update, or asks
 * with a plain AlertDialog (cancel reports onUserCancel), or downloads at once. The download writes
 * the apk to the activity's cache and reports to the configured download callback and, when the
 * strategy shows a download dialog, to the creator's one; a finished apk goes to the installer
 * when the strategy says so.
 */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.callback.EmptyCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateBuilder {
    private static final int TIMEOUT_MS = 15000;

    private final UpdateConfig config = UpdateConfig.getConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check(final Activity activity) {
        final CheckEntity entity = config.getCheckEntity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = new String(request(entity), StandardCharsets.UTF_8);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(activity, body);
                        }
                    });
                } catch (final HttpError e) {
                    checkError(e.code, e.getMessage());
                } catch (final IOException e) {
                    checkError(-1, String.valueOf(e));
                }
            }
        }, "update-check").start();
    }

    private void onChecked(final Activity activity, String body) {
        final Update update;
        try {
            update = config.getJsonParser().parse(body);
        } catch (Exception e) {
            checkError(-1, String.valueOf(e));
            return;
        }
        EmptyCheckCB checkCB = config.getCheckCB();
        if (update.isIgnore()) {
            checkCB.noUpdate();
            return;
        }
        UpdateStrategy strategy = config.getStrategy();
        if (!strategy.isShowUpdateDialog(update)) {
            download(activity, update);
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity, update);
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    config.getCheckCB().onUserCancel();
                }
            });
        }
        builder.show();
    }

    private void download(final Activity activity, final Update update) {
        final List<UpdateDownloadCB> callbacks = new ArrayList<>();
        callbacks.add(config.getDownloadCB());
        final UpdateStrategy strategy = config.getStrategy();
        if (strategy.isShowDownloadDialog()) {
            callbacks.add(config.getDownloadDialogCreator().create(update, activity));
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final File apk = new File(dir, "update_" + update.getVersionCode() + ".apk");
        for (UpdateDownloadCB cb : callbacks) {
            cb.onUpdateStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchTo(update.getUpdateUrl(), apk, callbacks);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (UpdateDownloadCB cb : callbacks) {
                                cb.onUpdateComplete(apk);
                            }
                            if (strategy.isAutoInstall()) {
                                install(activity, apk);
                            }
                        }
                    });
                } catch (final Exception e) {
                    apk.delete();
                    final int code = e instanceof HttpError ? ((HttpError) e).code : -1;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (UpdateDownloadCB cb : callbacks) {
                                cb.onUpdateError(code, String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void fetchTo(String url, File file, final List<UpdateDownloadCB> callbacks) throws IOException {
        HttpURLConnection conn = open(url);
        try {
            checkStatus(conn);
            final long total = conn.getContentLengthLong();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long current = 0;
                long lastPercent = -1;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    current += len;
                    long percent = total > 0 ? current * 100 / total : -1;
                    if (percent != lastPercent || total <= 0) {
                        lastPercent = percent;
                        final long done = current;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (UpdateDownloadCB cb : callbacks) {
                                    cb.onUpdateProgress(done, total);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static byte[] request(CheckEntity entity) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> p : entity.getParams().entrySet()) {
            query.append(query.length() > 0 ? '&' : '?');
            query.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = open(entity.getUrl() + query);
        try {
            checkStatus(conn);
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    body.write(buf, 0, len);
                }
                return body.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }

    private static void checkStatus(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new HttpError(code, "HTTP " + code + " " + conn.getResponseMessage());
        }
    }

    private void checkError(final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                config.getCheckCB().onCheckError(code, msg);
            }
        });
    }

    private static class HttpError extends IOException {
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
