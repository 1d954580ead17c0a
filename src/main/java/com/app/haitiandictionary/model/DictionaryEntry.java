package com.app.haitiandictionary.model;

/**
 * One row of engWords. Several getters name the same column: the word is also the English word,
 * the Haitian translation (explanations) is also the "Hindi" word and what the detail speaks, and
 * the English explanation is also the definition shown on the cards.
 */
public class DictionaryEntry {
    /**
     * All fields are final, so an entry never changes once built.
     */
    private final String id;
    private final String word;
    private final String explanations;
    private final String explanation;
    /**
     * The favourite flag is text; the tests set and expect "1".
     */
    private final String isFav;

    /** searchKey, the word in lower case, is not kept. */
    public DictionaryEntry(String id, String word, String explanations, String explanation, String isFav,
                           String searchKey) {
        // searchKey is accepted and dropped.
        this.id = id;
        this.word = word;
        this.explanations = explanations;
        this.explanation = explanation;
        this.isFav = isFav;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getEnglishWord() {
        return word;
    }

    public String getExplanations() {
        return explanations;
    }

    /**
     * The same field as getExplanations and getExplanationSpeech. Changing it changes what the
     * lists show and what the detail speaks.
     */
    public String getHindiWord() {
        return explanations;
    }

    public String getExplanationSpeech() {
        return explanations;
    }

    public String getExplanation() {
        return explanation;
    }

    /**
     * The same field as getExplanation.
     */
    public String getDefinition() {
        return explanation;
    }

    public String getIsFav() {
        return isFav;
    }

    public String getFavourite() {
        return isFav;
    }
}
