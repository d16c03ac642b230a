package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnenor.blackviewdrive.databinding.ViewErrorBinding;
import com.jalnenor.blackviewdrive.listener.OnRetryClickListner;

/**
 * Holds the error view (view_error), shown when a request failed. It starts hidden; its retry
 * button calls the OnRetryClickListner.
 */
public class ErrorView extends FrameLayout {
    private ViewErrorBinding binding;
    private OnRetryClickListner onRetryClickListner;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewErrorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnRetry.setOnClickListener(new OnClickListener() {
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
