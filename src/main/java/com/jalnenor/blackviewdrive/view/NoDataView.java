package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnenor.blackviewdrive.databinding.ViewNoDataBinding;
import com.jalnenor.blackviewdrive.listener.OnRetryClickListner;

/**
 * Holds the no-data view (view_no_data), shown when a screen has nothing to list. It starts
 * hidden; its retry button calls the OnRetryClickListner.
 */
public class NoDataView extends FrameLayout {
    private ViewNoDataBinding binding;
    private OnRetryClickListner onRetryClickListner;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewNoDataBinding.inflate(LayoutInflater.from(context), this, true);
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
