/*
 * Stand-in for the support library's ContextThemeWrapper (android.support.v7.view), which jzvd
 * 6.4.1 was built against (see android.support.v7.app.AppCompatActivity here). jzvd only tests for
 * it and asks its base context, which ContextWrapper gives.
 */
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * No theme is applied here. The support class wraps its base with a given theme.
 */
public class ContextThemeWrapper extends ContextWrapper {

    public ContextThemeWrapper(Context base) {
        super(base);
    }
}
