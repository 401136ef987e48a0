/*
 * Checks under Robolectric that AthleteCardTranslator.translate turns a card's key and value items
 * into display labels, using the application context for resources. Each test builds its input
 * through card, and translateKey pairs a key with a blank translatable value and reads back only
 * the translated key's literal.
 */
package com.allefen.view_live.translator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.allefen.core_copernico.model.AthleteCard;
import com.allefen.core_copernico.model.CardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AthleteCardTranslatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void translatesKeyAndValueIntoCamelCasedLabels() {
        AthleteCard card = card(new CardItem("dorsal", "", true), new CardItem("female", "", true));

        AthleteCard translated = AthleteCardTranslator.translate(context, card);

        assertEquals("Bib Number", translated.getKey().getLiteral());
        assertEquals("Female", translated.getValue().getLiteral());
        // The input card's literals stay empty after translation, so translate must not write its
        // labels back into the items it was given.
        assertEquals("", card.getKey().getLiteral());
        assertEquals("", card.getValue().getLiteral());
    }

    @Test
    public void wrapsTheLiteralOrFallsBackToTheCode() {
        // A known code with a literal wraps it ("times.official" with "Finish" gives "Official
        // Time In Finish"). A known code with an empty literal gives its own label. An unknown
        // code yields its literal camel-cased.
        assertEquals("Official Time In Finish", translateKey(new CardItem("times.official", "Finish", true)));
        assertEquals("Split", translateKey(new CardItem("split", "", true)));
        assertEquals("Chip Sensor", translateKey(new CardItem("unknown", "chip sensor", true)));
    }

    @Test
    public void leavesItemsThatAreNotTranslatable() {
        // Items whose translatable flag is false or null keep their literal as is, even when the
        // code is known.
        assertEquals("my dorsal", translateKey(new CardItem("dorsal", "my dorsal", false)));
        assertEquals("my dorsal", translateKey(new CardItem("dorsal", "my dorsal", null)));
    }

    private String translateKey(CardItem key) {
        return AthleteCardTranslator.translate(context, card(key, new CardItem(null, "", true))).getKey().getLiteral();
    }

    private static AthleteCard card(CardItem key, CardItem value) {
        AthleteCard card = new AthleteCard();
        card.setKey(key);
        card.setValue(value);
        return card;
    }
}
