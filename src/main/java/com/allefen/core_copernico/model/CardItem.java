package com.allefen.core_copernico.model;

/**
 * A text of an athlete card: its code, the literal to show and whether the code may be translated.
 */
public class CardItem {

    private final String code;
    private String literal;
    private final Boolean translatable;

    public CardItem(String code, String literal, Boolean translatable) {
        this.code = code;
        this.literal = literal;
        this.translatable = translatable;
    }

    public CardItem(CardItem item) {
        this(item.code, item.literal, item.translatable);
    }

    public String getCode() {
        return code;
    }

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    public Boolean getTranslatable() {
        return translatable;
    }
}
