/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    /** Whether a downloaded apk is handed to the installer at once. */
    boolean isAutoInstall();

    /** Whether the user is asked before the download; otherwise it starts at once. */
    boolean isShowUpdateDialog(Update update);

    /** Whether the download creator's progress dialog is shown during the download. */
    boolean isShowDownloadDialog();
}
