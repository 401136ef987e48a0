package com.allefen.core_copernico.model;

/**
 * An athlete's row in a race's results: position, elapsed time in millis and the last split seen.
 */
public class Ranking extends DataAthlete {

    private final int pos;
    private final Long time;
    private final String split;

    public Ranking(String id, String name, String surname, String dorsal, int pos, Long time, String split) {
        super(id, name, surname, dorsal);
        this.pos = pos;
        this.time = time;
        this.split = split;
    }

    public int getPos() {
        return pos;
    }

    public Long getTime() {
        return time;
    }

    public String getSplit() {
        return split;
    }
}
