package com.torvito.app.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for server times in the form "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The text before the first space, or the whole string when there is none.
     */
    public static String onlyDate(String time) {
        int space = time == null ? -1 : time.indexOf(' ');
        return space < 0 ? time : time.substring(0, space);
    }

    public static Date StringToDate(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
    }
}
