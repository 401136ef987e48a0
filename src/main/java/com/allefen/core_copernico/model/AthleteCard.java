package com.allefen.core_copernico.model;

/**
 * One line of an athlete's card: a key, such as the dorsal label, and its value.
 */
public class AthleteCard {

    private CardItem key;
    private CardItem value;

    public CardItem getKey() {
        return key;
    }

    public void setKey(CardItem key) {
        this.key = key;
    }

    public CardItem getValue() {
        return value;
    }

    public void setValue(CardItem value) {
        this.value = value;
    }
}
