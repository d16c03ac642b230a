/*
 * File helpers for the app, all in a companion object. Folders are made under the current
 * activity's cache directory or under public DCIM, and each is named from the app name in lower
 * case with spaces turned into underscores. Missing folders are created before the File is
 * returned. The other helpers format byte counts, read media durations and copy one file to
 * another path.
 */
package com.jalnenor.blackviewdrive.utils

import android.media.MediaPlayer
import android.os.Environment

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.PageManager

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileUtils
{
    companion object
    {
        // Computed once when the companion initialises. For example, "My App" becomes "my_app". It
        // is a var, so reassigning it changes the names of folders created later.
        var name= BaseApplication.instance.getString(R.string.app_name).lowercase().replace(" ", "_")

        fun createTmpFile(type: String): File
        {
            // Resolves to cacheDir/type and creates it together with any missing parents.
            val tmpFile = File(PageManager.getCurrentActivity().cacheDir, type)
            if (!tmpFile.exists())
            {

                tmpFile.mkdirs()
            }
            return tmpFile
        }

        fun createTmpFile(): File
        {
            // Same as the overload, but the folder is named name + "_files", for example
            // "my_app_files".
            val tmpFile = File(PageManager.getCurrentActivity().cacheDir, name + "_files")
            if (!tmpFile.exists())
            {

                tmpFile.mkdirs()
            }
            return tmpFile
        }

        // Divides by 1024 at each step until the value is below 1024, and stops at T with no
        // larger unit. For example, 1536.0 gives "1.50 K" and 500.0 gives "500.00B". String.format
        // uses the default locale, so the decimal separator can be a comma.
        fun getSize(size: Double): String
        {
            return if (size < 1024)
            {
                String.format("%.2f",size) + "B"
            }
            else
            {

                val k = size / 1024
                if (k < 1024)
                {
                    String.format("%.2f",k) + " K"
                }
                else
                {
                    val m = k / 1024
                    if (m < 1024)
                    {
                        String.format("%.2f",m) + " M"
                    }
                    else
                    {
                        val g = m / 1024
                        if (g < 1024)
                        {
                            String.format("%.2f",g) + " G"
                        } else
                        {
                            val t = g / 1024
                            String.format("%.2f",t) + " T"
                        }
                    }
                }
            }

        }

        // Reads the media duration in milliseconds by preparing a player on the file;
        // setDataSource and prepare may throw. The player is released either way.
        @Throws(IOException::class)
        fun getRingDuring(file: File): String
        {

            val mediaPlayer = MediaPlayer()
            try
            {
                mediaPlayer.setDataSource(file.path)

                mediaPlayer.prepare()

                // prepare runs synchronously, so the duration can be read here. A file the player
                // cannot open throws instead of returning.
                return StringUtil.ms2hms(mediaPlayer.duration.toLong())
            }
            finally
            {
                mediaPlayer.release()
            }
        }


        /**
         * 复制单个文件
         *
         * @param oldPath
         * String 原文件路径 如：c:/fqf.txt
         * @param newPath
         * String 复制后路径 如：f:/fqf.txt
         * @return boolean
         */
        fun copyFile(oldPath: String, newPath: String): Boolean
        {
            try
            {
                val oldFile = File(oldPath)
                // A missing path or a directory skips the copy entirely, and the method returns
                // false without throwing.
                if (oldFile.exists() && oldFile.isFile)
                {
                    // 文件存在时
                    // use closes both streams, also when copying throws.
                    FileInputStream(oldPath).use { inStream -> // 读入原文件
                        FileOutputStream(newPath).use { fs ->
                            val buffer = ByteArray(1024)
                            // Reads up to 1024 bytes at a time until read returns -1 at the end of
                            // the stream, and writes only the count actually read.
                            while (true)
                            {
                                val byteread = inStream.read(buffer)
                                if (byteread != -1)
                                {
                                    fs.write(buffer, 0, byteread)
                                }
                                else
                                {
                                    break
                                }
                            }
                            fs.flush()
                        }
                    }
                    return true
                }
            }
            catch (e: Exception)
            {
                // Any exception while opening or copying, for example a target folder that does
                // not exist, is printed and becomes a false result.
                e.printStackTrace()
            }

            return false
        }

        fun createDcimFile(): File?
        {
            // DCIM/<name> is only used while external storage is mounted. Otherwise the method
            // returns null and creates nothing.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
            {
                val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + name)
                if (!root.exists())
                {
                    root.mkdirs()
                }
                return root
            }
            return null
        }
    }
}
