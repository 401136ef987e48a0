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

    /**
     * Follows the dorsal in the race when following, else unfollows it.
     */
    public void setFollowing(String raceSlug, String dorsal, boolean following) {
        Set<String> dorsals = new HashSet<>(preferences.getStringSet(raceSlug, new HashSet<>()));
        if (following) {
            dorsals.add(dorsal);
        } else {
            dorsals.remove(dorsal);
        }
        preferences.edit().putStringSet(raceSlug, dorsals).apply();
    }
}
