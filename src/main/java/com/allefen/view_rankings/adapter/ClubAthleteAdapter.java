/*
 * Lists club rankings in a RecyclerView, one row per Ranking, with its place, name, bib number,
 * official and real times, and a follow star. Each bind numbers the row from its adapter position,
 * picks a medal or plain circle and an alternating background, and creates a FollowingAdapter for
 * the row's follow views. Row taps and permission to follow both go to the optional
 * OnRankingClickedListener. Without a listener, taps are ignored and following proceeds at once.
 */
package com.allefen.view_rankings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.core_commons.base.utils.StringUtils;
import com.allefen.core_sportmaniacs.model.ranking.Ranking;
import com.allefen.core_sportmaniacs.service.athlete.AthleteService;
import com.allefen.view_rankings.R;

import java.util.ArrayList;
import java.util.List;

public class ClubAthleteAdapter extends RecyclerView.Adapter<ClubAthleteAdapter.ViewHolder> {

    /**
     * Kept by reference; the list order is the displayed place order.
     */
    private List<Ranking> rankings;
    private LayoutInflater layoutInflater;
    /**
     * Optional and replaceable after construction; the row listeners read it at click time.
     */
    private OnRankingClickedListener onRankingClickedListener;

    private final String raceSlug;
    private String event;
    private final AthleteService athleteService;

    public ClubAthleteAdapter(Context ctx, ArrayList<Ranking> rankings, String raceSlug, String event, AthleteService athleteService) {

        this.rankings = rankings;
        this.layoutInflater = LayoutInflater.from(ctx);
        this.raceSlug = raceSlug;
        this.event = event;
        this.athleteService = athleteService;
    }

    public void setOnRankingClickedListener(OnRankingClickedListener onRankingClickedListener) {
        this.onRankingClickedListener = onRankingClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.vr_item_club_athlete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The place shown comes from the adapter position, not from a value in the Ranking.
        viewHolder.bind(rankings.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Updated on every bind so the click listener, set once in the constructor, reports the
         * ranking now shown in this recycled row.
         */
        private Ranking ranking;

        private AppCompatTextView position;
        private TextView name;
        private TextView athlete_dorsal;
        private TextView textViewOfficialTime;
        private TextView textViewNet;
        private ImageView follow_star;
        private View follow;

        private FollowingAdapter followingAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            position = itemView.findViewById(R.id.position);
            name = itemView.findViewById(R.id.name);
            athlete_dorsal = itemView.findViewById(R.id.athlete_dorsal);
            textViewOfficialTime = itemView.findViewById(R.id.textViewOfficialTime);
            textViewNet = itemView.findViewById(R.id.textViewNet);
            follow_star = itemView.findViewById(R.id.follow_star);
            follow = itemView.findViewById(R.id.follow);

            itemView.setOnClickListener(view -> {

                if (onRankingClickedListener != null) {

                    onRankingClickedListener.onRankingClicked(ranking);
                }
            });
        }

        public void bind(Ranking ranking, int position) {

            this.ranking = ranking;

            // Positions are zero-based, so position 0 shows 1.
            int positionShow = position + 1;

            this.position.setText(String.valueOf(positionShow));
            // Positions 0, 1 and 2 get the first, second and third circles; every later place gets
            // the bordered circle.
            this.position.setBackgroundResource(position == 0 ? R.drawable.vr_circle_1st
                                                              : position == 1 ? R.drawable.vr_circle_2nd
                                                                              : position == 2 ? R.drawable.vr_circle_3nd
                                                                                              : R.drawable.vr_black_live_circle_border);
            // The name is limited to 20 characters through StringUtils.maxSize.
            name.setText(StringUtils.maxSize(ranking.getName(), 20, true));
            athlete_dorsal.setText(ranking.getDorsal());
            // A null or empty time shows the no-time string instead of a formatted value; the real
            // time below follows the same rule.
            if (ranking.getOfficialTime() != null && ranking.getOfficialTime().length() != 0) {

                textViewOfficialTime.setText(textViewOfficialTime.getResources().getString(R.string.vr_athlete_official, ranking.getOfficialTime()));
            }
            else {

                textViewOfficialTime.setText(R.string.vr_athlete_official_no_time);
            }
            if (ranking.getRealTime() != null && ranking.getRealTime().length() != 0) {

                textViewNet.setText(textViewNet.getResources().getString(R.string.vr_athlete_real, ranking.getRealTime()));
            }
            else {

                textViewNet.setText(R.string.vr_athlete_real_no_time);
            }

            // Even positions (places 1, 3, 5) use white_four and odd ones use white, which gives
            // alternating stripes.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), position % 2 == 0 ? R.color.white_four : R.color.white));

            // A new FollowingAdapter is built on each bind, so the follow toggle is tied to the
            // bib number of the ranking now bound.
            followingAdapter = new FollowingAdapter(raceSlug, follow, follow_star, ranking.getDorsal(), athleteService);
            followingAdapter.setOnFollowingChangeStatusListener(new FollowingAdapter.OnFollowingChangeStatusListener() {


                // Status changes are not acted on here.
                @Override
                public void onFollowingChangeStatus(boolean following) {

                }

                // With a listener, it decides whether to run success; only success is passed on.
                // With no listener, following goes ahead straight away.
                @Override
                public void canFollowAthlete(Runnable success, Runnable error) {

                    if (onRankingClickedListener != null) {

                        onRankingClickedListener.canFollowAthlete(success);
                    }
                    else {

                        success.run();
                    }
                }
            });
        }
    }

    /**
     * Host callbacks for a row tap and for approving a follow; canFollowAthlete receives the
     * success callback supplied by FollowingAdapter.
     */
    public interface OnRankingClickedListener {

        void onRankingClicked(Ranking ranking);
        void canFollowAthlete(Runnable success);
    }
}
