/*
 * Looks up resources by name: the platform's status bar height in pixels through the given
 * Context, and a string resource in the application's own package with a fallback default.
 */
package com.jalnenor.blackviewdrive.utils

import android.content.Context

import com.jalnenor.blackviewdrive.base.BaseApplication

class CommonUtil
{

    companion object
    {
        /**
         * 通过资源名称，获得状态栏高度
         * @param context
         */
        fun getStatusBarHeight(context: Context): Int
        {
            //获得状态栏高度
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")

            return context.resources.getDimensionPixelSize(resourceId)

        }

        fun getStringResourceByName(str: String, defaltValue: String): String
        {

            val packageName: String = BaseApplication.instance.packageName
            val resId: Int = BaseApplication.instance.getResources().getIdentifier(str, "string", packageName)


            // getIdentifier returns 0 when no string has that name, so the caller's default comes
            // back instead of a lookup failure.
            if (resId == 0)
            {
                return defaltValue
            }


            return BaseApplication.instance.getResources().getString(resId);

        }

    }
}
