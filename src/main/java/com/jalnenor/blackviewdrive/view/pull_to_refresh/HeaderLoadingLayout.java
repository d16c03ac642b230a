package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.text.TextUtils;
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
    private View mHeaderTimeViewTitle;

    public HeaderLoadingLayout(Context context) {
        super(context);
        init();
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHeaderContainer = findViewById(R.id.pull_to_refresh_header_content);
        mArrowImageView = findViewById(R.id.pull_to_refresh_header_arrow);
        mProgressBar = findViewById(R.id.pull_to_refresh_header_progressbar);
        mHintTextView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        mHeaderTimeView = (TextView) findViewById(R.id.pull_to_refresh_header_time);
        mHeaderTimeViewTitle = findViewById(R.id.pull_to_refresh_last_update_time_text);
        setState(State.RESET);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, null);
    }

    @Override
    public int getContentSize() {
        if (mHeaderContainer != null && mHeaderContainer.getHeight() > 0) {
            return mHeaderContainer.getHeight();
        }
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        if (mHeaderTimeViewTitle != null) {
            mHeaderTimeViewTitle.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
        }
        if (mHeaderTimeView != null) {
            mHeaderTimeView.setText(label);
        }
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {
        if (mArrowImageView != null) mArrowImageView.setVisibility(View.VISIBLE);
        if (mProgressBar != null) mProgressBar.setVisibility(View.INVISIBLE);
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onReset() {
        if (mArrowImageView != null) mArrowImageView.setRotation(0);
        setHint(R.string.pull_to_refresh_pull_label);
    }

    @Override
    protected void onPullToRefresh() {
        if (mArrowImageView != null) mArrowImageView.setRotation(0);
        setHint(R.string.pull_to_refresh_pull_label);
    }

    @Override
    protected void onReleaseToRefresh() {
        if (mArrowImageView != null) mArrowImageView.setRotation(180);
        setHint(R.string.pull_to_refresh_release_label);
    }

    @Override
    protected void onRefreshing() {
        if (mArrowImageView != null) mArrowImageView.setVisibility(View.INVISIBLE);
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
        setHint(R.string.pull_to_refresh_refreshing_label);
    }

    private void setHint(int resId) {
        if (mHintTextView != null) mHintTextView.setText(resId);
    }
}
