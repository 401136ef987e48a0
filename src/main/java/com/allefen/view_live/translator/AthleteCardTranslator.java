/*
 * Builds a localized copy of one athlete card entry: translate makes a new AthleteCard whose key
 * and value are new CardItems built from the input's, each relabelled by its code. Only items
 * flagged translatable with a non-null code are changed. A known code takes its literal from a
 * string resource, some of them formatting the item's own literal into the text; an unknown code
 * keeps its literal, or gets the code itself when that literal is empty. Every translated literal
 * is then passed through StringUtils.toCamelCase, while items that are not translatable keep their
 * literal as copied.
 */
package com.allefen.view_live.translator;

import android.content.Context;

import com.allefen.core_commons.base.utils.StringUtils;
import com.allefen.core_copernico.model.AthleteCard;
import com.allefen.core_copernico.model.CardItem;
import com.allefen.view_live.R;

public class AthleteCardTranslator {
    /**
     * Only key and value are set on the new card from item; item, its key and its value must all
     * be non-null, since each is dereferenced.
     */
    public static AthleteCard translate(Context context, AthleteCard item) {
        AthleteCard card = new AthleteCard();
        card.setKey(translateKey(context, item.getKey()));
        card.setValue(translateValue(context, item.getValue()));
        return card;
    }

    /**
     * setLiteral acts on the new CardItem built from key, so the literal of the key passed in
     * stays as it was.
     */
    private static CardItem translateKey(Context context, CardItem key) {
        CardItem cardItem = new CardItem(key);
        // Boolean.TRUE.equals treats a null translatable flag as false, so such items skip the
        // switch and the camel casing.
        if (Boolean.TRUE.equals(key.getTranslatable()) && key.getCode() != null) {
            switch (key.getCode()) {
                // Plain codes replace the literal with a fixed resource string and drop whatever
                // literal came with the item.
                case "name":
                    cardItem.setLiteral(context.getString(R.string.name));
                    break;
                case "surname":
                    cardItem.setLiteral(context.getString(R.string.surname));
                    break;
                case "chip":
                    cardItem.setLiteral(context.getString(R.string.chip));
                    break;
                case "club":
                    cardItem.setLiteral(context.getString(R.string.club));
                    break;
                case "dorsal":
                    cardItem.setLiteral(context.getString(R.string.dorsal));
                    break;
                case "times":
                    cardItem.setLiteral(context.getString(R.string.times));
                    break;
                case "phone":
                    cardItem.setLiteral(context.getString(R.string.register_phone));
                    break;
                case "document":
                    cardItem.setLiteral(context.getString(R.string.dni));
                    break;
                case "birthdate":
                    cardItem.setLiteral(context.getString(R.string.birthday));
                    break;
                case "team_type":
                    cardItem.setLiteral(context.getString(R.string.vl_team_type));
                    break;
                case "team":
                    // "team" maps to the same resource as "team_type", so both keys read alike.
                    cardItem.setLiteral(context.getString(R.string.vl_team_type));
                    break;
                case "status":
                    cardItem.setLiteral(context.getString(R.string.status));
                    break;
                case "realstatus":
                    cardItem.setLiteral(context.getString(R.string.real_status));
                    break;
                case "event":
                    cardItem.setLiteral(context.getString(R.string.event));
                    break;
                case "gender":
                    cardItem.setLiteral(context.getString(R.string.gender));
                    break;
                case "category":
                    cardItem.setLiteral(context.getString(R.string.category));
                    break;
                case "featured":
                    cardItem.setLiteral(context.getString(R.string.featured));
                    break;
                case "last_split_seen":
                    cardItem.setLiteral(context.getString(R.string.last_split));
                    break;
                case "comments":
                    cardItem.setLiteral(context.getString(R.string.comments));
                    break;
                case "wave":
                    cardItem.setLiteral(context.getString(R.string.wave));
                    break;
                case "ordinal":
                    cardItem.setLiteral(context.getString(R.string.ordinal));
                    break;
                case "startrawtime":
                    cardItem.setLiteral(context.getString(R.string.start_raw_time));
                    break;
                case "startnettime":
                    cardItem.setLiteral(context.getString(R.string.starttimes_t_neto));
                    break;
                case "maxconsecutivesplitsmissing":
                    cardItem.setLiteral(context.getString(R.string.max_consecutive_splits_missing));
                    break;
                case "importid":
                    cardItem.setLiteral(context.getString(R.string.import_id));
                    break;
                case "splitsmissing":
                    cardItem.setLiteral(context.getString(R.string.splits_missing));
                    break;
                case "splitsseen":
                    cardItem.setLiteral(context.getString(R.string.splits_seen));
                    break;
                case "locations":
                    cardItem.setLiteral(context.getString(R.string.locations));
                    break;
                // This case and the ones below that pass cardItem.getLiteral() keep the incoming
                // literal as a format argument, so the label sent with the item is embedded in the
                // localized phrase; the literal is passed as it stands, even when empty.
                case "times.official":
                    cardItem.setLiteral(context.getString(R.string.time_official_in, cardItem.getLiteral()));
                    break;
                case "times.tod":
                    cardItem.setLiteral(context.getString(R.string.time_time_of_day_in, cardItem.getLiteral()));
                    break;
                case "times.real":
                    cardItem.setLiteral(context.getString(R.string.time_net_time_in, cardItem.getLiteral()));
                    break;
                case "times.diff":
                    cardItem.setLiteral(context.getString(R.string.time_time_diff, cardItem.getLiteral()));
                    break;
                case "rankings":
                    cardItem.setLiteral(context.getString(R.string.ranking_pos_in, cardItem.getLiteral()));
                    break;
                case "rankings.gen":
                    cardItem.setLiteral(context.getString(R.string.ranking_pos_gender_in, cardItem.getLiteral()));
                    break;
                case "rankings.cat":
                    cardItem.setLiteral(context.getString(R.string.ranking_pos_category_in, cardItem.getLiteral()));
                    break;
                case "rankings.attr":
                    cardItem.setLiteral(context.getString(R.string.ranking_attr, cardItem.getLiteral()));
                    break;
                case "intervals":
                    cardItem.setLiteral(context.getString(R.string.interval_time, cardItem.getLiteral()));
                    break;
                case "intervalaverages":
                    cardItem.setLiteral(context.getString(R.string.interval_averages_official, cardItem.getLiteral()));
                    break;
                case "netintervalaverages":
                    cardItem.setLiteral(context.getString(R.string.interval_averages_net, cardItem.getLiteral()));
                    break;
                case "netintervals":
                    cardItem.setLiteral(context.getString(R.string.interval_net, cardItem.getLiteral()));
                    break;
                case "netrankings":
                    cardItem.setLiteral(context.getString(R.string.ranking_net, cardItem.getLiteral()));
                    break;
                case "netrankings.gen":
                    cardItem.setLiteral(context.getString(R.string.ranking_net_gender, cardItem.getLiteral()));
                    break;
                case "netrankings.cat":
                    cardItem.setLiteral(context.getString(R.string.ranking_net_category, cardItem.getLiteral()));
                    break;
                case "attr":
                    cardItem.setLiteral(context.getString(R.string.attribue_x, cardItem.getLiteral()));
                    break;
                // "penalties" and "manualstarttime" replace the literal outright, like the plain
                // cases above.
                case "penalties":
                    cardItem.setLiteral(context.getString(R.string.penalties));
                    break;
                case "manualstarttime":
                    cardItem.setLiteral(context.getString(R.string.manual_start_time));
                    break;
                default:
                    // An unknown code keeps the literal sent with the item; only an empty literal
                    // is replaced by the raw code, e.g. code "wind" with an empty literal becomes
                    // "wind" before the camel casing.
                    if (StringUtils.isEmpty(cardItem.getLiteral())) {
                        cardItem.setLiteral(cardItem.getCode());
                    }
                    break;
            }
            // Runs after every branch, including the resource strings, so localized text is also
            // recased.
            cardItem.setLiteral(StringUtils.toCamelCase(cardItem.getLiteral(), false));
        }
        return cardItem;
    }

