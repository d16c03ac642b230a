/*
 * Network checks built on platform services. They report whether the current Wi-Fi name contains
 * DEVICE_NAME, whether the active network is available or system-validated, and whether a fixed
 * HTTPS address can be opened. A Wi-Fi disconnect helper is included. Most system services are
 * taken from PageManager's current activity. The listener variants report through
 * NetOnLineListener.onSuccess, and isOnLine posts its result through BaseApplication.handler.
 */
package com.jalnenor.blackviewdrive.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build

import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.PageManager
import com.jalnenor.blackviewdrive.listener.NetOnLineListener

import java.net.URL

/**
 * 用来检查网络状态的
 */
class NetUtils
{
    companion object
    {
        private val TAG= "NetUtils"

         // Matched as a substring, so "DVR-A1" counts as a device network. Because it is a var,
         // changing it changes what isConnectDeviceWiFi accepts.
         var DEVICE_NAME="DVR-"

        fun isConnectDeviceWiFi(): Boolean
        {
            val wiFiName = getWiFiName()

            // The "unknown id" fallback from getWiFiName does not contain the default prefix, so
            // it yields false.
            return wiFiName != null && wiFiName.contains(DEVICE_NAME)

        }

        /**
         * 获取wi-fi热点名称
         */
        fun getWiFiName(): String?
        {

            //Android 8.1版本使用
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            {
                // Only API 27 takes this branch. There the name comes from the active network's
                // extra info rather than from WifiManager.
                val connManager = PageManager.getCurrentActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null with no active network, which counts as not connected.
                val networkInfo = connManager.getActiveNetworkInfo()
                if (networkInfo != null && networkInfo.isConnected && networkInfo.getExtraInfo() != null)
                {
                    return networkInfo.getExtraInfo().replace("\"", "")
                }
                "unknown id"
            }
            else
            {
                //其他版本使用
                val wifiManager = PageManager.getCurrentActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Double quotes are stripped from the SSID, so "\"DVR-1\"" becomes DVR-1.
                val wifiInfo = wifiManager.getConnectionInfo()

                wifiInfo.getSSID().replace("\"", "")
            }

        }

        /**
         * 获取当前网络状态，判断网络是否连接
         */
        fun isNetworkConnected(): Boolean {
            val mConnectivityManager = PageManager.getCurrentActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            // Uses isAvailable rather than isConnected, and returns false when there is no active
            // network.
            return if (mNetworkInfo != null) {
                mNetworkInfo.isAvailable
            } else false
        }




        /**
         * 获取当前网络状态，判断网络是否已验证可用
         */

        fun isNetworkOnline(): Boolean {
            val connectivityManager = PageManager.getCurrentActivity().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null capabilities, for example when there is no active network, count as offline.
            // Otherwise the network must be validated by the system, not merely connected.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        fun isNetworkOnline(netOnLineListener: NetOnLineListener)
        {
            val addr = NetUtil.getLocalIpAddress(BaseApplication.instance)
            // Any local address containing this text is reported as offline without asking the
            // connectivity service.
            if (addr.contains("192.72.1"))
            {
                netOnLineListener.onSuccess(false)
            }
            else
            {
                val connectivityManager = PageManager.getCurrentActivity().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities == null)
                {
                    netOnLineListener.onSuccess(false)
                }
                else
                {
                    netOnLineListener.onSuccess(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                }
            }
        }

        fun isOnLine(netOnLineListener: NetOnLineListener)
        {
            try
            {
                // Opens a network connection on the calling thread, so this must not run on
                // Android's main thread. Success and failure are both posted to the handler.
                val url = URL("https://www.baidu.com")
                // Success means the stream opened; it is closed again unread.
                url.openStream().close()

                BaseApplication.handler.post(Runnable { netOnLineListener.onSuccess(true) })
            }
            catch (e: Exception)
            {
                e.printStackTrace()
                BaseApplication.handler.post(Runnable { netOnLineListener.onSuccess(false) })
            }
        }

        fun disconnectWifi()
        {
            val wifiManager = BaseApplication.instance.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager

            // disableNetwork on the current network ID is tried first, and disconnect runs only
            // when that call returns false.
            if (!wifiManager.disableNetwork(wifiManager.connectionInfo.networkId))
            {
                wifiManager.disconnect()
            }
        }

    }
}
