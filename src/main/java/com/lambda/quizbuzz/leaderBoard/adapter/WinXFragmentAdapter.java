/*
 * Binds a list of QuizBuzzChallenge entries to rows of the person_leader layout in a RecyclerView,
 * one row per entry in list order. Each row shows a 1-based rank, the name and the score formatted
 * with the "#.##" pattern, and hides the points field. The photo is loaded with Glide while a
 * progress ring is shown. Tapping a row opens a ViewProfileDialogBox with the same name, photo,
 * score and rank. The adapter keeps the caller's list reference, so changes to that list appear
 * only after the owner notifies the adapter.
 */
package com.lambda.quizbuzz.leaderBoard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel.QuizBuzzChallenge;
import com.lambda.quizbuzz.leaderBoard.view.ViewProfileDialogBox;
import com.lambda.quizbuzz.utils.DoubleFormater;
import com.lambda.quizbuzz.utils.Encode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WinXFragmentAdapter extends RecyclerView.Adapter<WinXFragmentAdapter.ViewHolder>{
    /**
     * Held by reference from the constructor; its size drives getItemCount and its order sets the
     * ranks.
     */
    private List<QuizBuzzChallenge> personLeaderModelList;
    Context context;

    public WinXFragmentAdapter(Context context, List<QuizBuzzChallenge> personLeaderModelList) {
        this.context = context;
        this.personLeaderModelList = personLeaderModelList;
    }

    @NonNull
    @Override
    public WinXFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_leader, parent, false);

        return new WinXFragmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WinXFragmentAdapter.ViewHolder holder, int position) {
        final QuizBuzzChallenge personLeaderModel = personLeaderModelList.get(position);

        // An exception at any step is caught and dropped, which ends binding for that row and
        // leaves the remaining fields as they were in the recycled view.
        try {
            // Concatenation runs left to right, so position + 1 is added as numbers before ""
            // turns it into text; position 0 shows "1".
            holder.leaderPositionTextView.setText(position + 1 + "");
            holder.leaderNameTextView.setText(personLeaderModel.getParName());
            holder.leaderPercentageTextView.setText("" + DoubleFormater.doubleFormat(personLeaderModel.getScore(), "#.##"));
            holder.leaderPointTextView.setVisibility(View.GONE);

            // The placeholder goes in first so a recycled row does not keep the previous person's
            // photo; a later into() on the same view replaces this request.
            Glide.with(context).load(R.drawable.dummy_image).into(holder.imageView);

            holder.progressImage.setVisibility(View.GONE);

            // A photo is fetched only when it is non-null, not the "default" marker and not empty.
            // Null is tested first so equals and isEmpty never run on null, and the value goes
            // through Encode.decodeValue before loading.
            if (personLeaderModel.getPhoto() != null && !personLeaderModel.getPhoto().equals("default") && !personLeaderModel.getPhoto().isEmpty()) {
                holder.progressImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(Encode.decodeValue(personLeaderModel.getPhoto())).listener(new RequestListener<Drawable>() {
                    // Both callbacks hide the ring and return false, so Glide still applies its
                    // normal handling of the result to the image view.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressImage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressImage.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imageView);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets rank and score computed the same way as the row, a fixed
                    // title string and "0" as its last argument.
                    ViewProfileDialogBox viewProfileDialogBox = new ViewProfileDialogBox(context, personLeaderModel.getParName(), personLeaderModel.getPhoto(), "কুইজ-বাজ চ্যালেঞ্জ", "" + DoubleFormater.doubleFormat(personLeaderModel.getScore(), "#.##"), (position + 1) + "", "0");
                    // A transparent window background leaves only the dialog's own layout visible.
                    viewProfileDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    viewProfileDialogBox.show();
                }
            });

        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        return personLeaderModelList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView leaderPercentageTextView, leaderNameTextView, leaderPointTextView, leaderPositionTextView;
        public ImageView imageView;
        public CircleImageView progressImage;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leaderPositionTextView = itemView.findViewById(R.id.leaderPosition);
            leaderNameTextView = itemView.findViewById(R.id.leaderName);
            leaderPercentageTextView = itemView.findViewById(R.id.leaderPercentage);
            leaderPointTextView = itemView.findViewById(R.id.leaderPoint);
            imageView = itemView.findViewById(R.id.personImageLeader);
            progressImage = itemView.findViewById(R.id.progressImageID);
        }
    }
}
