package com.allefen.view_live.util;

public class GlobalVariables {

    /**
     * The race whose athlete is shown, set by ActivityAthleteDetail.
     */
    public static String race;
}
