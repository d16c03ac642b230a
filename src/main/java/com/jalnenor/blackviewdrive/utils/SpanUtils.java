package com.jalnenor.blackviewdrive.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds text whose keywords are shown as coloured, clickable spans.
 */
public class SpanUtils {

    public interface SpanClickListener<T> {
        void onSpanClick(T t);
    }

    /**
     * Every match of the regex keyword in text becomes a clickable span drawn in color. The index
     * passed to the listener is the number of the alternative group that matched, counted from 0
     * (for "(a)|(b)": 0 for a, 1 for b).
     *
     * @param underline whether the spans are underlined
     */
    public static SpannableString getKeyWordSpan(final int color, String text, String keyword, final boolean underline,
                                                 final SpanClickListener<Integer> listener) {
        SpannableString spannableString = new SpannableString(text);
        // keyword is a regex, so callers must escape special characters in literal words.
        Matcher matcher = Pattern.compile(keyword).matcher(text);
        while (matcher.find()) {
            int index = 0;
            // The first non-null group decides. With no groups the index stays 0. Nested groups
            // count too, so for "((a))|(b)" a match of b gives 2.
            for (int i = 1; i <= matcher.groupCount(); i++) {
                if (matcher.group(i) != null) {
                    index = i - 1;
                    break;
                }
            }
            final int clickIndex = index;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // listener must not be null; it is only called when a span is clicked.
                    listener.onSpanClick(clickIndex);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
