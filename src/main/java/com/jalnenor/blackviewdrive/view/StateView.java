/*
 * Shared base of the state views. Each one starts GONE, and a subclass passes its retry view to
 * setRetryButton; a click on that view goes to the listener held here.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnenor.blackviewdrive.listener.OnRetryClickListner;

/**
 * Base of the no-network, no-data and error views of view_base. It starts hidden; its retry
 * button calls the OnRetryClickListner.
 */
public abstract class StateView extends FrameLayout {
    /**
     * May be null or set after setRetryButton. It is read at click time, so a listener set later
     * still receives clicks.
     */
    private OnRetryClickListner onRetryClickListner;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    protected void setRetryButton(View retry) {
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListner != null) {
                    onRetryClickListner.OnRetry(v);
                }
            }
        });
    }

    public void setOnRetryClickListener(OnRetryClickListner onRetryClickListner) {
        this.onRetryClickListner = onRetryClickListner;
    }
}
