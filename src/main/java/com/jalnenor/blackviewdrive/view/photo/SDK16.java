/*
 * Wraps View.postOnAnimation so an action runs on the view's next animation frame.
 */
package com.jalnenor.blackviewdrive.view.photo;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
