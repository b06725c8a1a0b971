/*
 * Callback receiving the challenge label and name of a chosen category.
 */
package com.lambda.quizbuzz.game.catagory.view;

public interface GameCategoryClick {

    public void onClickCategory(String which, String categoryName);
}
