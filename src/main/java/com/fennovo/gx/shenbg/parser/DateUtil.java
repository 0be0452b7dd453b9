package com.fennovo.gx.shenbg.parser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as text, shown as the last refresh time of the pull-to-refresh lists.
 * The screens call it by several names; all give the same text.
 */
public class DateUtil {

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime() {
        return now();
    }

    public static String currentTime() {
        return now();
    }

    public static String getCurrentDate() {
        return now();
    }

    public static String getTimestamp() {
        return now();
    }

    public static String getGeoZoneId() {
        return now();
    }
}
