package com.jalnenor.blackviewdrive.view.pull_to_refresh;

/**
 * Contract between the pull-to-refresh container and its header or footer views.
 */
public interface ILoadingLayout {
    public enum State {
        /**
         * Initial state
         */
        NONE,
        /**
         * When the Loading View is in its initial state.
         */
        RESET,
        /**
         * State when the user is pulling.
         */
        PULL_TO_REFRESH,
        /**
         * Released State.
         */
        RELEASE_TO_REFRESH,
        /**
         * State when refresh is being done.
         */
        REFRESHING,
        /**
         * @deprecated
         */
        @Deprecated
        LOADING,
        /**
         * 没有更多内容.
         */
        NO_MORE_DATA,
        /**
         * 没有数据.
         */
        No_DATA
    }

    /**
     * Implementations react to the new state; setting the same state again may be ignored by
     * callers.
     */
    void setState(State state);

    /**
     * Returns the state last set through setState.
     */
    State getState();

    /**
     * Call when the user is scrolling
     *
     * @param scrollDistance distance pulled so far
     */
    void onPull(float scrollDistance);

    /**
     * Get the size of the loading content.
     *
     * @return Size of the content.
     */
    public int getContentSize();
}
