/*
 * Robolectric tests that bind ResultsAdapter's athlete, separator, button and team rows in a real
 * RecyclerView and check their texts, visibilities and star backgrounds, and that taps reach the
 * row, star and button listeners. The clicks are recorded in one list in tap order, so later
 * assertions depend on the earlier taps.
 */
package com.allefen.view_live.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static com.allefen.RecyclerViews.layout;
import static com.allefen.RecyclerViews.row;
import static com.allefen.RecyclerViews.show;
import static com.allefen.RecyclerViews.text;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.core_copernico.model.DataAthlete;
import com.allefen.core_copernico.model.Ranking;
import com.allefen.core_copernico.model.TeamRanking;
import com.allefen.view_live.R;
import com.allefen.view_live.models.ResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultsAdapterTest {

    /**
     * Ana is at position 0, shown as "-", and 3723000 ms is 3723 s, which formats as "1:02:03".
     */
    private final Ranking ana = new Ranking("a1", "Ana", "Lopez", "101", 0, 3723000L, "Km 10");
    /**
     * Bea is the one followed below and has no time, so her row shows a yellow star and an empty
     * time.
     */
    private final Ranking bea = new Ranking("a2", "Bea", "Ruiz", "102", 7, null, "Km 5");
    /**
     * Collects row and star taps as strings and the button tap as its View, in the order they
     * happen.
     */
    private final List<Object> clicked = new ArrayList<>();

    @Test
    public void showsFourKindsOfRowAndReportsTaps() {
        ResultItem separator = item(ResultItem.Type.SEPARATOR);
        ResultItem button = item(ResultItem.Type.BUTTON);
        button.buttonText = "See all";
        ResultItem team = item(ResultItem.Type.TEAM);
        // 7384000 ms is 7384 s, which gives "2:03:04"; a team at position 0 shows "0", unlike an
        // athlete.
        team.team = new TeamRanking(0, "Club A", 3, 7384000L);
        ResultItem teamWithoutTime = item(ResultItem.Type.TEAM);
        // A null counter and a null time are expected to hide both the count and time views.
        teamWithoutTime.team = new TeamRanking(2, "Club B", null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultsAdapter adapter = new ResultsAdapter(activity, Arrays.asList(
                athlete(ana), athlete(bea), separator, button, team, teamWithoutTime));
        // Only Bea is followed at the start, so Ana's star begins white.
        adapter.setFollowingAthletes(Collections.singletonList(new DataAthlete("a2", "Bea", "Ruiz", "102")));
        adapter.setOnButtonClickListener(clicked::add);
        adapter.setOnAthleteActionListener(new ResultsAdapter.OnAthleteActionListener() {
            @Override
            public void onAthleteClicked(Ranking athlete) {
                clicked.add("row " + athlete.getId());
            }

            @Override
            public void onAthleteStarClicked(Ranking athlete) {
                clicked.add("star " + athlete.getId());
            }
        });
        // Rows are bound at this point because show lays the list out.
        RecyclerView list = show(activity, adapter);

        View anaRow = row(list, 0);
        assertEquals("Ana Lopez", text(list, 0, R.id.athlete_name));
        assertEquals("-", text(list, 0, R.id.position));
        assertEquals("1:02:03", text(list, 0, R.id.athlete_time));
        assertEquals("101", text(list, 0, R.id.athlete_dorsal));
        assertEquals("Km 10", text(list, 0, R.id.athlete_splitname));
        assertStar(R.drawable.vl_white_background_circle, anaRow);
        View beaRow = row(list, 1);
        assertEquals("7", text(list, 1, R.id.position));
        assertEquals("", text(list, 1, R.id.athlete_time));
        assertStar(R.drawable.vl_yellow_background_circle, beaRow);

        anaRow.performClick();
        anaRow.findViewById(R.id.star_layout).performClick();
        // Tapping the star turns it yellow at once, even though the listener only records the tap.
        assertStar(R.drawable.vl_yellow_background_circle, anaRow);
        assertEquals(Arrays.asList("row a1", "star a1"), clicked);

        assertEquals("• • •", ((TextView) row(list, 2)).getText().toString());
        Button seeAll = row(list, 3).findViewById(R.id.button);
        assertEquals("See all", seeAll.getText().toString());
        seeAll.performClick();
        // Index 2, because the two athlete taps came first; the button listener receives the
        // tapped View itself.
        assertSame(seeAll, clicked.get(2));

        assertEquals("0", text(list, 4, R.id.position));
        assertEquals("Club A", text(list, 4, R.id.team_name));
        assertEquals("3", text(list, 4, R.id.team_count));
        assertEquals("2:03:04", text(list, 4, R.id.team_time));
        View teamWithoutTimeRow = row(list, 5);
        assertEquals(View.GONE, teamWithoutTimeRow.findViewById(R.id.team_count).getVisibility());
        assertEquals(View.GONE, teamWithoutTimeRow.findViewById(R.id.team_time).getVisibility());

        // Hiding split names takes effect only after a rebind, which the forced layout triggers
        // here.
        adapter.setShowSplitName(false);
        adapter.notifyDataSetChanged();
        layout(list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.athlete_splitname).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.athlete_splitname_icon).getVisibility());
    }

    @Test
    public void bindsAthleteRowWithoutLeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An athlete row with a null leader must still bind and toggle its star with no listener
        // set.
        RecyclerView list = show(activity, new ResultsAdapter(activity, Arrays.asList(athlete(null))));

        row(list, 0).findViewById(R.id.star_layout).performClick();
        assertStar(R.drawable.vl_yellow_background_circle, row(list, 0));
    }

    private static ResultItem item(ResultItem.Type type) {
        ResultItem item = new ResultItem();
        item.type = type;
        return item;
    }

    /**
     * Wraps a Ranking, which may be null, as an athlete row.
     */
    private static ResultItem athlete(Ranking leader) {
        ResultItem item = item(ResultItem.Type.ATHLETE);
        item.leader = leader;
        return item;
    }

    private static void assertStar(int drawable, View row) {
        // Compares the resource id the star's background was created from, read through the
        // Robolectric shadow, because the Drawable itself cannot be matched against a resource id.
        assertEquals(drawable, shadowOf(row.findViewById(R.id.star_layout).getBackground()).getCreatedFromResId());
    }
}
