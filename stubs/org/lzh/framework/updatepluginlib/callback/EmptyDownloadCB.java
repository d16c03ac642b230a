/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

public class EmptyDownloadCB implements UpdateDownloadCB {
    @Override
    public void onUpdateStart() {
    }

    @Override
    public void onUpdateComplete(File file) {
    }

    @Override
    public void onUpdateProgress(long current, long total) {
    }

    @Override
    public void onUpdateError(int code, String errorMsg) {
    }
}
