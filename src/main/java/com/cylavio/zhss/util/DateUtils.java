/*
 * Reformats server date-time text and Unix timestamps for display, using China-locale
 * SimpleDateFormat instances created on each call.
 */
package com.cylavio.zhss.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Server times come as "yyyy-MM-dd HH:mm:ss" or ISO "yyyy-MM-ddTHH:mm:ss", possibly with
     * fractions and a zone; they are shown as "yyyy-MM-dd HH:mm". Text that is not a date comes
     * back unchanged, and null gives "".
     */
    public static String normalizeDateTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        // Every 'T' becomes a space, which turns ISO text into the "yyyy-MM-dd HH:mm:ss" shape.
        String value = dateTime.trim().replace('T', ' ');
        if (value.length() > 19) {
            // Keeping 19 characters drops fractions and zone suffixes such as ".123+08:00", so the
            // time is read and shown in the device zone and never converted.
            value = value.substring(0, 19);
        }
        try {
            // parse reads from the start of the text, so text shorter than a full date and time
            // fails and is returned as given.
            Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(value);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * A Unix timestamp in seconds (or milliseconds, 13 digits) as "yyyy-MM-dd HH:mm:ss". Text that
     * is not a number comes back unchanged.
     */
    public static String formatTimestamp(String timestamp) {
        try {
            long time = Long.parseLong(timestamp.trim());
            // Up to 10 digits is read as seconds and multiplied by 1000; 13 digits is taken as
            // milliseconds already.
            if (timestamp.trim().length() <= 10) {
                time = time * 1000;
            }
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }
}
