/*
 * Shows category models as cards in a RecyclerView and reports taps. onCreateViewHolder inflates
 * the item layout, and its ViewHolder looks up the text and card views once. onBindViewHolder
 * fills in the name and attaches a click listener that forwards the category and its name to two
 * receivers: the one from the constructor and the one from setCategoryInterface.
 */
package com.lambda.quizbuzz.game.catagory.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.catagory.model.CategoryModel;
import com.lambda.quizbuzz.game.catagory.view.GameCategoryClick;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryAdapter extends RecyclerView.Adapter<GameCategoryAdapter.ViewHolder> {

    /**
     * The constructor replaces this list with its argument, so the adapter shows the caller's own
     * list, and changes to it appear only after the caller notifies the adapter.
     */
    List<CategoryModel> categoryModelList = new ArrayList<>();
    GameCategoryClick gameCategoryClick;
    GameCategoryClick dialogCategoryClick;

    public GameCategoryAdapter(List<CategoryModel> categoryModelList, GameCategoryClick gameCategoryClick) {
        this.categoryModelList = categoryModelList;
        this.gameCategoryClick = gameCategoryClick;
    }

    /**
     * Must be called before any card is tapped, because the click listener calls this receiver
     * without a null check.
     */
    public void setCategoryInterface(GameCategoryClick gameCategoryClick) {
        this.dialogCategoryClick = gameCategoryClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_recycler, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel categoryModel = categoryModelList.get(position);
        holder.categoryName.setText(categoryModel.getCategoryName());
        // Set again on every bind, so a recycled card's listener reports the model at its current
        // position, not the one it was first bound to.
        holder.whichCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gameCategoryClick.onClickCategory(categoryModel.getWhichCategory(), categoryModel.getCategoryName());
                System.out.println(categoryModel.getCategoryName());
                dialogCategoryClick.onClickCategory(categoryModel.getWhichCategory(), categoryModel.getCategoryName());

            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        CardView whichCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.item_category_text);
            whichCategory = itemView.findViewById(R.id.category_card);

        }
    }
}
