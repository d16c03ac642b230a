package com.jalnenor.blackviewdrive.view.percent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnenor.blackviewdrive.R;

/**
 * LinearLayout whose children may size themselves as a fraction of this layout with
 * app:layout_widthPercent / layout_heightPercent and the layout_margin*Percent attributes
 * (e.g. "50%"); width and left/right margins follow the width, height and top/bottom margins the
 * height (both less padding).
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PercentInfo.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PercentInfo.restoreChildren(this);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams implements PercentInfo.Holder {
        private final PercentInfo percentInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            percentInfo = PercentInfo.from(context, attrs);
        }

        @Override
        public PercentInfo getPercentInfo() {
            return percentInfo;
        }
    }

    /**
     * The percent attributes of one child (-1 when absent); applied before each measure pass and
     * undone after it, so the child's own layout params stay as inflated.
     */
    public static class PercentInfo {
        public interface Holder {
            PercentInfo getPercentInfo();
        }

        private float widthPercent;
        private float heightPercent;
        private float leftMarginPercent;
        private float topMarginPercent;
        private float rightMarginPercent;
        private float bottomMarginPercent;
        private int width;
        private int height;
        private int leftMargin;
        private int topMargin;
        private int rightMargin;
        private int bottomMargin;

        public static PercentInfo from(Context context, AttributeSet attrs) {
            PercentInfo info = new PercentInfo();
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
            info.widthPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
            info.heightPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
            float margin = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginPercent, 1, 1, -1f);
            info.leftMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginLeftPercent, 1, 1, margin);
            info.topMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginTopPercent, 1, 1, margin);
            info.rightMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginRightPercent, 1, 1, margin);
            info.bottomMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginBottomPercent, 1, 1, margin);
            a.recycle();
            return info;
        }

        public static void adjustChildren(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
            int widthHint = View.MeasureSpec.getSize(widthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
            int heightHint = View.MeasureSpec.getSize(heightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
            for (int i = 0; i < parent.getChildCount(); i++) {
                ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
                if (params instanceof Holder) {
                    ((Holder) params).getPercentInfo().apply((ViewGroup.MarginLayoutParams) params, widthHint, heightHint);
                }
            }
        }

        public static void restoreChildren(ViewGroup parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
                if (params instanceof Holder) {
                    ((Holder) params).getPercentInfo().restore((ViewGroup.MarginLayoutParams) params);
                }
            }
        }

        private void apply(ViewGroup.MarginLayoutParams params, int widthHint, int heightHint) {
            width = params.width;
            height = params.height;
            leftMargin = params.leftMargin;
            topMargin = params.topMargin;
            rightMargin = params.rightMargin;
            bottomMargin = params.bottomMargin;
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
            if (leftMarginPercent >= 0) {
                params.leftMargin = Math.round(widthHint * leftMarginPercent);
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(heightHint * topMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                params.rightMargin = Math.round(widthHint * rightMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(heightHint * bottomMarginPercent);
            }
        }

        private void restore(ViewGroup.MarginLayoutParams params) {
            params.width = width;
            params.height = height;
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;
            params.rightMargin = rightMargin;
            params.bottomMargin = bottomMargin;
        }
    }
}
