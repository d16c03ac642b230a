package com.jalnenor.blackviewdrive.utils;

import com.jalnenor.blackviewdrive.base.BaseApplication;

public class UIUtils {
    /** dp to pixels with the screen's density. */
    public static int dip2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.5 gives 15.
        return (int) (dp * BaseApplication.instance.getResources().getDisplayMetrics().density + 0.5f);
    }
}
