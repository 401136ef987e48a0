package com.allefen.core_commons.base.utils;

import java.util.Locale;

public class DateUtil {

    /**
     * Elapsed time given in millis, as a decimal string, written as h:mm:ss.
     */
    public static String getFullTimeFromMillis(String millis) {
        long seconds = Long.parseLong(millis) / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
