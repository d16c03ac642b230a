/*
 * Single callback, permissionsOnSuccess, called with no arguments and returning nothing.
 */
package com.jalnenor.blackviewdrive.listener

interface IPermissionsListener {
    fun permissionsOnSuccess()
}
