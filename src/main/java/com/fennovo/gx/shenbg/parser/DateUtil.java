/*
 * Formats the current moment as yyyy-MM-dd HH:mm:ss on a 24-hour clock. A new formatter is built
 * on each call, so no SimpleDateFormat instance is shared between threads.
 */
package com.fennovo.gx.shenbg.parser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as text, shown as the last refresh time of the pull-to-refresh lists.
 */
public class DateUtil {

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
