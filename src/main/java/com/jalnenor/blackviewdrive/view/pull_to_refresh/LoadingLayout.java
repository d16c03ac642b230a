package com.jalnenor.blackviewdrive.view.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the header and footer of the pull-to-refresh container: it holds the view made by
 * createLoadingView and turns each state change into one of the on... calls. The state starts as
 * NONE; subclasses set RESET once their own views are found.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private State mCurState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The subclass's view is created here, before the subclass constructor body runs.
        View container = createLoadingView(context, attrs);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates the view shown inside this layout; called from the constructor, before the
     * subclass's own fields are set.
     */
    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    /** Shows when the list was last refreshed; the footer has no such line. */
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public void setState(State state) {
        // Setting the current state again does nothing, so each on... call runs once per change.
        if (mCurState != state) {
            State oldState = mCurState;
            mCurState = state;
            onStateChanged(state, oldState);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    /**
     * The pull distance is ignored here; subclasses may override this.
     */
    @Override
    public void onPull(float scrollDistance) {
    }

    /**
     * Subclasses that override this must call super, or the on... methods are never reached.
     */
    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            case No_DATA:
                onNoData();
                break;
            // NONE calls nothing.
            default:
                break;
        }
    }

    protected void onReset() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    protected void onNoMoreData() {
    }

    protected void onNoData() {
    }
}
