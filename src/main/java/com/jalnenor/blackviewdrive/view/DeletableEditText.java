/*
 * An EditText that shows a clear icon at its end while it has focus and holds text, and empties
 * itself when that icon is tapped. init takes the existing end drawable, or a default icon, and
 * registers the view as its own focus listener and text watcher. onFocusChange and onTextChanged
 * then show or hide the icon, and onTouchEvent tests whether a lifted touch lands on it. Losing
 * focus also hides the soft keyboard. A static shake animation can be run on the field.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.base.BaseApplication;

public class DeletableEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private Context context;
    private Drawable mDrawableEnd;
    /**
     * Mirrors the last focus state from onFocusChange, so that onTextChanged never shows the icon
     * on a field without focus.
     */
    private boolean hasFocus;
    private InputMethodManager mInputManager;

    public DeletableEditText(Context context) {
        this(context, null);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInputManager = (InputMethodManager) BaseApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        Drawable[] drawables = this.getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right slot. The drawable is kept here so that
        // setClearIconVisible can put it into that slot and take it out again.
        mDrawableEnd = drawables[2];
        if (mDrawableEnd==null){
            mDrawableEnd = getResources().getDrawable(R.mipmap.icon_commom_delete);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon's bounds are set once
        // here to its intrinsic size.
        mDrawableEnd.setBounds(0, 0, mDrawableEnd.getIntrinsicWidth(), mDrawableEnd.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A non-null right slot means the icon is showing, so taps are only tested while it is
        // visible, and only on ACTION_UP.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {

            int x = (int) event.getX();
            // The icon spans from the width minus the total right padding (which includes the
            // drawable) to the width minus the plain padding, widened by 30 px on each side. For
            // example, width 500, total padding 60 and padding 10 accept x in (410, 520).
            boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()-30)) && (x < (getWidth() - getPaddingRight()+30));
            Log.i("twy","x" + x + "getwidth:" + getWidth() + "getTotalPaddingRight():" + getTotalPaddingRight() + "getPaddingRight():" + getPaddingRight());
            // The icon is vertically centred, so distance is its top edge. For example, height 100
            // and icon 40 give 30, so y must lie in (0, 100).
            int distance = (getHeight() - mDrawableEnd.getBounds().height()) / 2;
            int y = (int) event.getY();
            boolean isInnerHeight = (y > distance - 30) && (y < (distance
                    + mDrawableEnd.getBounds().height()) + 30);
            Log.i("twy", "y:" + y + "distance:" + distance + "height:" + mDrawableEnd.getBounds().height());
            if (isInnerHeight && isInnerWidth) {
                // Clearing the text fires onTextChanged, which hides the icon. The event still
                // goes to super so that normal cursor and focus handling runs.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces only the right slot and keeps the left, top and bottom drawables as they are.
     */
    private void setClearIconVisible(boolean vision) {
        Drawable right = vision ? mDrawableEnd : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
            if (mInputManager.isActive()) {
                // Uses the window token of the view that lost focus.
                mInputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five cycles over the one-second duration.
        this.startAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        // Moves up to 10 px to the right. CycleInterpolator repeats that offset counts times
        // within the 1000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
