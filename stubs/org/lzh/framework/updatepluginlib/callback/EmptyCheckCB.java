/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.callback;

/**
 * Results of an update check that found nothing to download; override what is needed. Called on
 * the main thread.
 */
public class EmptyCheckCB {
    public void onCheckError(int code, String msg) {
    }

    public void onUserCancel() {
    }

    public void noUpdate() {
    }
}
