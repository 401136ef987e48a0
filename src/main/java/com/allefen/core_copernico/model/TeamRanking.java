package com.allefen.core_copernico.model;

/**
 * A team's row in a race's results: counter is how many of its athletes count, time is in millis.
 */
public class TeamRanking {

    private final int pos;
    private final String name;
    private final Integer counter;
    private final Long time;

    public TeamRanking(int pos, String name, Integer counter, Long time) {
        this.pos = pos;
        this.name = name;
        this.counter = counter;
        this.time = time;
    }

    public int getPos() {
        return pos;
    }

    public String getName() {
        return name;
    }

    public Integer getCounter() {
        return counter;
    }

    public Long getTime() {
        return time;
    }
}
