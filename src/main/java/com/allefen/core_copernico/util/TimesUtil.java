/*
 * Formats a millisecond Long as h:mm:ss through DateUtil; for example, 3723000 gives "1:02:03".
 */
package com.allefen.core_copernico.util;

import com.allefen.core_commons.base.utils.DateUtil;

public class TimesUtil {

    public static String convertMillisInHours(Long millis) {
        return DateUtil.getFullTimeFromMillis(String.valueOf(millis));
    }
}
