package com.jalnenor.blackviewdrive.utils;

/**
 * Progress of a package upload to the camera; the callers post these on the main handler.
 */
public interface HttpPostProgressHandler {
    void uploadFileSuccess();

    void setPostDataSize(long postDataSize);

    /**
     * bytesWritten is a running total, not the size of the last chunk.
     */
    void postStatusReport(long bytesWritten);

    void cancel();
}
