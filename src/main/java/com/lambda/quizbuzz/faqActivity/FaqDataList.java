/*
 * Simple holder for one FAQ question and its answer. Both getters take a position but return the
 * stored field whatever its value.
 */
package com.lambda.quizbuzz.faqActivity;

public class FaqDataList {

    public String faqName;
    public String answer;

    public FaqDataList(String faqName, String answer) {
        this.faqName = faqName;
        this.answer = answer;
    }

    public String getFaqName( int position) {
        return faqName;
    }

    public void setFaqName(String faqName) {
        this.faqName = faqName;
    }

    public String getAnswer(int position) {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
