/*
 * Callback reporting whether the category fetch succeeded (true) or failed (false).
 */
package com.lambda.quizbuzz.game.catagory.model;

public interface ReceiveSentCategoryInterface {

    public void isInitiate(Boolean value);
}
