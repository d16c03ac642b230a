package com.jalnenor.blackviewdrive.view.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout of the app's layouts. None of them gives a child a percent attribute
 * (PercentLayout_Layout), so it lays out as a plain LinearLayout.
 */
public class PercentLinearLayout extends LinearLayout {

    /**
     * Adds nothing to LinearLayout. Children are sized only by their standard width, height and
     * weight attributes.
     */
    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
