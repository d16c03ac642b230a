/*
 * Inflates pull_to_refresh_header as its loading view, finds its parts and puts itself into RESET.
 * On each state change it first shows the arrow and hides the progress bar. LoadingLayout then
 * calls one on... method, which sets the arrow's turn and the hint. Refreshing swaps the arrow for
 * the progress bar.
 */
package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.R;

/**
 * Header used for pull-down refreshing: an arrow that turns when a release would refresh, a
 * progress bar while refreshing, a hint text and the last-updated time.
 */
public class HeaderLoadingLayout extends LoadingLayout {

    private View mHeaderContainer;
    private View mArrowImageView;
    private View mProgressBar;
    private TextView mHintTextView;
    private TextView mHeaderTimeView;

    public HeaderLoadingLayout(Context context) {
        super(context);
        init();
    }

    /**
     * LoadingLayout's constructor has already added the inflated view when this runs, so
     * findViewById finds these views. The change from NONE to RESET sets the first hint text.
     */
    private void init() {
        mHeaderContainer = findViewById(R.id.pull_to_refresh_header_content);
        mArrowImageView = findViewById(R.id.pull_to_refresh_header_arrow);
        mProgressBar = findViewById(R.id.pull_to_refresh_header_progressbar);
        mHintTextView = findViewById(R.id.pull_to_refresh_header_hint_textview);
        mHeaderTimeView = findViewById(R.id.pull_to_refresh_header_time);
        setState(State.RESET);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        // Inflated without a parent; LoadingLayout adds it with its own layout params.
        return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, null);
    }

    @Override
    public int getContentSize() {
        // Before the first layout the height is 0, so a 60dp estimate is used instead, e.g. 180 px
        // at density 3.0.
        if (mHeaderContainer.getHeight() > 0) {
            return mHeaderContainer.getHeight();
        }
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderTimeView.setText(label);
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {
        mArrowImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        // Reset before calling super, so only onRefreshing, which runs inside super, leaves the
        // progress bar shown.
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onReset() {
        mArrowImageView.setRotation(0);
        mHintTextView.setText(R.string.pull_to_refresh_pull_label);
    }

    @Override
    protected void onPullToRefresh() {
        mArrowImageView.setRotation(0);
        mHintTextView.setText(R.string.pull_to_refresh_pull_label);
    }

    @Override
    protected void onReleaseToRefresh() {
        mArrowImageView.setRotation(180);
        mHintTextView.setText(R.string.pull_to_refresh_release_label);
    }

    @Override
    protected void onRefreshing() {
        mArrowImageView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.pull_to_refresh_refreshing_label);
    }
}
