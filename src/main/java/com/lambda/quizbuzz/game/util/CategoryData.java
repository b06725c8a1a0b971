/*
 * Keeps one CategoryDataModel in a single shared instance created at class load, so every
 * getInstance caller reads and replaces the same value, which is null until setCategoryDataModel
 * runs.
 */
package com.lambda.quizbuzz.game.util;

import com.lambda.quizbuzz.game.catagory.model.CategoryDataModel;

public class CategoryData {
    private CategoryDataModel categoryDataModel = null;
    private static CategoryData categoryData = new CategoryData();

    private CategoryData() {
    }

    public static CategoryData getInstance() {
        return categoryData;
    }

    public CategoryDataModel getCategoryDataModel() {
        return categoryDataModel;
    }

    public void setCategoryDataModel(CategoryDataModel categoryDataModel) {
        this.categoryDataModel = categoryDataModel;
    }
}
