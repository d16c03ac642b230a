package com.jalnenor.blackviewdrive.view.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with the same percent child attributes as PercentLinearLayout.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PercentLinearLayout.PercentInfo.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PercentLinearLayout.PercentInfo.restoreChildren(this);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams
            implements PercentLinearLayout.PercentInfo.Holder {
        private final PercentLinearLayout.PercentInfo percentInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            percentInfo = PercentLinearLayout.PercentInfo.from(context, attrs);
        }

        @Override
        public PercentLinearLayout.PercentInfo getPercentInfo() {
            return percentInfo;
        }
    }
}
