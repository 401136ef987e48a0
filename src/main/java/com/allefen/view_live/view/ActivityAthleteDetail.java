/*
 * Hosts an athlete's photo screen: it records the race in GlobalVariables, adds the generated
 * photos fragment built from the Athlete, the Photo list and the external-service extras on first
 * creation only, and exposes a progress view that can be shown or hidden.
 */
package com.allefen.view_live.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.allefen.core_copernico.model.Athlete;
import com.allefen.core_copernico.model.ExternalAthletePhotoService;
import com.allefen.core_copernico.model.Photo;
import com.allefen.view_live.R;
import com.allefen.view_live.util.GlobalVariables;
import com.allefen.view_live.view.fragments.FragmentPhotosAndVideosAthletePassive_;

import java.util.ArrayList;

/**
 * An athlete's photos. The Intent holds the extras named below: the Athlete, an ArrayList of
 * Photo, an ExternalAthletePhotoService (or none) and the race.
 */
public class ActivityAthleteDetail extends AppCompatActivity {

    public static final String EXTRA_ATHLETE = "athlete";
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_EXTERNAL_PHOTO_SERVICE = "externalAthletePhotoService";
    public static final String EXTRA_RACE = "race";

    private View progress;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vl_activity_athlete_detail);
        progress = findViewById(R.id.progress);
        // This is set on every creation, recreations included, so the shared race always matches
        // this Intent.
        GlobalVariables.race = getIntent().getStringExtra(EXTRA_RACE);
        // On recreation, the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, FragmentPhotosAndVideosAthletePassive_.builder()
                            .athlete((Athlete) getIntent().getSerializableExtra(EXTRA_ATHLETE))
                            .photos((ArrayList<Photo>) getIntent().getSerializableExtra(EXTRA_PHOTOS))
                            .externalAthletePhotoService((ExternalAthletePhotoService) getIntent().getSerializableExtra(EXTRA_EXTERNAL_PHOTO_SERVICE))
                            .build())
                    .commit();
        }
    }

    /**
     * progress is found in onCreate, so calling this before onCreate throws a
     * NullPointerException.
     */
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }
}
