/*
 * Serializable record of a photo's id and image URL, built by PhotoService and passed in an
 * ArrayList as an Intent extra.
 */
package com.allefen.core_copernico.model;

import java.io.Serializable;

public class Photo implements Serializable {

    private final String id;
    private final String url;

    public Photo(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    /**
     * The image's address.
     */
    public String getUrl() {
        return url;
    }
}
