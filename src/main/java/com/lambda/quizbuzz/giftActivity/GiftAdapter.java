/*
 * Binds a list of GiftModel items to RecyclerView rows inflated from item_gift. Each row shows the
 * gift's name, its coin cost and an image loaded by Glide. The list is held by reference and read
 * on every bind, so changes to it appear only after the owner notifies the adapter.
 */
package com.lambda.quizbuzz.giftActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.giftActivity.model.GiftModel;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    /**
     * This context is used for the Glide loads, while inflation uses the parent's context.
     */
    private Context context;
    private List<GiftModel> giftModelList;

    public GiftAdapter(Context context, List<GiftModel> giftModelList) {
        this.context = context;
        this.giftModelList = giftModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here (false), because RecyclerView attaches it itself; attaching
        // it here as well would throw.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftModel giftModel = giftModelList.get(position);
        holder.nameTextView.setText(giftModel.getName());
        // A null coin leaves the text empty; otherwise a value of 150 is shown as "150".
        holder.coinTextView.setText(giftModel.getCoin() != null ? "" + giftModel.getCoin() : "");
        // Because rows are recycled, each bind starts a new load into the same ImageView, which
        // replaces the earlier request. The placeholder covers the row until the new image
        // arrives.
        Glide.with(context).load(giftModel.getImage()).placeholder(R.drawable.dummy_image).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return giftModelList.size();
    }

    /**
     * Looks up a row's views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView, coinTextView;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.giftNameID);
            coinTextView = itemView.findViewById(R.id.giftCoinID);
            imageView = itemView.findViewById(R.id.giftImageID);
        }
    }
}
