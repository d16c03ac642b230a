/*
 * Keeps the section row that owns the topmost visible item drawn at the top of the list. On every
 * onScroll, the internal listener first forwards the event to the caller's listener. Then
 * updatePinnedSection walks back from the first visible position to the nearest row whose view
 * type the adapter marks pinned. It binds and measures a view for that row and works out how far
 * the next visible section row pushes it up. dispatchDraw paints that view over the children, and
 * dispatchTouchEvent keeps a tap on it from clicking the row beneath.
 */
package com.jalnenor.blackviewdrive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.jalnenor.blackviewdrive.view.pull_to_refresh.BaseListView;

/**
 * A list whose section rows (the rows of a view type the adapter calls pinned) stay at the top
 * while the rows of their section scroll under them; the next section row pushes the pinned one
 * out. The pinned row is drawn over the list, with an optional shadow below it, and a tap on it
 * does not reach the row beneath.
 */
public class PinnedSectionListView extends BaseListView {

    /**
     * Implemented by the adapter to say which view types are section rows. If the list wraps the
     * adapter in a HeaderViewListAdapter, the wrapped adapter is the one asked.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The caller's listener. The list's own listener slot stays held by mOnScrollListener, so
     * setOnScrollListener stores the caller's listener here.
     */
    private OnScrollListener mDelegateOnScrollListener;
    /**
     * Bound view of the current section row; null when no section row is at or above the top.
     */
    private View mPinnedView;
    /**
     * View type of mPinnedView, or -1 when there is none. A match lets the view be reused as
     * convertView.
     */
    private int mPinnedViewType = -1;
    /** Negative while the next section row pushes the pinned one up. */
    private int mTranslateY;
    private GradientDrawable mShadowDrawable;
    private int mShadowHeight;
    /**
     * Set on ACTION_DOWN inside the pinned row and cleared once the finger moves past the touch
     * slop.
     */
    private boolean mTouchOnPinned;
    private float mTouchDownX;
    private float mTouchDownY;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedSection(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        // Set through super so the override below does not store it as the delegate.
        super.setOnScrollListener(mOnScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(mOnScrollListener);
    }

    public void setShadowVisible(boolean visible) {
        if (visible) {
            mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#ffa0a0a0"), Color.parseColor("#50a0a0a0"),
                            Color.parseColor("#00a0a0a0")});
            // 8dp in pixels, e.g. 16 at density 2.0. The clip in dispatchDraw leaves this much
            // room below the row.
            mShadowHeight = (int) (8 * getResources().getDisplayMetrics().density);
        } else {
            mShadowDrawable = null;
            mShadowHeight = 0;
        }
        invalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mDelegateOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Cleared so that a view bound by the old adapter is neither drawn nor passed as
        // convertView to the new one.
        mPinnedView = null;
        mPinnedViewType = -1;
        super.setAdapter(adapter);
    }

    private boolean isPinnedRow(int position) {
        ListAdapter adapter = getAdapter();
        // Pinned types come from the wrapped adapter, while positions and view types come from the
        // outer one. HeaderViewListAdapter gives header and footer rows a negative view type, and
        // the viewType >= 0 test keeps those rows from being asked about.
        ListAdapter inner = adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        if (!(inner instanceof PinnedSectionListAdapter) || position >= adapter.getCount()) {
            return false;
        }
        int viewType = adapter.getItemViewType(position);
        return viewType >= 0 && ((PinnedSectionListAdapter) inner).isItemViewTypePinned(viewType);
    }

    private void updatePinnedSection(int firstVisibleItem, int visibleItemCount) {
        int section = -1;
        if (getAdapter() != null && visibleItemCount > 0) {
            // Walks back from the top item, so the last section row at or above it wins. For
            // example, sections at 0 and 5 with first visible item 7 give section 5.
            for (int i = firstVisibleItem; i >= 0; i--) {
                if (isPinnedRow(i)) {
                    section = i;
                    break;
                }
            }
        }
        if (section < 0) {
            if (mPinnedView != null) {
                mPinnedView = null;
                invalidate();
            }
            return;
        }
        // Bound again each time, so a changed list shows the current section's row.
        int viewType = getAdapter().getItemViewType(section);
        // The old view is reused only when its type matches, since a view of another type would
        // not fit this row.
        View pinned = getAdapter().getView(section, viewType == mPinnedViewType ? mPinnedView : null, this);
        ViewGroup.LayoutParams lp = pinned.getLayoutParams();
        // The width is the list's content width. The height follows a fixed layout height if one
        // is set, and otherwise the row's own measured height.
        int widthSpec = MeasureSpec.makeMeasureSpec(
                getWidth() - getListPaddingLeft() - getListPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinned.measure(widthSpec, heightSpec);
        pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
        mPinnedView = pinned;
        mPinnedViewType = viewType;

        mTranslateY = 0;
        int pinnedBottom = getListPaddingTop() + pinned.getMeasuredHeight();
        // Finds the first section row visible below both the section and the top item; only that
        // row can push.
        for (int i = Math.max(section + 1, firstVisibleItem + 1); i < firstVisibleItem + visibleItemCount; i++) {
            if (isPinnedRow(i)) {
                View next = getChildAt(i - firstVisibleItem);
                if (next != null && next.getTop() < pinnedBottom) {
                    // For example, a pinned bottom of 100 and a next-row top of 70 give -30, so
                    // the pinned row is drawn 30 px higher and meets the next row.
                    mTranslateY = next.getTop() - pinnedBottom;
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView == null) {
            return;
        }
        int height = mPinnedView.getHeight();
        canvas.save();
        // The clip keeps a pushed-up row from drawing into the top padding and leaves room below
        // for the shadow.
        canvas.clipRect(getListPaddingLeft(), getListPaddingTop(),
                getListPaddingLeft() + mPinnedView.getWidth(), getListPaddingTop() + height + mShadowHeight);
        canvas.translate(getListPaddingLeft(), getListPaddingTop() + mTranslateY);
        mPinnedView.draw(canvas);
        // The shadow is left out while the row is being pushed, because it would otherwise fall on
        // the next section row.
        if (mShadowDrawable != null && mTranslateY == 0) {
            mShadowDrawable.setBounds(0, height, mPinnedView.getWidth(), height + mShadowHeight);
            mShadowDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Hit-tests against where the row is actually drawn, including the push offset.
                mTouchOnPinned = mPinnedView != null && ev.getY() >= getListPaddingTop() + mTranslateY
                        && ev.getY() < getListPaddingTop() + mTranslateY + mPinnedView.getHeight();
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(ev.getX() - mTouchDownX) > slop || Math.abs(ev.getY() - mTouchDownY) > slop) {
                    mTouchOnPinned = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchOnPinned) {
                    // A tap on the pinned row: the row under it must not take it as a click.
                    mTouchOnPinned = false;
                    // The row beneath has already seen DOWN, so it gets a CANCEL in place of UP.
                    // Returning true consumes the UP, so no click fires.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
