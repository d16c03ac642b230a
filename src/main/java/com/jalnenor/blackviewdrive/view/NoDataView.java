package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jalnenor.blackviewdrive.databinding.ViewNoDataBinding;

/**
 * The no-data view (view_no_data), shown when a screen has nothing to list.
 */
public class NoDataView extends StateView {
    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself. Its btnRetry is the retry button, unlike
        // the no-network view's tvRetry.
        setRetryButton(ViewNoDataBinding.inflate(LayoutInflater.from(context), this, true).btnRetry);
    }
}
