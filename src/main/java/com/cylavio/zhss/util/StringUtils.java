/*
 * Static text helpers: spans for highlighting and labels, tag stripping, a timestamp string, and
 * null-tolerant checks. None of them keeps state.
 */
package com.cylavio.zhss.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class StringUtils {

    /**
     * Colors every occurrence of keyword in text. A null text gives an empty string, and a null or
     * empty keyword leaves the text plain.
     */
    public static SpannableString highlightMatches(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // The search resumes at end, so matches never overlap. The keyword "aa" colours 0–2 and
        // 2–4 in "aaaa", but only 0–2 in "aaa".
        int start = text.indexOf(keyword);
        while (start >= 0) {
            int end = start + keyword.length();
            // Each match needs its own span object, because setting one span again would only move
            // it.
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, end);
        }
        return spannable;
    }

    /**
     * The id after the tag of a resource string: "<audio>123" gives "123". A string without '>'
     * comes back whole.
     */
    public static String extractAfterTag(String value) {
        // indexOf returns -1 when there is no '>', and -1 + 1 = 0 keeps the whole string. Only
        // text up to the first '>' is cut, so "<a>x>y" gives "x>y".
        return value.substring(value.indexOf('>') + 1);
    }

    /**
     * The label text is drawn smaller in textColor on a labelColor background, followed by the
     * content text as it is.
     */
    public static SpannableStringBuilder createSizedColorSpan(String label, String content, int labelColor, int textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        int end = label.length();
        // The three spans cover only the label's characters.
        builder.setSpan(new BackgroundColorSpan(labelColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(textColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0.8f draws the label at 80% of the surrounding text size.
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content is appended after end and lies outside the exclusive spans, so it keeps the
        // default style.
        builder.append(content);
        return builder;
    }

    public static String currentTimeMillisString() {
        // Milliseconds since the epoch as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Replaces target only when value contains it; a null value comes back null.
     */
    public static String replaceIfContains(String value, String target, String replacement) {
        // Without the contains check, replace on a missing target would return an equal string
        // anyway.
        if (value != null && value.contains(target)) {
            return value.replace(target, replacement);
        }
        return value;
    }

    public static boolean isBlank(String value) {
        // trim removes only characters up to U+0020, so "  \t" counts as blank but a string of
        // U+3000 ideographic spaces does not.
        return value == null || value.trim().length() == 0;
    }
}
