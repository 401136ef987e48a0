package com.allefen.core_copernico.service.photo;

import com.allefen.core_copernico.model.Photo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the photo API. Blocks on the network, so it is called off the main thread.
 */
public class PhotoService {

    private final String baseUrl;

    /**
     * @param baseUrl the API's address, ending with "/"
     */
    public PhotoService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Fetches GET races/{race}/photos/{id}, which answers {"id": ..., "url": ...}.
     * @return the photo, or null when the API does not know it
     */
    public Photo getPhoto(String race, String id) throws IOException {
        URL url = new URL(baseUrl + "races/" + URLEncoder.encode(race, "UTF-8")
                + "/photos/" + URLEncoder.encode(id, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Photo API answered " + code);
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            return new Photo(json.getString("id"), json.getString("url"));
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
