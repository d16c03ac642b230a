/*
 * Touch handling turns a vertical drag at the content's top into a scroll of this whole layout.
 * onInterceptTouchEvent decides when to take the gesture from the child, onTouchEvent scrolls by a
 * fraction of the finger's move, and pullHeaderLayout sets the header's state from how far it
 * shows. A negative scrollY means the header is visible: -mHeaderHeight shows it in full and 0
 * hides it. A release in RELEASE_TO_REFRESH calls startRefreshing, and the header stays open until
 * onPullDownRefreshComplete scrolls it back; mPullRefreshing and mPullLoading stop each callback
 * from firing again until the matching complete method clears them.
 */
package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.jalnenor.blackviewdrive.view.pull_to_refresh.ILoadingLayout.State;

/**
 * Vertical container of a header loading layout above a refreshable view. The header sits above the
 * top edge (negative top padding); pulling down at the top of the content scrolls it into sight,
 * and releasing past its height starts a refresh. Loading more (pull up) is left to subclasses,
 * which call startLoading.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Each method runs once per refresh or load: a second start is ignored until
     * onPullDownRefreshComplete or onPullUpRefreshComplete clears the matching flag.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Duration in milliseconds of animated header moves; a duration of 0 makes smoothScrollTo jump
     * instead.
     */
    private static final int SCROLL_DURATION = 150;
    /** The finger's move is divided by this, so the header follows it more slowly. */
    private static final float OFFSET_RADIO = 2.5f;

    private OnRefreshListener<T> mRefreshListener;
    private LoadingLayout mHeaderLayout;
    /**
     * Height in pixels of the header's content, read in onLayout; it is 0 until the first layout,
     * so pull fractions are skipped and a scroll to -mHeaderHeight goes nowhere before then.
     */
    private int mHeaderHeight;
    private T mRefreshableView;
    private boolean mPullRefreshEnabled;
    private boolean mPullLoadEnabled;
    private boolean mScrollLoadEnabled;
    /**
     * Set by startRefreshing and cleared only by onPullDownRefreshComplete; while set, moves are
     * intercepted even inside the touch slop and pulling leaves the header state alone.
     */
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    /**
     * True once this layout has taken the current gesture from the child; cleared on down, up and
     * cancel.
     */
    private boolean mIsHandledTouchEvent;
    /**
     * Y of the last move used for a delta; -1 until the first down.
     */
    private float mLastMotionY;
    private int mTouchSlop;
    /**
     * Kept so the next smoothScrollTo can stop this animation before starting its own.
     */
    private SmoothScrollRunnable mSmoothScrollRunnable;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mPullRefreshEnabled = true;
        mLastMotionY = -1;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new HeaderLoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        // The header is added first so it sits above the content in the vertical layout.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With the header hidden above the top, the content gets the whole height.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Called from the constructor, before the subclass's own fields are set. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is scrolled to its top, so a pull down would refresh. */
    protected abstract boolean isReadyForPullDown();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int headerHeight = mHeaderLayout.getContentSize();
        // Top padding of -mHeaderHeight lifts the header out of sight; changing padding requests
        // another layout, so it is posted instead of done in this pass, and only when the height
        // changed, which keeps layouts from looping.
        if (headerHeight != mHeaderHeight) {
            mHeaderHeight = headerHeight;
            post(new Runnable() {
                @Override
                public void run() {
                    setPadding(getPaddingLeft(), -mHeaderHeight, getPaddingRight(), getPaddingBottom());
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderLayout.setLastUpdatedLabel(label);
    }

    protected boolean isPullRefreshing() {
        return mPullRefreshing;
    }

    protected boolean isPullLoading() {
        return mPullLoading;
    }

    /**
     * Shows the header refreshing after delayMillis and asks the listener to refresh, as if the
     * user had pulled down.
     */
    public void doPullRefreshing(final boolean smoothScroll, final long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The refresh state and listener call come before the scroll; if a refresh is
                // already running, this only reopens the header.
                startRefreshing();
                smoothScrollTo(-mHeaderHeight, smoothScroll ? SCROLL_DURATION : 0);
            }
        }, delayMillis);
    }

    /** Ends a pull-down refresh: the header goes back above the top. */
    public void onPullDownRefreshComplete() {
        // Cleared before the header hides so the next pull can start a new refresh.
        mPullRefreshing = false;
        mHeaderLayout.setState(State.RESET);
        smoothScrollTo(0, SCROLL_DURATION);
    }

    /** Ends a pull-up load. */
    public void onPullUpRefreshComplete() {
        mPullLoading = false;
    }

    private void startRefreshing() {
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderLayout.setState(State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    /** Starts loading more; subclasses call it when the content has been scrolled to its end. */
    protected void startLoading() {
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mPullRefreshEnabled) {
            return false;
        }
        final int action = event.getActionMasked();
        // Up or cancel ends the gesture and leaves the event to the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        // Once taken, the gesture stays with this layout until up or cancel; a new down starts
        // over.
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = event.getY() - mLastMotionY;
                // Moves within the touch slop leave the gesture with the child unless a refresh is
                // running; mLastMotionY only moves past the slop, so small moves add up from the
                // down point.
                if (Math.abs(deltaY) > mTouchSlop || mPullRefreshing) {
                    mLastMotionY = event.getY();
                    // Take over a pull down at the top, or any move while the header shows.
                    mIsHandledTouchEvent = isReadyForPullDown() && (deltaY > 0 || getScrollY() < 0);
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsHandledTouchEvent = false;
                // A down only resets tracking; the content handles it.
                return false;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getY() - mLastMotionY;
                mLastMotionY = ev.getY();
                if (mPullRefreshEnabled && isReadyForPullDown()) {
                    // The header moves by deltaY / 2.5, so a 100 px drag moves it 40 px.
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    return true;
                }
                // Content is not at its top, so the gesture is given up.
                mIsHandledTouchEvent = false;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsHandledTouchEvent) {
                    mIsHandledTouchEvent = false;
                    // A release past the header's full height starts the refresh; in every case
                    // resetHeaderLayout then settles the header.
                    if (mHeaderLayout.getState() == State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    }
                    resetHeaderLayout();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void pullHeaderLayout(float delta) {
        final int oldScrollY = getScrollY();
        // An upward move that would carry scrollY past 0 stops at 0 so the layout never scrolls
        // below the hidden-header position; e.g. scrollY -10 and delta -15 give -10 + 15 = 5,
        // which is at least 0, so it goes to 0.
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        // A positive delta is a downward pull and makes scrollY more negative; the int cast drops
        // fractions, so a move under one pixel does nothing.
        scrollBy(0, -(int) delta);
        final int pulled = Math.abs(getScrollY());
        if (mHeaderHeight > 0) {
            // Pulled fraction of the header's height, e.g. 60 px of a 120 px header gives 0.5; the
            // guard avoids dividing by zero before the first layout.
            mHeaderLayout.onPull(pulled / (float) mHeaderHeight);
        }
        if (!mPullRefreshing) {
            // While refreshing, the header keeps its REFRESHING state however far it is pulled.
            mHeaderLayout.setState(pulled > mHeaderHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        }
    }

    /** After a release: the header stays in full while refreshing, else it goes back up. */
    private void resetHeaderLayout() {
        // A running refresh with the header at least partly shown opens it in full; otherwise it
        // hides, and the state goes to RESET only when no refresh runs.
        if (mPullRefreshing && Math.abs(getScrollY()) > 0) {
            smoothScrollTo(-mHeaderHeight, SCROLL_DURATION);
        } else {
            if (!mPullRefreshing) {
                mHeaderLayout.setState(State.RESET);
            }
            smoothScrollTo(0, SCROLL_DURATION);
        }
    }

    private void smoothScrollTo(int newScrollY, long duration) {
        // Stopping the earlier animation first keeps two runnables from scrolling against each
        // other.
        if (mSmoothScrollRunnable != null) {
            mSmoothScrollRunnable.stop();
        }
        // Already there: nothing to animate.
        if (getScrollY() == newScrollY) {
            return;
        }
        if (duration <= 0) {
            scrollTo(0, newScrollY);
            return;
        }
        mSmoothScrollRunnable = new SmoothScrollRunnable(getScrollY(), newScrollY, duration);
        post(mSmoothScrollRunnable);
    }

    /**
     * Animates scrollY from one value to another over mDuration with a decelerating curve, one
     * frame per run.
     */
    private final class SmoothScrollRunnable implements Runnable {
        private final Interpolator mInterpolator = new DecelerateInterpolator();
        private final int mScrollFromY;
        private final int mScrollToY;
        private final long mDuration;
        private long mStartTime = -1;
        private boolean mContinueRunning = true;

        SmoothScrollRunnable(int fromY, int toY, long duration) {
            mScrollFromY = fromY;
            mScrollToY = toY;
            mDuration = duration;
        }

        @Override
        public void run() {
            if (!mContinueRunning) {
                return;
            }
            // The start time is taken at the first run, so time spent waiting in the queue is not
            // counted.
            if (mStartTime == -1) {
                mStartTime = SystemClock.uptimeMillis();
            }
            // Elapsed share of the duration, capped at 1 so the last frame lands exactly on the
            // target.
            final float fraction = Math.min(1f, (SystemClock.uptimeMillis() - mStartTime) / (float) mDuration);
            // E.g. from -120 to 0: at fraction 0.5 the decelerate curve gives 0.75, so y = -120 -
            // round(-90) = -30; at fraction 1, y = 0.
            final int y = mScrollFromY - Math.round((mScrollFromY - mScrollToY) * mInterpolator.getInterpolation(fraction));
            scrollTo(0, y);
            if (fraction < 1f) {
                // Runs again about every 16 ms until the duration has passed.
                postDelayed(this, 16);
            }
        }

        /**
         * removeCallbacks drops a queued frame, and the flag makes any run that still executes
         * return at once.
         */
        void stop() {
            mContinueRunning = false;
            removeCallbacks(this);
        }
    }
}
