package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list type the pull-to-refresh lists are declared with; the pinned-section list extends it.
 */
public class BaseListView extends ListView {

    /**
     * Adds no behaviour to ListView. A change here reaches every list declared with it, the
     * pinned-section list included.
     */
    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
