/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Makes the download-progress display for one update; it is told the download's progress.
 */
public interface DownloadCreator {
    UpdateDownloadCB create(Update update, Activity activity);
}
