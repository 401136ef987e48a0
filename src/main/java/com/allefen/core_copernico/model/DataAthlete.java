/*
 * Serializable, immutable record of an athlete's id, name, surname and dorsal; Ranking extends it,
 * and ExternalAthletePhotoService fills its URL placeholders from it.
 */
package com.allefen.core_copernico.model;

import java.io.Serializable;

public class DataAthlete implements Serializable {

    private final String id;
    private final String name;
    private final String surname;
    private final String dorsal;

    public DataAthlete(String id, String name, String surname, String dorsal) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.dorsal = dorsal;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getDorsal() {
        return dorsal;
    }

    /**
     * Name and surname joined by a space; a missing part is left out.
     */
    public String composeFullName() {
        // For example, name "Ana" with a null surname gives "Ana " trimmed to "Ana"; when both are
        // null the result is an empty string, not null.
        return ((name != null ? name : "") + " " + (surname != null ? surname : "")).trim();
    }
}
