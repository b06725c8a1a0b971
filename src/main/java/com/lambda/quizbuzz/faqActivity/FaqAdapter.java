/*
 * Binds an array of FAQ entries to a RecyclerView, one row per entry showing the question text.
 * Tapping a row starts FaqDescriptionActivity and passes the entry's question and answer as the
 * "question" and "answer" extras, which are the keys that activity reads.
 */
package com.lambda.quizbuzz.faqActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    FaqDataList[] faqDataLists;
    Activity context;

    public FaqAdapter(FaqDataList[] faqDataLists, FaqActivity context) {
        this.faqDataLists = faqDataLists;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final FaqDataList faqDataList = faqDataLists[position];
        // FaqDataList's getters ignore the position argument and return the entry's own fields.
        holder.quesnView.setText(faqDataList.getFaqName(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's entry, so a holder that is bound again gets a
                // new listener for its new entry.
                Intent intent = new Intent(v.getContext(), FaqDescriptionActivity.class);
                intent.putExtra("question", faqDataList.getFaqName(position));
                intent.putExtra("answer", faqDataList.getAnswer(position));
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return faqDataLists.length;
    }

/**
 * Looks up the row's child views once per inflated layout, so binding does not repeat the lookups.
 */
public class ViewHolder extends RecyclerView.ViewHolder{
    ImageView pointImage, logoImage;
    TextView quesnView, ansView;

    public ViewHolder(View view) {
        super(view);

        pointImage=view.findViewById(R.id.point);
        logoImage=view.findViewById(R.id.logo);
        quesnView=view.findViewById(R.id.quesn);
        ansView=view.findViewById(R.id.answer);
    }
}
}
