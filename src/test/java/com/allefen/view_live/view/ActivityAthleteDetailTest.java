/*
 * Drives ActivityAthleteDetail under Robolectric through start. start packs an athlete, a photo
 * list, an external photo service and a race id into the launching intent, builds the activity
 * through setup and drains the main looper. One test checks the labels, the three-column photo
 * grid and the two intents started by clicks. The other passes null photos and a null service and
 * checks that the gallery and the external block are hidden.
 */
package com.allefen.view_live.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.core_copernico.model.Athlete;
import com.allefen.core_copernico.model.DataAthlete;
import com.allefen.core_copernico.model.ExternalAthletePhotoService;
import com.allefen.core_copernico.model.Photo;
import com.allefen.view_live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityAthleteDetailTest {

    @Test
    public void showsThePhotosAndOpensTheViewerAndTheExternalService() {
        ArrayList<Photo> photos = new ArrayList<>(Arrays.asList(
                new Photo("p1", "http://localhost:8089/images/p1.jpg"),
                new Photo("p2", "http://localhost:8089/images/p2.jpg")));
        // The link template carries {dorsal} and {name} placeholders; the button click later fills
        // them from the athlete, giving bib=101 and name=Ana.
        ActivityAthleteDetail activity = start(photos, new ExternalAthletePhotoService(
                "http://localhost:8089/logo.png", "https://photos.example/search?bib={dorsal}&name={name}"));

        assertEquals("More photos of Ana Lopez in the race", ((TextView) activity.findViewById(R.id.textViewExternal)).getText().toString());
        TextView gallery = activity.findViewById(R.id.textViewGallery);
        assertEquals("Gallery of Ana Lopez", gallery.getText().toString());
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutExternal).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewExternal).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The photo grid is laid out in three columns, whatever the photo count.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());

        // Tapping the second photo opens ActivityViewImage_ with the race id and that photo's id,
        // p2, as extras.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityViewImage_.class.getName(), viewer.getComponent().getClassName());
        assertEquals("madrid-10k", viewer.getStringExtra("race"));
        assertEquals("p2", viewer.getStringExtra("photo"));

        // The external button starts an ACTION_VIEW intent whose data is the template with both
        // placeholders replaced.
        activity.findViewById(R.id.buttonExternal).performClick();
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://photos.example/search?bib=101&name=Ana", external.getDataString());
    }

    @Test
    public void hidesTheGalleryAndTheExternalBlockWhenThereIsNothingToShow() {
        // With null photos and a null service, the activity still starts, hides every gallery and
        // external view and leaves the grid with no rows.
        ActivityAthleteDetail activity = start(null, null);

        assertEquals(View.GONE, activity.findViewById(R.id.textViewGallery).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutExternal).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewExternal).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildCount());
    }

    private static ActivityAthleteDetail start(ArrayList<Photo> photos, ExternalAthletePhotoService service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAthleteDetail.class)
                .putExtra(ActivityAthleteDetail.EXTRA_ATHLETE, new Athlete(new DataAthlete("a1", "Ana", "Lopez", "101")))
                .putExtra(ActivityAthleteDetail.EXTRA_PHOTOS, photos)
                .putExtra(ActivityAthleteDetail.EXTRA_EXTERNAL_PHOTO_SERVICE, service)
                .putExtra(ActivityAthleteDetail.EXTRA_RACE, "madrid-10k");
        ActivityAthleteDetail activity = Robolectric.buildActivity(ActivityAthleteDetail.class, intent).setup().get();
        // Idling the main looper runs work posted during setup, so the views hold their final
        // state before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
