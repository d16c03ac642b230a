package com.jalnenor.blackviewdrive.fragment

import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.welmeza.network.interfaces.OnRecvDataListener

/**
 * Checks the SD card before recording starts; the loading indicator is hidden on every path except
 * the one that starts recording.
 */
class CarFragmentStatusListener(private val fragment: CarFragment) : OnRecvDataListener<String?> {
    override fun onRecvData(result: String?) {
        if (result != null && result.contains("OK")) {
            // Reply is one "key=value" pair per line; only the first SD0 line found is acted on.
            val lines = result.split("\n").toTypedArray()
            for (line in lines) {
                // SD card status line; a value starting with ERROR means no card
                if (line.startsWith("Camera.Menu.SD0")) {
                    // Compared case-insensitively, so "error" and "Error" also count as no card.
                    if (line.replace(
                            "Camera.Menu.SD0=",
                            ""
                        ).startsWith("ERROR", true)
                    ) {
                        Toast.makeText(
                            fragment.activity,
                            fragment.getString(R.string.no_card),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.hideLoding()
                        return
                    }
                    // Loading stays visible here, so hiding it falls to the recording task.
                    fragment.CameraVideoRecord().execute()
                    return
                }
            }
            // No SD0 line: recording is never started.
            fragment.hideLoding()
        } else {
            // If the reply has no "OK", recording is never started.
            fragment.hideLoding()
        }
    }

    override fun onError(e: Exception) {
        fragment.hideLoding()
    }
}
