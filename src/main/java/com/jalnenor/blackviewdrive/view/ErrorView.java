/*
 * Inflates view_error into itself and gives its btnRetry button to the inherited setRetryButton.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jalnenor.blackviewdrive.databinding.ViewErrorBinding;

/**
 * The error view (view_error), shown when a request failed.
 */
public class ErrorView extends StateView {
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the layout to this view during inflation.
        setRetryButton(ViewErrorBinding.inflate(LayoutInflater.from(context), this, true).btnRetry);
    }
}
