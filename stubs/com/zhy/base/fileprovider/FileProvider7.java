/*
 * Stand-in for FileProvider7 (com.zhy.base.fileprovider.FileProvider7), which is not served. Only
 * getUriForFile: from Android 7 on a content: Uri from androidx's FileProvider under the authority
 * "<packageName>.android7.fileprovider" (declared in the app's manifest with its paths resource),
 * before that a file: Uri.
 */
package com.zhy.base.fileprovider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context,
                    context.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
