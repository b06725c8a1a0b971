/*
 * Immutable record of one result: an id, a fractional score, a category string and a whole-number
 * amount, fixed by the constructor and only readable afterwards.
 */
package com.lambda.quizbuzz.score.model;

public class ScoreMoneyModel {
    private String uniqueId;
    private double score;
    private String game_category;
    private int taka;

    /**
     * Values are stored as given, with no validation or null checks.
     */
    public ScoreMoneyModel(String uniqueId, double score, String game_category, int taka) {
        this.uniqueId = uniqueId;
        this.score = score;
        this.game_category = game_category;
        this.taka = taka;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public double getScore() {
        return score;
    }

    public String getGame_category() {
        return game_category;
    }

    public int getTaka() {
        return taka;
    }
}
