/*
 * Single no-argument callback, loadNetData, that a caller invokes on an implementer.
 */
package com.jalnenor.blackviewdrive.listener

interface IRequestNetData {
    fun loadNetData()
}
