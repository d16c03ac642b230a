package com.jalnenor.blackviewdrive.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnenor.blackviewdrive.databinding.ViewBaseBinding;
import com.jalnenor.blackviewdrive.listener.OnRetryClickListner;

/**
 * What BaseActivity and BaseFragment do alike with their view_base: the own layout in the content
 * frame, the loading overlay, and the no-network, no-data and error views.
 */
final class BaseViews {
    private BaseViews() {
    }

    /**
     * Puts content into the content frame. Retry on any of the no-network, no-data and error views
     * shows the content again and runs initData.
     */
    static void setUp(final ViewBaseBinding rtBinding, View content, final Runnable initData) {
        // The content fills the frame in both directions.
        rtBinding.flContent.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        OnRetryClickListner retry = new OnRetryClickListner() {
            @Override
            public void OnRetry(View view) {
                // The views are reset before initData, so initData can show a state view again and
                // that view stays.
                showStateView(rtBinding, null);
                initData.run();
            }
        };
        // One shared listener, so all three views retry the same way.
        rtBinding.vNoNet.setOnRetryClickListener(retry);
        rtBinding.vNoData.setOnRetryClickListener(retry);
        rtBinding.vError.setOnRetryClickListener(retry);
    }

    /**
     * Shows the loading overlay.
     *
     * @param dim     whether the screen under the overlay is dimmed
     * @param noTouch whether the overlay takes the touches meant for the views under it
     */
    static void showLoading(ViewBaseBinding rtBinding, boolean dim, boolean noTouch) {
        // loading.v follows dim and rlNTLoading follows noTouch. Both are set before the overlay
        // is shown.
        rtBinding.loading.v.setVisibility(dim ? View.VISIBLE : View.GONE);
        rtBinding.loading.rlNTLoading.setNoTouch(noTouch);
        rtBinding.loading.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Shows one of the no-network, no-data and error views in place of the content; null shows
     * the content again.
     */
    static void showStateView(ViewBaseBinding rtBinding, View view) {
        // A view other than the three hides the content and all three state views.
        rtBinding.flContent.setVisibility(view == null ? View.VISIBLE : View.GONE);
        rtBinding.vNoNet.setVisibility(view == rtBinding.vNoNet ? View.VISIBLE : View.GONE);
        rtBinding.vNoData.setVisibility(view == rtBinding.vNoData ? View.VISIBLE : View.GONE);
        rtBinding.vError.setVisibility(view == rtBinding.vError ? View.VISIBLE : View.GONE);
    }
}
