/*
 * Draws its own bar in onDraw without calling the ProgressBar drawing: a reached line up to the
 * progress fraction, the percent text after it, then an unreached line to the right padding.
 * Height is measured from the thicker line or the text height, plus padding. Attributes are read
 * once in the constructor, and mPaint's text size is set only there.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.jalnenor.blackviewdrive.R;

/**
 * Horizontal progress bar drawn as a reached line, the percentage and an unreached line; the
 * progress_* attributes set colours, heights and the text.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    /**
     * Value of progress_text_visibility that shows the text; any other value hides it.
     */
    private static final int VISIBLE = 0;

    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mReachedBarColor;
    protected int mReachedProgressBarHeight;
    protected int mUnReachedBarColor;
    protected int mUnReachedProgressBarHeight;
    protected int mTextColor;
    protected int mTextSize;
    protected int mTextOffset;
    protected boolean mIfDrawText;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        mReachedBarColor = a.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, 0xFF3F8CFF);
        mReachedProgressBarHeight = a.getDimensionPixelSize(
                R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, dp2px(2));
        mUnReachedBarColor = a.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, 0xFFD3D6DA);
        mUnReachedProgressBarHeight = a.getDimensionPixelSize(
                R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, dp2px(2));
        // Text colour defaults to the reached colour, which has already been read.
        mTextColor = a.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, mReachedBarColor);
        mTextSize = a.getDimensionPixelSize(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, sp2px(10));
        mTextOffset = a.getDimensionPixelSize(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, dp2px(10));
        mIfDrawText = a.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, VISIBLE) == VISIBLE;
        a.recycle();
        mPaint.setTextSize(mTextSize);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec as is, in every measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int textHeight = mIfDrawText ? (int) (mPaint.descent() - mPaint.ascent()) : 0;
        // For example, lines of 6 and 3 px with text 14 px tall give 14 px, plus padding, then
        // limited by the spec.
        int content = Math.max(Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight), textHeight);
        int height = resolveSize(getPaddingTop() + getPaddingBottom() + content, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 or less falls back to 100, which avoids division by zero.
        int max = getMax() > 0 ? getMax() : 100;
        // Integer percent: progress 37 of max 200 gives 18%.
        int percent = getProgress() * 100 / max;
        String text = percent + "%";
        float textWidth = mIfDrawText ? mPaint.measureText(text) : 0;
        float reachedEnd = width * (getProgress() / (float) max);
        boolean drawUnreached = true;
        // Keeps the text inside the width: with width 300, reachedEnd 285 and text 30 px wide, the
        // text is pinned at 270 and no unreached line is drawn.
        if (reachedEnd + textWidth > width) {
            reachedEnd = width - textWidth;
            drawUnreached = false;
        }

        canvas.save();
        // Origin at the left padding and the vertical centre, so every line is drawn at y 0.
        canvas.translate(getPaddingLeft(), getHeight() / 2f);
        // The reached line stops half the offset before the text, and is skipped at zero progress.
        float reachedLineEnd = reachedEnd - (mIfDrawText ? mTextOffset / 2f : 0);
        if (reachedLineEnd > 0) {
            mPaint.setColor(mReachedBarColor);
            mPaint.setStrokeWidth(mReachedProgressBarHeight);
            canvas.drawLine(0, 0, reachedLineEnd, 0, mPaint);
        }
        if (mIfDrawText) {
            mPaint.setColor(mTextColor);
            // A baseline at minus half of descent plus ascent centres the glyphs on y 0.
            canvas.drawText(text, reachedEnd, -(mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
        if (drawUnreached) {
            // Starts half the offset after the text; without text it starts right at reachedEnd.
            float start = reachedEnd + textWidth + (mIfDrawText ? mTextOffset / 2f : 0);
            mPaint.setColor(mUnReachedBarColor);
            mPaint.setStrokeWidth(mUnReachedProgressBarHeight);
            canvas.drawLine(start, 0, width, 0, mPaint);
        }
        canvas.restore();
    }

    /**
     * Casting truncates instead of rounding, so 2.5 px becomes 2.
     */
    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }

    protected int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                getResources().getDisplayMetrics());
    }
}
