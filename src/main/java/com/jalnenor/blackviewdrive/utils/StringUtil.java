package com.jalnenor.blackviewdrive.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Brand used before any camera has reported its own.
     */
    public static String getDefaultBrandStr() {
        return "default";
    }

    /**
     * A Wi-Fi password: 8 to 16 of the characters the input fields allow.
     */
    public static boolean isPwd(String pwd) {
        // Allowed characters are letters, digits and _ ( ) [ ] , . -. So "abc_1234" passes, while
        // "abc 1234" (space) and seven characters fail.
        return pwd != null && pwd.matches("[a-zA-Z0-9_()\\[\\],.\\-]{8,16}");
    }

    /**
     * Drops every typed character that matches regex.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, final String regex) {
        final Pattern pattern = Pattern.compile(regex);
        // setFilters replaces any filters already set on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String kept = pattern.matcher(text).replaceAll("");
            // Returning null keeps the input as typed, as InputFilter expects. Only the inserted
            // part is filtered.
            return kept.equals(text) ? null : kept;
        }});
    }

    public static String getCurrentLocalDate() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Duration as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String ms2hms(long ms) {
        // Milliseconds below a second are dropped. For example, 3 725 000 gives 1:02:05 and 65 000
        // gives 01:05.
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII.
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Size in KB below 1 MB, then MB, then GB, with two decimals (e.g. "1.50MB").
     */
    public static String size2Str(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024L * 1024) {
            // DecimalFormat follows the default locale, so the mark may be a comma. 1 572 864
            // bytes gives 1.50MB.
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024.0 / 1024) + "MB";
        }
        return format.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
