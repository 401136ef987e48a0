package com.allefen.core_sportmaniacs.service.athlete;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The athletes followed in each race, by dorsal. Kept in the device's preferences.
 */
public class AthleteService {

    private final SharedPreferences preferences;

    public AthleteService(Context context) {
        preferences = context.getSharedPreferences("followed_athletes", Context.MODE_PRIVATE);
    }

    public boolean isFollowing(String raceSlug, String dorsal) {
        return preferences.getStringSet(raceSlug, new HashSet<>()).contains(dorsal);
    }

    public void follow(String raceSlug, String dorsal) {
        Set<String> dorsals = new HashSet<>(preferences.getStringSet(raceSlug, new HashSet<>()));
        dorsals.add(dorsal);
        preferences.edit().putStringSet(raceSlug, dorsals).apply();
    }

    public void unfollow(String raceSlug, String dorsal) {
        Set<String> dorsals = new HashSet<>(preferences.getStringSet(raceSlug, new HashSet<>()));
        dorsals.remove(dorsal);
        preferences.edit().putStringSet(raceSlug, dorsals).apply();
    }
}
