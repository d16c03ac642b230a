/*
 * Footer view for pull-to-load lists that maps each loading state to what the footer shows: a
 * progress bar, a hint text, or a separate empty view. The superclass drives it through setState
 * and onStateChanged and calls the on* hooks here. The hooks only switch visibility and text on
 * the views looked up once in init. onNoData and the two onNoMoreData methods switch between the
 * empty view and the content area.
 */
package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.R;

public class FooterLoadingLayout extends LoadingLayout {

	private Context mContext;
	private ProgressBar mProgressBar;
	public TextView mHintView;

	private View emptyView;
	private View contentView;
	public FooterLoadingLayout(Context context) {
		super(context);
		mContext = context;
		init(context);
	}

	public FooterLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}

	/**
	 * Runs after the superclass constructor, so the lookups by id happen only once the superclass
	 * has been built. setState(RESET) then puts the footer into its starting state.
	 */
	private void init(Context context) {
		mContext = context;

		mProgressBar = findViewById(R.id.pull_to_load_footer_progressbar);
		mHintView = findViewById(R.id.pull_to_load_footer_hint_textview);

		emptyView = findViewById(R.id.ll_empty);
		contentView = findViewById(R.id.pull_to_load_footer_content);
		setState(State.RESET);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
	}

	@Override
	public int getContentSize() {
		View view = findViewById(R.id.pull_to_load_footer_content);
		if (null != view) {
			return view.getHeight();
		}

		return (int) (getResources().getDisplayMetrics().density * 40);
	}

	@Override
	protected void onStateChanged(State curState, State oldState) {
		// Hides the progress bar on every state change before the superclass handles it.
		// onRefreshing is the only hook here that shows it again.
		mProgressBar.setVisibility(View.GONE);
		super.onStateChanged(curState, oldState);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {

	}

	@Override
	protected void onReset() {
		// Clears the hint text but leaves its visibility as it was.
		mHintView.setText("");
	}

	@Override
	protected void onPullToRefresh() {
		mHintView.setVisibility(View.VISIBLE);
		mHintView.setText(R.string.pull_to_refresh_header_hint_normal2);
	}

	@Override
	protected void onReleaseToRefresh() {
		mHintView.setVisibility(View.VISIBLE);
		mHintView.setText(R.string.pull_to_refresh_header_hint_ready);
	}

	@Override
	protected void onRefreshing() {
		mProgressBar.setVisibility(View.VISIBLE);
		mHintView.setVisibility(View.VISIBLE);
		mHintView.setText(R.string.pull_to_refresh_header_hint_loading);
	}

	@Override
	protected void onNoMoreData() {
		// Shows the content area with the no-more-messages hint and hides the empty view. onNoData
		// does the reverse.
		contentView.setVisibility(View.VISIBLE);
		mHintView.setVisibility(View.VISIBLE);
		mHintView.setText(R.string.pushmsg_center_no_more_msg);
		emptyView.setVisibility(View.GONE);
	}


	/**
	 * Same as onNoMoreData() but shows text supplied by the caller.
	 */
	public void onNoMoreData(String msg) {
		contentView.setVisibility(View.VISIBLE);
		mHintView.setVisibility(View.VISIBLE);
		mHintView.setText(msg);
		emptyView.setVisibility(View.GONE);
	}
	@Override
	protected void onNoData() {
		// Touches only visibility, so the hint keeps whatever text it had before.
		emptyView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
	}

}
