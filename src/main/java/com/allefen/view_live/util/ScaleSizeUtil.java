package com.allefen.view_live.util;

import android.content.Context;
import android.util.TypedValue;

public class ScaleSizeUtil {

    /**
     * Converts dp to pixels for the screen's density.
     */
    public static int convertIntToDp(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
