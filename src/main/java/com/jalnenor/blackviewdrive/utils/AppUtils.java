/*
 * Collects separate helpers: opening Wi-Fi settings, address and context conversions, video frames
 * and MIME types, app version lookup, resetting the alias and tag from the cached brand, sharing a
 * file, and a chunked multipart upload. doPost cuts a file into numbered temporary parts, posts
 * them one at a time with retries, and reports through an HttpPostProgressHandler on
 * BaseApplication.handler. postRun is the only shared state, and doPost reads it after each part
 * attempt.
 */
package com.jalnenor.blackviewdrive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.jalnenor.blackviewdrive.base.BaseApplication;
import com.jalnenor.blackviewdrive.base.PageManager;
import com.jalnenor.blackviewdrive.jpush.TagAliasOperatorHelper;
import com.zhy.base.fileprovider.FileProvider7;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Set;
import java.util.TreeSet;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;

public class AppUtils {

    /**
     * Must stay true while an upload should continue. doPost checks it after each part attempt;
     * when it is false, doPost closes the file, posts handler.cancel() and returns.
     */
    public static boolean postRun;

    public static void startWiFiActivity(Context context){
        try {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            // If no Wi-Fi settings screen exists, the general settings screen opens instead; an
            // exception from that second call is not caught.
            Toast.makeText(context, "找不到WiFi界面", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * The lowest byte becomes the first octet, so 0x0101A8C0 gives 192.168.1.1. The mask keeps
     * each octet in 0..255 even for negative ints, and in the last term the shift binds tighter
     * than the mask.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }
    /**
     * Walks down the chain of ContextWrapper base contexts until it meets an Activity. A chain
     * that ends anywhere else, as from the application context, gives null.
     */
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * time is in microseconds. OPTION_CLOSEST_SYNC returns the nearest key frame, so the frame can
     * differ from the exact time, and the result can be null when no frame is found.
     */
    public static Bitmap getVideoThumnail(String url, long time) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(url);
        Bitmap bitmap = mmr.getFrameAtTime(time,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Needs PageManager to hold a current activity; any lookup error passes to the caller.
     */
    public static String getVersionName() throws Exception {

        PackageManager packageManager = PageManager.getCurrentActivity().getPackageManager();

        PackageInfo packInfo = packageManager.getPackageInfo(PageManager.getCurrentActivity().getPackageName(), 0);

        return packInfo.versionName;

    }

    public static int getVersionCode() throws Exception {

        PackageManager packageManager = PageManager.getCurrentActivity().getPackageManager();

        PackageInfo packInfo = packageManager.getPackageInfo(PageManager.getCurrentActivity().getPackageName(), 0);

        return packInfo.versionCode;

    }
    /**
     * Uses the full cached brand as the alias and its part before the first underscore as the tag:
     * ABC_EU gives alias ABC_EU and tag ABC, and a brand without an underscore is used for both.
     * One bean is sent twice, first as an alias action and then, with isAliasAction cleared, as a
     * tag action, and the sequence number is incremented before each send.
     */
    public static void setOrDelAlias() {
        //设置
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        String brand = CacheUtils.getString(BaseApplication.instance, "brand",
                StringUtil.getDefaultBrandStr());
        String[] brandSplit = brand.split("_");
        String brand_tag = brandSplit[0];
        Set<String> tagSet = new TreeSet<String>();
        tagSet.add(brand_tag);

        //别名
        tagAliasBean.action = 2;
        tagAliasBean.alias = brand;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.tags = tagSet;
        //别名执行序列号+1
        TagAliasOperatorHelper.sequence++;
        //执行别名操作
        TagAliasOperatorHelper.getInstance().handleAction(PageManager.getCurrentActivity(), TagAliasOperatorHelper.sequence, tagAliasBean);

        //标签
        //标签执行序列号+1
        TagAliasOperatorHelper.sequence++;
        //执行标签操作
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(PageManager.getCurrentActivity(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Blocks for the whole upload, so it must run off the main thread, because Android refuses
     * network calls there. Parts are 101376 bytes: a 250000-byte file gives fileCount 3, with
     * parts of 101376, 101376 and 47248 bytes written as path00, path01 and path02end. An empty
     * file gives fileCount 0, so no request is made and success is posted at once.
     */
    public static void doPost(final String url, final String uploadFilePath, final HttpPostProgressHandler handler) {
        long FILE_PART_SIZE = 1024 * 99;
        File file = new File(uploadFilePath);
        System.out.println("File Size: " + file.length());
        long INFILE_LEN = file.length();
        long startOffset = 0; //in file,offset
        long bufSize = FILE_PART_SIZE;
        int fileCount = (int) (INFILE_LEN / FILE_PART_SIZE);
        if ((int) (INFILE_LEN % FILE_PART_SIZE) != 0) {
            fileCount += 1; //计算次数
        }
        System.out.println("File cnt:" + fileCount);

        RandomAccessFile infileStream = null; //输入文件
        try {
            infileStream = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            System.out.println("Main File not found:" + uploadFilePath);
            return;
        }

        byte[] buffer = new byte[(int) FILE_PART_SIZE];

        int readlen = 0;
        int fileNamePostfix = 0;//artificer file name postfix
        // seek tells the next pass to rewind to startOffset. After a success the read pointer is
        // already there, so no seek is needed.
        Boolean   seek = false;
        for (int i = 0; i < fileCount; i++) {
            // Only the final part can be shorter than a full buffer; bufSize shrinks to what is
            // left.
            if ((file.length() - startOffset) < bufSize)
                bufSize = (int) (file.length() - startOffset);

            try {
                if(seek){
                    infileStream.seek(startOffset);
                }
                readlen = infileStream.read(buffer, 0, (int) bufSize);

                String outFilePath;//full path of temp file
                // The last part's name ends in end, and indexes below 10 are padded to two digits;
                // part 12 is simply path12.
                if (i == fileCount - 1) {
                    if (fileNamePostfix < 10)
                        outFilePath = (uploadFilePath + "0" + fileNamePostfix + "end");
                    else
                        outFilePath = (uploadFilePath + fileNamePostfix + "end");
                } else {
                    if (fileNamePostfix < 10)
                        outFilePath = (uploadFilePath + "0" + fileNamePostfix);
                    else
                        outFilePath = (uploadFilePath + fileNamePostfix);
                }
                FileOutputStream outStream = new FileOutputStream(outFilePath);
                outStream.write(buffer, 0, (int) bufSize);
                outStream.close();

                System.out.println("File found:" + outFilePath);
                final File f2Post = new File(outFilePath);
                if (!f2Post.exists()) {
                    System.out.println("File not found:" + uploadFilePath);
                    return;
                }

                final HttpPostMultipartUpload multipartEntity = new HttpPostMultipartUpload(
                        HttpMultipartMode.BROWSER_COMPATIBLE, handler);
                multipartEntity.addPart("file", new FileBody(f2Post));
                HttpPost httpost = new HttpPost(url);
                httpost.setEntity(multipartEntity); // 设定实体。
                if (handler != null) {
                    BaseApplication.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.setPostDataSize(multipartEntity
                                    .getContentLength());
                        }
                    });
                }

                HttpResponse response;
                BasicHttpParams httpParameters = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
                HttpConnectionParams.setSoTimeout(httpParameters, 30000);
                HttpClient mHttpClient = new DefaultHttpClient(httpParameters);
                BasicHttpContext localContext = new BasicHttpContext();
                try {
                    // 响应码200则正确返回
                    response = mHttpClient.execute(httpost, localContext);
                    String responseMsg = response.getStatusLine().toString();
                    Log.d("Upload", "Result: "
                            + " ,code:" + responseMsg);
                    // A status line containing 200, such as HTTP/1.1 200 OK, counts as success,
                    // and the name index and offset move on. Any other status or an exception
                    // decrements i, so the same part is read again from startOffset under the same
                    // name. Only postRun ends the retries.
                    if (responseMsg.contains("200")) {
                        //success,then continue
                        fileNamePostfix++;//file name increment
                        startOffset += readlen;//begin offset increment
                        seek=false;
                    } else {
                        //HTTP post fail,try again
                        i--;
                        seek=true;
                    }
                } catch (Exception e) {
                    //HTTP post fail,try again
                    i--;
                    seek=true;
                    System.out.println("Failed for mHttpClient.execute :!!!");
                    e.printStackTrace();
                }
                // Each attempt builds its own client with 30-second connect and read timeouts and
                // shuts it down here.
                mHttpClient.getConnectionManager().shutdown();

                // The temporary part is deleted after every attempt, successful or not; a retry
                // writes it again.
                f2Post.delete(); // 删除之前生成的临时文件
                System.out.println("offset: " + startOffset);
                if(!postRun){
                    try {
                        infileStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    BaseApplication.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.cancel();
                        }
                    });
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("Failed:!!!");
                try {
                    infileStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
        System.out.println("finished: " + startOffset);
        try {
            infileStream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only after every part got a 200 reply; the handler hears of success on
        // BaseApplication.handler.
        BaseApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                handler.uploadFileSuccess();
            }
        });
    }


    /**
     * Returns silently for a null or missing file. The content URI comes from FileProvider7, so
     * the receiving app can read the file through the granted permission.
     */
    public static void shareFile(Context context,File file) {
        if (file == null)
            return;

        if (!file.exists()){
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider7.getUriForFile(context, file);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType(getMimeType(file.getAbsolutePath()));//此处可发送多种文件
        // setFlags replaces all earlier flags, which is why the read grant is added again after
        // it. NEW_TASK lets a context that is not an activity start the chooser.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }
    private static String getMimeType(String filePath) {
        android.media.MediaMetadataRetriever mmr = new android.media.MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (IllegalStateException e) {
                return mime;
            } catch (IllegalArgumentException e) {
                return mime;
            } catch (RuntimeException e) {
                return mime;
            } finally {
                try {
                    mmr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mime;
    }
}
