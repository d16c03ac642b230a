/*
 * Scroll events of the list drive loading more: onScrollStateChanged calls startLoading when every
 * enabling flag holds and the list's end is in view, and startLoading puts the footer in
 * REFRESHING before the listener is told. After that the caller sets the footer's state:
 * onPullUpRefreshComplete resets it only from REFRESHING, so a NO_MORE_DATA or No_DATA state set
 * meanwhile stays.
 */
package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.jalnenor.blackviewdrive.view.PinnedSectionListView;
import com.jalnenor.blackviewdrive.view.pull_to_refresh.ILoadingLayout.State;

/**
 * Pull-to-refresh around a PinnedSectionListView. With scroll loading on, a footer at the end of
 * the list loads the next page when the list stops at its end, until setHasMoreData(false) or
 * setNoData(); the footer then says there is nothing more, or shows the empty view.
 */
public class PullToRefreshPinnedSectionListView extends PullToRefreshBase<BaseListView>
        implements AbsListView.OnScrollListener {

    /**
     * Created once, on the first setScrollLoadEnabled(true), and kept in the list after that.
     */
    private FooterLoadingLayout mLoadMoreFooterLayout;
    /**
     * False after setHasMoreData(false) or setNoData(); while false, scrolling to the end starts
     * no load.
     */
    private boolean mHasMoreData = true;

    public PullToRefreshPinnedSectionListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseListView createRefreshableView(Context context, AttributeSet attrs) {
        PinnedSectionListView listView = new PinnedSectionListView(context);
        // The list reports its scroll states to this object, which starts loads from
        // onScrollStateChanged.
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled && mLoadMoreFooterLayout == null) {
            mLoadMoreFooterLayout = new FooterLoadingLayout(getContext());
            // Added with no data and not selectable, so tapping the footer selects no item.
            getRefreshableView().addFooterView(mLoadMoreFooterLayout, null, false);
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        if (mLoadMoreFooterLayout == null) {
            return;
        }
        if (!hasMoreData) {
            mLoadMoreFooterLayout.setState(State.NO_MORE_DATA);
        } else {
            // Leaving the empty-data state needs the footer's content restored before the reset.
            if (mLoadMoreFooterLayout.getState() == State.No_DATA) {
                // Bring the footer's content back in place of its empty view.
                mLoadMoreFooterLayout.onNoMoreData("");
            }
            mLoadMoreFooterLayout.setState(State.RESET);
        }
    }

    /** The list is empty: the footer shows its empty view and no more pages are loaded. */
    public void setNoData() {
        mHasMoreData = false;
        if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.setState(State.No_DATA);
        }
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        // A footer set to NO_MORE_DATA or No_DATA while loading keeps that state.
        if (mLoadMoreFooterLayout != null && mLoadMoreFooterLayout.getState() == State.REFRESHING) {
            mLoadMoreFooterLayout.setState(State.RESET);
        }
    }

    @Override
    protected void startLoading() {
        if (mLoadMoreFooterLayout != null) {
            // The footer shows loading before the listener is told, so the listener may set
            // another state right away.
            mLoadMoreFooterLayout.setState(State.REFRESHING);
        }
        super.startLoading();
    }

    @Override
    protected boolean isReadyForPullDown() {
        BaseListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        // An empty list counts as being at its top, so it can still be pulled to refresh.
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        // At the top only when the first row is position 0 and its top is not above the list's top
        // padding.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getListPaddingTop();
    }

    private boolean isReadyForPullUp() {
        BaseListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        int lastItemPosition = adapter.getCount() - 1;
        // Until the last row is at least partly visible, the end has not been reached.
        if (listView.getLastVisiblePosition() < lastItemPosition) {
            return false;
        }
        View lastVisibleChild = listView.getChildAt(listView.getChildCount() - 1);
        // The last row's bottom must be within the list's height, so a row cut off at the bottom
        // does not count.
        return lastVisibleChild.getBottom() <= listView.getHeight();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling counts as well as idle, so a load can start while the list is still flinging to
        // its end.
        if (isScrollLoadEnabled() && isPullLoadEnabled() && mHasMoreData
                && !isPullRefreshing() && !isPullLoading()
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
