package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of the loading overlay: while noTouch is set it takes every touch that reaches it, so the
 * views under the overlay cannot be touched.
 */
public class RlNoTouchView extends RelativeLayout {
    /**
     * Touches are blocked by default, until setNoTouch(false).
     */
    private boolean noTouch = true;

    public RlNoTouchView(Context context) {
        super(context);
    }

    public RlNoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RlNoTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoTouch(boolean noTouch) {
        this.noTouch = noTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child took arrive here. Consuming them, the down included, keeps
        // them from reaching views behind the overlay.
        return noTouch || super.onTouchEvent(event);
    }
}
