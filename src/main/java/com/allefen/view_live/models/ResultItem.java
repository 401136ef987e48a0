package com.allefen.view_live.models;

import com.allefen.core_copernico.model.Ranking;
import com.allefen.core_copernico.model.TeamRanking;

/**
 * A row of ResultsAdapter. leader is read by athlete rows, team by team rows and buttonText by
 * button rows.
 */
public class ResultItem {

    public enum Type {
        ATHLETE(0), SEPARATOR(1), BUTTON(2), TEAM(3);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public Type type;
    public Ranking leader;
    public TeamRanking team;
    public String buttonText;
}
