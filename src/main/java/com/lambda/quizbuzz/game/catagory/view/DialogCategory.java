/*
 * Untitled dialog that lists the subcategories of either the daily or the live challenge, read
 * from the CategoryData singleton that a successful category fetch fills. The whichGame string
 * picks the list, the heading and whether the back icon shows; each name becomes a CategoryModel
 * displayed through GameCategoryAdapter. The caller's GameCategoryClick goes to the adapter, and
 * the dialog registers itself as well, its own onClickCategory only dismissing.
 */
package com.lambda.quizbuzz.game.catagory.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.catagory.model.CategoryModel;
import com.lambda.quizbuzz.game.catagory.presenter.GameCategoryAdapter;
import com.lambda.quizbuzz.game.util.CategoryData;

import java.util.ArrayList;
import java.util.List;

public class DialogCategory extends Dialog implements GameCategoryClick {

    private String whichGame;
    Context context;

    GameCategoryClick gameCategoryClick;

    public DialogCategory(Context context, String whichGame, GameCategoryClick gameCategoryClick) {
        super(context);
        this.context = context;
        this.whichGame = whichGame;
        this.gameCategoryClick = gameCategoryClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the platform throws
        // because content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_game_category);

        ImageView backButton = findViewById(R.id.gameDialogBackID);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.categoryRecycler);
        TextView textView = findViewById(R.id.textView6);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Matching is case-insensitive; any value other than daily or live sets no adapter,
        // leaving the list empty.
        if (whichGame.equalsIgnoreCase("daily")) {
            backButton.setVisibility(View.VISIBLE);
            List<CategoryModel> categoryModelList = new ArrayList<>();
            List<String> dailyCategory = CategoryData.getInstance().getCategoryDataModel().getDailyChallenge().getSubCategory();
            int dailySize = dailyCategory.size();
            textView.setText("ডেইলি চ্যালেঞ্জ");
            System.out.println(dailySize);
            // Every entry gets the fixed fee 100; for example three daily names yield three models
            // labelled Daily Challenge, each with fee 100.
            for (int i = 0; i < dailySize; i++) {
                categoryModelList.add(new CategoryModel("Daily Challenge", dailyCategory.get(i), 100));
            }
            GameCategoryAdapter gameCategoryAdapter = new GameCategoryAdapter(categoryModelList, gameCategoryClick);
            gameCategoryAdapter.setCategoryInterface(this);
            recyclerView.setAdapter(gameCategoryAdapter);
            gameCategoryAdapter.notifyDataSetChanged();
        } else if (whichGame.equalsIgnoreCase("live")) {
            // Live mode hides the back icon and back press is ignored, so the dialog closes only
            // when onClickCategory runs or dismiss is called from outside.
            backButton.setVisibility(View.GONE);
            List<CategoryModel> categoryModelList = new ArrayList<>();

            List<String> liveChallenge = CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getSubCategory();
            int liveSize = liveChallenge.size();
            textView.setText("লাইভ চ্যালেঞ্জ");
            System.out.println(liveSize);
            for (int i = 0; i < liveSize; i++) {
                categoryModelList.add(new CategoryModel("Live Challenge", liveChallenge.get(i), 100));
            }
            GameCategoryAdapter gameCategoryAdapter = new GameCategoryAdapter(categoryModelList, gameCategoryClick);
            gameCategoryAdapter.setCategoryInterface(this);
            recyclerView.setAdapter(gameCategoryAdapter);
            gameCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCategory(String which, String categoryName) {
        this.dismiss();
    }

    // Back press is ignored; the dialog closes through the back icon or a category choice.
    @Override
    public void onBackPressed() {

    }
}
