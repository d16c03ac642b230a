/*
 * Streams a file as an OkHttp request body and reports the running byte count to a
 * ProgressListener after every chunk. The content type and length come from the wrapped body, but
 * the bytes written come from the file stored under the key file in the map. The wrapped body's
 * length therefore has to match that file's size.
 */
package com.jalnenor.blackviewdrive.net;

import android.util.Log;

import com.jalnenor.blackviewdrive.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
        private final RequestBody requestBody;
        public final static int UPDATE = 0x01;
        private File file;
        private final ProgressListener progressListener;
        private BufferedSink bufferedSink;

        public ProgressRequestBody(RequestBody requestBody,ProgressListener progressListener,Map<String, File> files) {
            this.requestBody = requestBody;
            this.progressListener = progressListener;
            file=files.get("file");
        }

         @Override
         public MediaType contentType() {
             return requestBody.contentType();
         }

         @Override
         public long contentLength() throws IOException {
             return requestBody.contentLength();
         }
         @Override
         public void writeTo(BufferedSink sink) throws IOException {

             // 写入RequsetBooy
             RandomAccessFile fileIn= new RandomAccessFile(file,"r");
             long fileSize = fileIn.length();
             byte[] buff = new byte[2048];
             int len = 0;
             long sum = 0;
             try {
                 // Reads 2048 bytes at a time. For a 5000-byte file the listener gets 2048, 4096
                 // and 5000, with done true only on the last call. An empty file reports nothing.
                 while ((len = fileIn.read(buff)) != -1) {

                     sink.write(buff,0,len);
                     sum +=len;
                     if (progressListener != null)
                         progressListener.onProgress(sum,fileSize,sum==fileSize);
                 }

             } catch (Exception e) {
                 Log.e("TAG","上传中断");
                 // The error is rethrown so that OkHttp fails the call; finally still closes the
                 // file.
                 throw e;
             }finally{
                 fileIn.close();
                 Log.e("TAG","流关闭");
             }
         }
    }
