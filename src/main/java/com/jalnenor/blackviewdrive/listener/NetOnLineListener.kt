/*
 * Single-method callback that is handed one online or offline result.
 */
package com.jalnenor.blackviewdrive.listener

fun interface NetOnLineListener
{
    fun onSuccess(isOnline: Boolean)
}
