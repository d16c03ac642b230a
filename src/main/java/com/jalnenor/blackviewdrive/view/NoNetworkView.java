package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jalnenor.blackviewdrive.databinding.ViewNoNetworkBinding;

/**
 * The no-network view (view_no_network), shown when a page cannot be loaded.
 */
public class NoNetworkView extends StateView {
    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself. Its tvRetry text serves as the retry
        // button.
        setRetryButton(ViewNoNetworkBinding.inflate(LayoutInflater.from(context), this, true).tvRetry);
    }
}
