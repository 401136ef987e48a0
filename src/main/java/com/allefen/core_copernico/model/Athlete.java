/*
 * Serializable wrapper holding one athlete's DataAthlete, so it can travel as an Intent extra.
 */
package com.allefen.core_copernico.model;

import java.io.Serializable;

public class Athlete implements Serializable {

    private final DataAthlete data;

    public Athlete(DataAthlete data) {
        this.data = data;
    }

    public DataAthlete getData() {
        return data;
    }
}
