/*
 * Immutable club-ranking row holding a name, a dorsal, and official and real times as
 * display-ready strings; unlike the core_copernico Ranking, it keeps no id, position or millis and
 * does not extend DataAthlete.
 */
package com.allefen.core_sportmaniacs.model.ranking;

/**
 * An athlete's row in a club ranking. Times are already formatted for display.
 */
public class Ranking {

    private final String name;
    private final String dorsal;
    private final String officialTime;
    private final String realTime;

    public Ranking(String name, String dorsal, String officialTime, String realTime) {
        this.name = name;
        this.dorsal = dorsal;
        this.officialTime = officialTime;
        this.realTime = realTime;
    }

    public String getName() {
        return name;
    }

    public String getDorsal() {
        return dorsal;
    }

    public String getOfficialTime() {
        return officialTime;
    }

    public String getRealTime() {
        return realTime;
    }
}
