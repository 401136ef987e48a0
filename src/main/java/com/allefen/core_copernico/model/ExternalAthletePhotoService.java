package com.allefen.core_copernico.model;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * An outside service with more photos of the athlete: its logo and the address of its search.
 */
public class ExternalAthletePhotoService implements Serializable {

    private final String urlLogo;
    private final String urlAction;

    public ExternalAthletePhotoService(String urlLogo, String urlAction) {
        this.urlLogo = urlLogo;
        this.urlAction = urlAction;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    public String getUrlAction() {
        return urlAction;
    }

    /**
     * Fills {id}, {dorsal}, {name} and {surname} in url with the athlete's data, URL-encoded.
     */
    public static String formatUrl(String url, DataAthlete athlete) throws UnsupportedEncodingException {
        return url.replace("{id}", encode(athlete.getId()))
                .replace("{dorsal}", encode(athlete.getDorsal()))
                .replace("{name}", encode(athlete.getName()))
                .replace("{surname}", encode(athlete.getSurname()));
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return value != null ? URLEncoder.encode(value, "UTF-8") : "";
    }
}
