/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.ProgressDialog;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * A horizontal progress dialog in percent, shown from start to completion or error.
 */
public class DefaultNeedDownloadCreator implements DownloadCreator {

    @Override
    public UpdateDownloadCB create(Update update, final Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setTitle(update.getVersionName());
        dialog.setCancelable(false);
        return new UpdateDownloadCB() {
            @Override
            public void onUpdateStart() {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public void onUpdateComplete(File file) {
                close();
            }

            @Override
            public void onUpdateProgress(long current, long total) {
                if (total > 0) {
                    dialog.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onUpdateError(int code, String errorMsg) {
                close();
            }

            private void close() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
    }
}