    /**
     * Same scheme as translateKey for value codes, except that none of these cases feed the
     * incoming literal into the resource string.
     */
    private static CardItem translateValue(Context context, CardItem value) {
        CardItem cardItem = new CardItem(value);
        // Null flags and null codes leave the copy unchanged, as in translateKey.
        if (Boolean.TRUE.equals(value.getTranslatable()) && value.getCode() != null) {
            switch (value.getCode()) {
                case "male":
                    cardItem.setLiteral(context.getString(R.string.classification_male));
                    break;
                case "female":
                    cardItem.setLiteral(context.getString(R.string.classification_female));
                    break;
                case "mixed":
                    cardItem.setLiteral(context.getString(R.string.classification_mixed));
                    break;
                case "qualified":
                    cardItem.setLiteral(context.getString(R.string.athlete_qualified));
                    break;
                case "disqualified":
                    cardItem.setLiteral(context.getString(R.string.athlete_disqualified));
                    break;
                case "finished":
                    cardItem.setLiteral(context.getString(R.string.athlete_finished));
                    break;
                case "notstarted":
                    cardItem.setLiteral(context.getString(R.string.athlete_not_started));
                    break;
                case "running":
                    cardItem.setLiteral(context.getString(R.string.athlete_running));
                    break;
                case "retired":
                    cardItem.setLiteral(context.getString(R.string.athlete_retired));
                    break;
                case "quarantine":
                    cardItem.setLiteral(context.getString(R.string.athlete_quarantine));
                    break;
                // Unknown value codes follow the same fallback as unknown key codes: the literal
                // is kept, or set to the code when empty.
                default:
                    if (StringUtils.isEmpty(cardItem.getLiteral())) {
                        cardItem.setLiteral(cardItem.getCode());
                    }
                    break;
            }
            // Recasing applies here too, to resource text and fallback literals alike.
            cardItem.setLiteral(StringUtils.toCamelCase(cardItem.getLiteral(), false));
        }
        return cardItem;
    }
}
