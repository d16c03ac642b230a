/*
 * Turns the text reply to a command into a toast, short for success and long for failure; when
 * onComplate fires it asks the fragment to refresh recording status.
 */
package com.jalnenor.blackviewdrive.fragment

import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.welmeza.network.interfaces.OnRecvDataListener

class CarFragmentCommandListener(private val fragment: CarFragment) : OnRecvDataListener<String?> {
    override fun onRecvData(result: String?) {
        // Any reply containing "OK" anywhere counts as success; a null reply counts as failure.
        if (result != null && result.contains("OK")) {
            Toast.makeText(
                fragment.activity,
                fragment.getString(R.string.message_command_succeed),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                fragment.activity,
                fragment.getString(R.string.message_fail_get_info),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onError(e: Exception) {}
    override fun onComplate() {
        fragment.recordStatus()
    }
}
