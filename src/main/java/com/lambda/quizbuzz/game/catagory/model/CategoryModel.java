/*
 * Plain data holder for one selectable quiz category row: a challenge label, the category name and
 * an integer fee, all set through the constructor and changeable through setters.
 */
package com.lambda.quizbuzz.game.catagory.model;

public class CategoryModel {

    String whichCategory;
    String categoryName;
    /**
     * Fee in whatever unit the caller supplies; the category dialog always passes 100.
     */
    int categoryFees;


    public CategoryModel(String whichCategory, String categoryName, int categoryFees) {
        this.whichCategory = whichCategory;
        this.categoryName = categoryName;
        this.categoryFees = categoryFees;
    }

    public String getWhichCategory() {
        return whichCategory;
    }

    public void setWhichCategory(String whichCategory) {
        this.whichCategory = whichCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryFees() {
        return categoryFees;
    }

    public void setCategoryFees(int categoryFees) {
        this.categoryFees = categoryFees;
    }
}
