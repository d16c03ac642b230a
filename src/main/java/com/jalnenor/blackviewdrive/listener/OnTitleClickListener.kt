/*
 * Pair of no-argument callbacks, onLeftClick and onRightClick, that implementers handle
 * separately.
 */
package com.jalnenor.blackviewdrive.listener

interface OnTitleClickListener
{
    fun onLeftClick()

    fun onRightClick()
}
