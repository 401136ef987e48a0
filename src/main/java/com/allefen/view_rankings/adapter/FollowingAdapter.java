package com.allefen.view_rankings.adapter;

import android.view.View;
import android.widget.ImageView;

import com.allefen.core_sportmaniacs.service.athlete.AthleteService;
import com.allefen.view_rankings.R;

/**
 * Follows or unfollows one dorsal of a race from a tap on follow, and shows the state in the star.
 */
public class FollowingAdapter {

    private final String raceSlug;
    private final ImageView followStar;
    private final String dorsal;
    private final AthleteService athleteService;
    private OnFollowingChangeStatusListener onFollowingChangeStatusListener;

    public FollowingAdapter(String raceSlug, View follow, ImageView followStar, String dorsal, AthleteService athleteService) {
        this.raceSlug = raceSlug;
        this.followStar = followStar;
        this.dorsal = dorsal;
        this.athleteService = athleteService;
        showStar(athleteService.isFollowing(raceSlug, dorsal));
        follow.setOnClickListener(v -> {
            // With no listener the change goes ahead at once.
            if (onFollowingChangeStatusListener != null) {
                onFollowingChangeStatusListener.canFollowAthlete(this::changeStatus, () -> { });
            } else {
                changeStatus();
            }
        });
    }

    public void setOnFollowingChangeStatusListener(OnFollowingChangeStatusListener onFollowingChangeStatusListener) {
        this.onFollowingChangeStatusListener = onFollowingChangeStatusListener;
    }

    private void changeStatus() {
        boolean following = !athleteService.isFollowing(raceSlug, dorsal);
        athleteService.setFollowing(raceSlug, dorsal, following);
        showStar(following);
        if (onFollowingChangeStatusListener != null) {
            onFollowingChangeStatusListener.onFollowingChangeStatus(following);
        }
    }

    private void showStar(boolean following) {
        followStar.setImageResource(following ? R.drawable.vr_star_followed : R.drawable.vr_star_unfollowed);
    }

    public interface OnFollowingChangeStatusListener {

        /**
         * @param following the new state
         */
        void onFollowingChangeStatus(boolean following);

        /**
         * Runs success for the change to go ahead, or error to refuse it.
         */
        void canFollowAthlete(Runnable success, Runnable error);
    }
}
