package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnenor.blackviewdrive.databinding.ViewNoNetworkBinding;
import com.jalnenor.blackviewdrive.listener.OnRetryClickListner;

/**
 * Holds the no-network view (view_no_network), shown when a page cannot be loaded. It starts
 * hidden; its retry button calls the OnRetryClickListner.
 */
public class NoNetworkView extends FrameLayout {
    private ViewNoNetworkBinding binding;
    private OnRetryClickListner onRetryClickListner;

    public NoNetworkView(Context context) {
        this(context, null);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewNoNetworkBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListner != null) {
                    onRetryClickListner.OnRetry(v);
                }
            }
        });
        setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnRetryClickListner onRetryClickListner) {
        this.onRetryClickListner = onRetryClickListner;
    }
}
