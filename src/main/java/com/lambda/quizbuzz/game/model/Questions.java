/*
 * Plain holder for one question tied to a game id, built by hand through its constructor rather
 * than parsed by Gson.
 */
package com.lambda.quizbuzz.game.model;

public class Questions {

    private String question;
    private String answer;
    private String option1;
    private String option2;
    private String option3;
    private int gameID;

    /**
     * All five text arguments are Strings, so the compiler cannot catch a swapped order. The
     * answer comes second, before the three options.
     */
    public Questions(String question, String answer, String option1, String option2, String option3, int gameID) {
        this.question = question;
        this.answer = answer;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.gameID = gameID;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public int getGameID() {
        return gameID;
    }
}
