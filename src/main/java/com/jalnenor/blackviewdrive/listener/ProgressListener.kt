package com.jalnenor.blackviewdrive.listener

/**
 * Progress of a transfer: bytes moved so far, the total (-1 when unknown), and whether it is done.
 */
interface ProgressListener
{
    // contentLength can be -1, so check it before dividing by it.
    fun onProgress(currentBytes: Long, contentLength: Long, done: Boolean)
}
