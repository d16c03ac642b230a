/*
 * Single callback, sizeChange, with no arguments or result, for implementers to be notified.
 */
package com.jalnenor.blackviewdrive.listener

interface DataSizeChangeListener
{
    fun sizeChange()
}
