/*
 * One-method callback, OnRetry, that hands implementers the View supplied by the caller.
 */
package com.jalnenor.blackviewdrive.listener

import android.view.View

interface OnRetryClickListner
{
    fun OnRetry(view: View)
}
