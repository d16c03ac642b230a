package com.jalnenor.blackviewdrive.view.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout of the app's layouts; like PercentLinearLayout, no child in them has a percent
 * attribute, so it lays out as a plain RelativeLayout.
 */
public class PercentRelativeLayout extends RelativeLayout {

    /**
     * Adds nothing to RelativeLayout. Each child is placed and sized only by its standard layout
     * attributes.
     */
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
