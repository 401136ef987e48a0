/*
 * Displays a RecyclerView list of ResultItem rows, where each row's type value picks one of four
 * layouts: athlete result, three-dots separator, button, or team result. onCreateViewHolder
 * inflates a holder for the type, and onBindViewHolder fills it from the item at that position;
 * the separator has nothing to bind. The followed-athletes list, the star tint, the split-name
 * flag and the two listeners live in the adapter and are read by every holder at bind or click
 * time. setItems and setFollowingAthletes redraw the whole list, while setBackgroundTint and
 * setShowSplitName take effect only on rows bound after the call.
 */
package com.allefen.view_live.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.core_commons.base.utils.DateUtil;
import com.allefen.core_copernico.model.DataAthlete;
import com.allefen.core_copernico.model.Ranking;
import com.allefen.core_copernico.util.TimesUtil;
import com.allefen.view_live.R;
import com.allefen.view_live.models.ResultItem;

import java.util.List;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;

    /**
     * Athletes whose rows show an active star, matched by id in isAthleteFollowed; null counts as
     * following nobody.
     */
    private List<DataAthlete> following;
    private List<ResultItem> items;
    private boolean showSplitName = true;
    /**
     * Tint laid over the yellow star background; TRANSPARENT means no tint, so the drawable keeps
     * its own color.
     */
    private int backgroundTint = Color.TRANSPARENT;

    /**
     * Row and star clicks are dropped while this is null.
     */
    private OnAthleteActionListener onAthleteActionListener;
    private View.OnClickListener onButtonClickListener;

    public ResultsAdapter(Context context, List<ResultItem> items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }


    public void setItems(List<ResultItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setFollowingAthletes(List<DataAthlete> following) {
        this.following = following;
        notifyDataSetChanged();
    }

    public void setBackgroundTint(int backgroundTint) {
        this.backgroundTint = backgroundTint;
    }

    /**
     * Common base so onCreateViewHolder can return any of the four row kinds; onBindViewHolder
     * tells them apart with instanceof.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ViewHolderAthlete extends ViewHolder{

        private TextView athleteName, athleteTime;
        private AppCompatTextView position;
        private RelativeLayout starLayout;
        private TextView athleteDorsal, athleteSplit;
        private View athleteSplitnameIcon;
        /**
         * Ranking last bound to this holder, read by both click listeners so a recycled view
         * reports the athlete it shows now; null when the item has no leader.
         */
        private Ranking currentAthlete;

        public ViewHolderAthlete(View itemView) {
            super(itemView);
            athleteName = itemView.findViewById(R.id.athlete_name);
            athleteTime = itemView.findViewById(R.id.athlete_time);
            position = itemView.findViewById(R.id.position);
            athleteDorsal = itemView.findViewById(R.id.athlete_dorsal);
            athleteSplit = itemView.findViewById(R.id.athlete_splitname);
            starLayout = itemView.findViewById(R.id.star_layout);
            athleteSplitnameIcon = itemView.findViewById(R.id.athlete_splitname_icon);

            itemView.setOnClickListener(v -> {
                if (onAthleteActionListener != null)
                    onAthleteActionListener.onAthleteClicked(currentAthlete);
            });

            // The star's look is flipped at once from the current following list, then the
            // listener is told; the list itself is not changed here, so the next bind restores the
            // old look unless the listener passes an updated list to setFollowingAthletes.
            starLayout.setOnClickListener(v -> {
                boolean star = currentAthlete != null && isAthleteFollowed(currentAthlete.getId());
                if (!star) enableStar(starLayout);
                else disableStar(starLayout);
                if (onAthleteActionListener != null)
                    onAthleteActionListener.onAthleteStarClicked(currentAthlete);
            });
        }

        void disableStar(RelativeLayout layoutStar) {
            if (layoutStar != null) {
                layoutStar.setBackground(
                        ContextCompat.getDrawable(
                                layoutStar.getContext(),
                                R.drawable.vl_white_background_circle));
                // Clears any tint left by enableStar on a recycled view, which would otherwise
                // color the white background.
                layoutStar.setBackgroundTintList(null);
            }
        }

        void enableStar(RelativeLayout layoutStar) {
            if (layoutStar != null) {
                layoutStar.setBackground(ContextCompat.getDrawable(
                        layoutStar.getContext(),
                        R.drawable.vl_yellow_background_circle));
                // With the default TRANSPARENT no tint list is set and the yellow drawable shows
                // as it is.
                if (backgroundTint != Color.TRANSPARENT)
                    layoutStar.setBackgroundTintList(ColorStateList.valueOf(backgroundTint));
            }
        }

        /**
         * Positions of zero or below read as "-": pos 0 gives "-", pos 3 gives "3". Called only
         * after bind has checked that leader is non-null.
         */
        private String getPosition(ResultItem item) {
            if (item.leader.getPos() <= 0) {
                return "-";
            } else {
                return String.valueOf(item.leader.getPos());
            }
        }

        /**
         * The star is set before the leader check, so a row without a leader still shows an empty
         * star, while its text views keep what a previous bind left there.
         */
        void bind(ResultItem item, boolean showSplitName){
            currentAthlete = item.leader;
            if (currentAthlete != null && isAthleteFollowed(currentAthlete.getId())) {
                enableStar(starLayout);
            } else {
                disableStar(starLayout);
            }
            if (item.leader != null) {
                // Any exception while filling the texts is printed and swallowed, so the row can
                // be left partly updated.
                try {
                    athleteName.setText(item.leader.composeFullName());
                    position.setText(getPosition(item));
                    if (item.leader.getTime() != null) {
                        athleteTime.setText(TimesUtil.convertMillisInHours(item.leader.getTime()));
                    } else {
                        athleteTime.setText("");
                    }
                    athleteDorsal.setText(item.leader.getDorsal());
                    // The flag comes from the adapter's showSplitName; GONE makes the icon and
                    // split text take no space.
                    if (showSplitName) {
                        athleteSplitnameIcon.setVisibility(View.VISIBLE);
                        athleteSplit.setVisibility(View.VISIBLE);
                        athleteSplit.setText(item.leader.getSplit());
                    } else {
                        athleteSplitnameIcon.setVisibility(View.GONE);
                        athleteSplit.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private class ViewHolderTeam extends ViewHolder{

        private AppCompatTextView position;
        private TextView team_name, team_time, team_count;

        public ViewHolderTeam(View itemView) {
            super(itemView);
            position = itemView.findViewById(R.id.position);
            team_name = itemView.findViewById(R.id.team_name);
            team_time = itemView.findViewById(R.id.team_time);
            team_count = itemView.findViewById(R.id.team_count);
        }

        /**
         * Needs item.team to be non-null; each view is checked for null because the team layout
         * may lack one. Counter and time are hidden with GONE when their value is null.
         */
        void bind(ResultItem item){

            if(position != null) {
                position.setText(String.valueOf(item.team.getPos()));
            }

            if(team_name != null) {
                team_name.setText(item.team.getName());
            }

            if(team_count != null) {
                if(item.team.getCounter() != null) {
                    team_count.setVisibility(View.VISIBLE);
                    team_count.setText(String.valueOf(item.team.getCounter()));
                } else {
                    team_count.setVisibility(View.GONE);
                }
            }

            if(team_time != null) {
                if(item.team.getTime() != null) {
                    team_time.setVisibility(View.VISIBLE);
                    // The time value is turned into its decimal string before DateUtil formats it.
                    team_time.setText(DateUtil.getFullTimeFromMillis(String.valueOf(item.team.getTime())));
                } else {
                    team_time.setVisibility(View.GONE);
                }
            }
        }
    }

    private class ViewHolderButton extends ViewHolder{

        private Button button;

        public ViewHolderButton(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);
        }

        /**
         * The click listener is set again on every bind, so a recycled button never keeps the
         * previous item's listener.
         */
        void bind(String text, View.OnClickListener onClickListener){
            button.setText(text);
            button.setOnClickListener(onClickListener);
        }
    }

    private class ViewHolderSeparator extends ViewHolder{
        public ViewHolderSeparator(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type values 0 to 3 match the item type values returned by getItemViewType; any other
        // value yields null.
        switch (viewType){
            case 0: return new ViewHolderAthlete(layoutInflater.inflate(R.layout.vl_item_results_child, parent, false));
            case 1: return new ViewHolderSeparator(layoutInflater.inflate(R.layout.vl_three_dots_separator, parent, false));
            case 2: return new ViewHolderButton(layoutInflater.inflate(R.layout.vl_see_full, parent, false));
            case 3: return new ViewHolderTeam(layoutInflater.inflate(R.layout.vl_item_results_team, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Separator holders match no branch and stay as inflated.
        if (holder instanceof ViewHolderAthlete) {
            ((ViewHolderAthlete)holder).bind(items.get(position), showSplitName);
        }
        else if (holder instanceof ViewHolderButton) {
            ((ViewHolderButton)holder).bind(items.get(position).buttonText, v -> {
                // The field is read at click time, so a listener set after binding still gets
                // clicks.
                if (onButtonClickListener != null) onButtonClickListener.onClick(v);
            });
        } else if(holder instanceof ViewHolderTeam){
            ((ViewHolderTeam)holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads items without a null check; the RecyclerView asks only for positions below
        // getItemCount, which is zero when items is null.
        return items.get(position).type.getValue();
    }

    /**
     * Linear scan comparing athleteId with equals against each followed athlete's id; athleteId
     * must be non-null.
     */
    private boolean isAthleteFollowed(String athleteId) {
        if (following != null) {
            for (DataAthlete athlete: following) {
                if (athleteId.equals(athlete.getId())) return true;
            }
        }
        return false;
    }

    /**
     * Listener to click on buttons
     * @param onButtonClickListener
     */
    public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Interface for athlete events
     */
    public interface OnAthleteActionListener {

        /**
         * On athlete item clicked
         * @param athlete Athlete clicked
         */
        void onAthleteClicked(Ranking athlete);

        /**
         * On athlete enabled to be followed or disabled to be followed
         * @param athlete Athlete clicked
         */
        void onAthleteStarClicked(Ranking athlete);
    }

    public void setOnAthleteActionListener(OnAthleteActionListener onAthleteActionListener) {
        this.onAthleteActionListener = onAthleteActionListener;
    }

    /**
     * No redraw follows; rows already on screen keep their split visibility until bound again.
     */
    public void setShowSplitName(boolean show) {
        showSplitName = show;
    }
}
