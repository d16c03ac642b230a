/*
 * Single callback, isWifiDis, that passes one Boolean outcome from caller to implementer.
 */
package com.jalnenor.blackviewdrive.listener

interface UpdataWifiListener
{
    fun isWifiDis(disSuccess: Boolean)
}
