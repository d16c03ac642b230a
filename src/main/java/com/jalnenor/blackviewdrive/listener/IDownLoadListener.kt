package com.jalnenor.blackviewdrive.listener

/**
 * Buttons of the "package already downloaded" dialog (DialogUtil.getDownTiShiDialog).
 */
interface IDownLoadListener
{
    fun update()

    fun download()

    fun cancel()
}
