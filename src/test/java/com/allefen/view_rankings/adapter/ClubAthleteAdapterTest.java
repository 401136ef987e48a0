/*
 * Exercises ClubAthleteAdapter under Robolectric with four rankings, shown through
 * RecyclerViews.show and read through row and text. The listener helper records tapped rankings in
 * clicked and hands the follow callback to a Consumer, so each test decides whether
 * canFollowAthlete's success runnable runs. One test checks the position badges, the alternating
 * row colours, name truncation and missing times. The other checks that the follow star toggles
 * and that the followed state outlasts a new AthleteService for the same race but not for another
 * race.
 */
package com.allefen.view_rankings.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static com.allefen.RecyclerViews.row;
import static com.allefen.RecyclerViews.show;
import static com.allefen.RecyclerViews.text;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.core_sportmaniacs.model.ranking.Ranking;
import com.allefen.core_sportmaniacs.service.athlete.AthleteService;
import com.allefen.view_rankings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ClubAthleteAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The first name is long enough to be cut with an ellipsis, and Bea Ruiz has an empty official
     * time and a null net time, both shown as no time.
     */
    private final ArrayList<Ranking> rankings = new ArrayList<>(Arrays.asList(
            new Ranking("Alexandra Montgomery Smithson", "101", "0:45:10", "0:45:02"),
            new Ranking("Bea Ruiz", "102", "", null),
            new Ranking("Carla Gil", "103", "0:50:00", "0:49:30"),
            new Ranking("Dora Paz", "104", "0:51:00", "0:50:30")));
    private final List<Ranking> clicked = new ArrayList<>();

    @Test
    public void showsTheClubsAthletesAndReportsTheTappedOne() {
        ClubAthleteAdapter adapter = new ClubAthleteAdapter(activity, rankings, "madrid-10k", "10k", new AthleteService(activity));
        // Runnable::run lets any follow request go through at once.
        adapter.setOnRankingClickedListener(listener(Runnable::run));
        RecyclerView list = show(activity, adapter);

        // Positions 1 to 3 get the medal badges and position 4 the plain bordered circle.
        int[] badges = {R.drawable.vr_circle_1st, R.drawable.vr_circle_2nd, R.drawable.vr_circle_3nd, R.drawable.vr_black_live_circle_border};
        for (int i = 0; i < 4; i++) {
            TextView position = row(list, i).findViewById(R.id.position);
            assertEquals(String.valueOf(i + 1), position.getText().toString());
            assertEquals(badges[i], shadowOf(position.getBackground()).getCreatedFromResId());
            // Even indexes are grey 0xFFEEEEEE and odd ones white, so rows 0 and 2 share a colour.
            assertEquals(i % 2 == 0 ? 0xFFEEEEEE : 0xFFFFFFFF, ((ColorDrawable) row(list, i).getBackground()).getColor());
        }
        assertEquals("Alexandra Montgomery...", text(list, 0, R.id.name));
        assertEquals("101", text(list, 0, R.id.athlete_dorsal));
        assertEquals("Official: 0:45:10", text(list, 0, R.id.textViewOfficialTime));
        assertEquals("Net: 0:45:02", text(list, 0, R.id.textViewNet));
        assertEquals("Bea Ruiz", text(list, 1, R.id.name));
        assertEquals("Official: no time", text(list, 1, R.id.textViewOfficialTime));
        assertEquals("Net: no time", text(list, 1, R.id.textViewNet));

        row(list, 2).performClick();
        assertEquals(Arrays.asList(rankings.get(2)), clicked);
    }

    @Test
    public void followsFromTheStarAndKeepsItForTheRace() {
        RecyclerView list = show(activity, new ClubAthleteAdapter(activity, rankings, "madrid-10k", "10k", new AthleteService(activity)));
        // No listener is set on this adapter, and taps on the star still toggle it.
        View follow = row(list, 1).findViewById(R.id.follow);
        assertStar(R.drawable.vr_star_unfollowed, list, 1);
        follow.performClick();
        assertStar(R.drawable.vr_star_followed, list, 1);
        follow.performClick();
        assertStar(R.drawable.vr_star_unfollowed, list, 1);
        // The third tap leaves the athlete followed for the rebuilt adapter below.
        follow.performClick();

        // Built again with a new AthleteService, the row still shows the athlete followed. A
        // listener that does not run success holds the change back.
        ClubAthleteAdapter again = new ClubAthleteAdapter(activity, rankings, "madrid-10k", "10k", new AthleteService(activity));
        again.setOnRankingClickedListener(listener(success -> { }));
        list = show(activity, again);
        assertStar(R.drawable.vr_star_followed, list, 1);
        row(list, 1).findViewById(R.id.follow).performClick();
        assertStar(R.drawable.vr_star_followed, list, 1);
        // Row 0 was never followed, so the stored state is kept per athlete.
        assertStar(R.drawable.vr_star_unfollowed, list, 0);

        // The same rankings under valencia-10k show the athlete unfollowed, so the stored follow
        // is tied to the race id.
        list = show(activity, new ClubAthleteAdapter(activity, rankings, "valencia-10k", "10k", new AthleteService(activity)));
        assertStar(R.drawable.vr_star_unfollowed, list, 1);
    }

    private ClubAthleteAdapter.OnRankingClickedListener listener(Consumer<Runnable> canFollow) {
        return new ClubAthleteAdapter.OnRankingClickedListener() {
            @Override
            public void onRankingClicked(Ranking ranking) {
                clicked.add(ranking);
            }

            @Override
            public void canFollowAthlete(Runnable success) {
                canFollow.accept(success);
            }
        };
    }

    private static void assertStar(int drawable, RecyclerView list, int position) {
        ImageView star = row(list, position).findViewById(R.id.follow_star);
        // getCreatedFromResId gives the drawable resource the star image was set from.
        assertEquals(drawable, shadowOf(star.getDrawable()).getCreatedFromResId());
    }
}
