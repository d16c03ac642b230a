package com.jalnenor.blackviewdrive.view;

import android.view.View;

/**
 * 双击事件响应监听,双击需要在规定的时间（1000毫秒）内点击
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    /**
     * Kept per instance, so a click on one view followed within 1000 ms by a click on another is
     * not a double click.
     */
    private long lastClickTime;

    private static final long DOUBLE_TIME = 1000;

    @Override
    public void onClick(View v) {
        /** 获取本次系统时间**/
        long currentClickTime=System.currentTimeMillis();
        long time = currentClickTime - lastClickTime;
        // A third quick click also fires, since the time is updated on every click, not reset
        // after a double click.
        if  (time< DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = currentClickTime;

    }

    /**
     * 双击响应方法
     */
    public abstract void onDoubleClick(View v);



}
