/*
 * Sends a firmware, data or radar update file to the dash camera over HTTP and shows upload
 * progress. The file is taken from the directory returned by FileUtils.createTmpFile(). initData
 * picks the file name and screen texts from the update type in the launching Intent and the cached
 * config JSON. It then either posts the whole file through OkHttpTool when
 * StringUtils.is8629Brand() is true, or runs doPost on a new thread, which sends numbered parts to
 * the camera's FWupload.cgi one at a time. Both paths open UpdataDeviceSuccessActivity with the
 * same type after success, and the volatile postRun flag, cleared by the back actions, lets the
 * part loop stop between parts.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityUpdateDataDeviceBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.listener.ProgressListener
import com.jalnenor.blackviewdrive.net.OkHttpTool
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.FileUtils
import com.jalnenor.blackviewdrive.utils.HttpPostMultipartUpload
import com.jalnenor.blackviewdrive.utils.HttpPostProgressHandler
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.utils.StringUtils
import com.jalnenor.blackviewdrive.view.TitleView
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.content.FileBody
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.ProxySelectorRoutePlanner
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.params.HttpParams
import org.apache.http.protocol.BasicHttpContext
import org.apache.http.protocol.HttpContext
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.ProxySelector

class UpdateDataDeviceActivity : BaseActivity() {
    var binding: ActivityUpdateDataDeviceBinding? = null
    var fileName: String? = null
    var romUrl: String? = null
    @Volatile
    private var postRun = false
    /**
     * Brand string from the cache, falling back to StringUtil.getDefaultBrandStr(); it becomes
     * part of the update file name.
     */
    var brand: String = ""
    /**
     * Update kind from the Intent: 1 firmware, 2 data, 3 radar, judged by the titles set in
     * initData; it also selects the part base name in doPost and is passed on to the success
     * screen.
     */
    var type = 1
    override fun getContentView(): View {
        binding = initView(R.layout.activity_update_data_device)
        return binding!!.getRoot()
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.update_firmware),
            null,
            null,
            object : OnTitleClickListener {
                // Clearing postRun before finish lets a running part upload stop after its current
                // part.
                override fun onLeftClick() {
                    postRun = false
                    finish()
                }

                override fun onRightClick() {
                }
            },
            true
        )
    }

    override fun initListener() {
    }

    /**
     * Only the back key clears postRun; the event still goes to the superclass, so normal back
     * handling goes on.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postRun = false
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // keep the screen on during the upload
        // A missing extra falls back to 1, the firmware update.
        type = getIntent().getIntExtra("type", 1)
        val config: String? = CacheUtils.getString("config")
        // Without a cached config nothing is set up and no upload starts; a config lacking the
        // version key for the chosen type makes JSONObject.getString throw.
        if (!TextUtils.isEmpty(config)) {
            val json = JSONObject(config!!)
            romUrl = json.getString("romUrl")
            brand = CacheUtils.getString(
                BaseApplication.instance,
                "brand",
                StringUtil.getDefaultBrandStr()
            )
            when (type) {
                1 -> {
                    rtBinding!!.title.setTitle(getString(R.string.update_firmware))
                    binding!!.tvPbMsg.setText(getString(R.string.firmware_sending_version))
                    binding!!.tvMsg.setText(getString(R.string.update_firmware_ing))
                    binding!!.iv.setImageResource(R.mipmap.icon_upgrade_firmware)
                    // Name example: brand X and dvrRomVersionCode 12 give romX12.zip on 8629
                    // brands and romX12.bin otherwise; data and radar follow the same pattern with
                    // their own prefix and key.
                    if (StringUtils.is8629Brand()) fileName =
                        "rom$brand" + json.getString("dvrRomVersionCode") + ".zip" else fileName =
                        "rom$brand" + json.getString("dvrRomVersionCode") + ".bin"
                }

                2 -> {
                    rtBinding!!.title.setTitle(getString(R.string.update_data))
                    binding!!.tvPbMsg.setText(getString(R.string.data_sending_version))
                    binding!!.tvMsg.setText(getString(R.string.update_data_ing))
                    binding!!.iv.setImageResource(R.mipmap.icon_upgrade_data)
                    if (StringUtils.is8629Brand()) fileName =
                        "data$brand" + json.getString("dataRomVersionCode") + ".zip" else fileName =
                        "data$brand" + json.getString("dataRomVersionCode") + ".bin"
                }

                3 -> {
                    rtBinding!!.title.setTitle(getString(R.string.update_radar))
                    binding!!.tvPbMsg.setText(getString(R.string.radar_sending_version))
                    binding!!.tvMsg.setText(getString(R.string.update_radar_ing))
                    binding!!.iv.setImageResource(R.mipmap.icon_upgrade_data)
                    if (StringUtils.is8629Brand()) fileName =
                        "radar$brand" + json.getString("radarVersionCode") + ".zip" else fileName =
                        "radar$brand" + json.getString("radarVersionCode") + ".bin"
                }
            }
            val file: File = File(FileUtils.createTmpFile(), fileName)
            // The update file must already be in the temp directory; if it is absent the screen
            // stays open without starting any upload.
            if (file.exists()) {
                // 8629 brands receive the file in one multipart request; the others get it in
                // numbered parts.
                if (StringUtils.is8629Brand()) {
                    doPostWholeFile(file)
                } else {
                    // doPost blocks on a network call for every part, so it runs on a new thread;
                    // postRun is set there, just before the upload begins.
                    Thread(Runnable {
                        postRun = true
                        doPost(file.absolutePath, object : HttpPostProgressHandler {
                            // Called through the main handler 3000 ms after the last part is
                            // accepted; the other callbacks are empty, so this path shows progress
                            // only through the bar set in doPost.
                            override fun uploadFileSuccess() {
                                val intent = Intent(
                                    this@UpdateDataDeviceActivity,
                                    UpdataDeviceSuccessActivity::class.java
                                )
                                intent.putExtra("type", type)
                                startActivity(intent)
                            }

                            override fun setPostDataSize(postDataSize: Long) {

                            }

                            override fun postStatusReport(bytesWritten: Long) {

                            }

                            override fun cancel() {

                            }

                        })
                    }).start()
                }
            }
        }
    }

    private fun doPostWholeFile(file: File) {
        // One request to the camera's /action/upload path, with the whole file as the "file" part;
        // the address comes from CameraCommand.getCameraIp().
        var url = "http://" + CameraCommand.getCameraIp() + "/action/upload"
        val fileMaps: MutableMap<String, File> = HashMap()
        fileMaps["file"] = file
        OkHttpTool.uploadinghttpPostWithFile(url, null, fileMaps,
            object : ProgressListener {
                override fun onProgress(currentBytes: Long, contentLength: Long, done: Boolean) {
                    runOnUiThread {
                        // Percent is bytes sent over total length, e.g. 50000 of 200000 bytes
                        // gives 25.
                        binding!!.pb.setProgress((currentBytes / contentLength.toFloat() * 100).toInt())
                        Log.i("twy", "progress------" + binding!!.pb.progress)
                    }
                }
            },
            object : OkHttpTool.ResponseCallback {
                override fun onResponse(
                    isSuccess: Boolean,
                    responseCode: Int,
                    responseMessage: String?,
                    responseData: Exception?
                ) {
                    android.util.Log.d(
                        "Upload",
                        "Result:  ," + "code:$responseCode"
                    )
                    // The success screen opens only once the camera has accepted the upload; the
                    // callback runs on the main handler.
                    if (isSuccess) {
                        val intent = Intent(
                            this@UpdateDataDeviceActivity,
                            UpdataDeviceSuccessActivity::class.java
                        )
                        intent.putExtra("type", type)
                        startActivity(intent)
                    }
                }

            })
    }


    /**
     * Cuts the file at filePathname into parts of at most 99 × 1024 = 101376 bytes, writes each to
     * a temporary file, posts it to FWupload.cgi and deletes it, moving on only when the status
     * line contains 200. For a 250000-byte file fileCnt is 3: two full parts and a last one of
     * 250000 − 202752 = 47248 bytes. It returns early if the file cannot be opened, a part cannot
     * be read or written, a part file is missing, or postRun has been cleared.
     */
    private fun doPost(filePathname: String, postHandler: HttpPostProgressHandler?) {
        // FileBody sends each part's own file name, so type 1 parts go out as SD_CarDV.bin000,
        // SD_CarDV.bin001 and so on; type 3 takes its base name from the cached radaFileName.
        val tmpDir = FileUtils.createTmpFile()
        // Base name of the part files, fixed per update type
        val partBasePath: String? = when (type) {
            1 -> File(tmpDir, "SD_CarDV.bin").absolutePath
            2 -> File(tmpDir, "edogdata.bin").absolutePath
            3 -> File(tmpDir, CacheUtils.getString("radaFileName")).absolutePath
            else -> null
        }
        val mainFile = File(filePathname)
        val fileCntStr: String
        // Number of bytes read for the current part
        var actualLen = 0
        // Calculate the maximum size of each file
        val maxFileLen = 99 * 1024
        // Calculate how many bytes will be read from each file
        var rdFileLen = 99 * 1024L
        // Get the number of files that will be used for sending the main file.
        var fileCnt = (mainFile.length() / maxFileLen).toInt()
        // Check if the number of files is not an integer value
        if (mainFile.length() % maxFileLen != 0L)
        // Round to the next number => the last file will be smaller than the others
            fileCnt++
        fileCntStr = "" + fileCnt
        println("File Size: " + mainFile.length())
        println("File cnt:" + fileCntStr)
        // The main file will be splited into smaller files each of which will be sent
        // to the DVR. The individual file names will be ascending.

        var pos: Long = 0
        // Index of the next part; it grows only after a part is accepted, so a retried part keeps
        // its name.
        var firmFileIdx = 0
        var complateUpload = false
        // Marks that the previous attempt failed, so the next pass seeks back to pos before
        // reading.
        var repeat = false

        // Create a new RandomAccessFile from the main file
        val randomAccessFile: RandomAccessFile = try {
            RandomAccessFile(mainFile, "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            println("Main File not found:" + filePathname)
            return
        }

        // Reserve a buffer for reading bytes from the main file and writing bytes to
        // the small files
        val buffer = ByteArray(maxFileLen)
        // Counts attempted parts and is moved back on a failed attempt, so it equals the number of
        // the part being sent; it drives both the bar and the last-part check.
        var progress = 0
        while (!complateUpload) {
            ++progress
            // With fileCnt 3 the bar reads 33, 66 and 100 as parts one to three are sent; it is
            // set before the part is posted.
            binding!!.pb.setProgress((progress / (fileCnt.toFloat()) * 100).toInt())

            // Only the last part is shorter: once fewer than rdFileLen bytes remain, rdFileLen
            // shrinks to the remainder and stays there.
            if ((mainFile.length() - pos) < rdFileLen) {
                // Calculate the size of the last small file
                rdFileLen = mainFile.length() - pos
            }
            var newFilePathname: String
            // Build the name of the next part file
            if (firmFileIdx < 10)
                // Indexes are padded to three digits: 7 gives base007, 42 gives base042, 123 gives
                // base123.
                newFilePathname = partBasePath + "00" + firmFileIdx
            else if (firmFileIdx < 100)
                newFilePathname = partBasePath + "0" + firmFileIdx
            else
                newFilePathname = partBasePath + "" + firmFileIdx
            try {
                // Move back to the start of the failed part before sending it again
                if (repeat)
                    randomAccessFile.seek(pos)
                // Without the seek after a failure the read would continue past the failed part,
                // because read advances the file pointer by the bytes read.
                actualLen = randomAccessFile.read(buffer, 0, rdFileLen.toInt())
                // The last part gets an "end" suffix, e.g. SD_CarDV.bin002end for three parts.
                if (progress == fileCnt) {
                    if (firmFileIdx >= 10)
                        if (firmFileIdx < 100) newFilePathname = partBasePath + "0" + firmFileIdx + "end"
                        else
                            newFilePathname = partBasePath + firmFileIdx + "end"
                    else
                        newFilePathname = partBasePath + "00" + firmFileIdx + "end"
                }
                // Write the read bytes to a small file
                FileOutputStream(newFilePathname).use { fop -> fop.write(buffer, 0, rdFileLen.toInt()) }

            } catch (e1: IOException) {
                e1.printStackTrace()
                println("Failed:!!!")
                try {
                    // A read or write failure closes the source and ends the upload without
                    // calling any handler method.
                    randomAccessFile.close()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                return
            }

            //------------------------------------------------------------------
            // Send each small file to the DVR
            //------------------------------------------------------------------
            Log.i("twy", newFilePathname)
            val file = File(newFilePathname)
            if (!file.exists()) {
                println("File not found:" + partBasePath)
                return
            }
            val post: HttpPost
            val args: HttpPostMultipartUpload = HttpPostMultipartUpload(
                HttpMultipartMode.BROWSER_COMPATIBLE, postHandler
            )

            args.addPart("file", FileBody(file))

            post = HttpPost(
                "http://" + CameraCommand.getCameraIp() + "/cgi-bin/FWupload.cgi"
            )
            post.setEntity(args)
            // setPostDataSize runs on the main handler with the multipart length of this part.
            if (null != postHandler) {
                BaseApplication.handler.post(Runnable { postHandler.setPostDataSize(args.getContentLength()) })
            }
            // A new client with 30-second connect and read timeouts is built for each part, routed
            // through the system default ProxySelector, and its connection manager is shut down
            // after the attempt.
            val httpParams: HttpParams = BasicHttpParams()
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000)
            HttpConnectionParams.setSoTimeout(httpParams, 30000)
            val mHttpClient: HttpClient = DefaultHttpClient(httpParams)
            (mHttpClient as DefaultHttpClient).setRoutePlanner(ProxySelectorRoutePlanner(mHttpClient.connectionManager.schemeRegistry, ProxySelector.getDefault()))
            val localContext: HttpContext = BasicHttpContext()
            try {
                var response = mHttpClient.execute(
                    post,
                    localContext
                )
                android.util.Log.d(
                    "Upload",
                    "Result:  ," + "code:" + response.getStatusLine()
                )
                val code = response.getStatusLine().toString()
                // The whole status line is searched, e.g. "HTTP/1.1 200 OK"; any other line, or an
                // exception from execute, counts as a failed part.
                if (code.contains("200")) {
                    // pos advances by the bytes actually read; it is where the next part starts
                    // and where a retry seeks to.
                    firmFileIdx++
                    pos += actualLen
                    repeat = false
                    // The loop ends and success is reported 3000 ms later once the last part is in.
                    if (progress >= fileCnt) {
                        complateUpload = true
                        BaseApplication.handler.postDelayed({ postHandler!!.uploadFileSuccess() }, 3000)
                    }
                } else {
                    // A failed part is sent again with no limit on attempts, until it is accepted
                    // or postRun is cleared.
                    progress--
                    repeat = true
                }
            } catch (e3: Exception) {
                progress--
                repeat = true
                println("Failed for mHttpClient.execute :!!!")
                e3.printStackTrace()
            }
            mHttpClient.connectionManager.shutdown()

            // The part file is deleted after every attempt, accepted or not; a retry writes it
            // again from the source.
            file.delete()
            println("offset: " + pos)
            // Checked only between parts, so going back waits for the current request to finish or
            // time out; cancel is then posted to the main handler.
            if (!postRun) {
                try {
                    randomAccessFile.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                BaseApplication.handler.post { postHandler!!.cancel() }
                return
            }
        }
        // Close to main file
        try {
            // Reached only after the last part has been accepted.
            randomAccessFile.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
