/*
 * Binds a list of leaderboard entries of any type T into person_leader rows, reusing
 * WinXFragmentAdapter.ViewHolder for the views. Subclasses supply the five abstract getters that
 * pull the name, photo, score, extra text and money out of an entry. onBindViewHolder calls them
 * to fill a row and, on tap, calls them again to open a ViewProfileDialogBox with the same values.
 * The list and the challenge name are fixed at construction, and getItemCount reads the list's
 * size, so the rows always mirror the list that was passed in.
 */
package com.lambda.quizbuzz.leaderBoard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.leaderBoard.view.ViewProfileDialogBox;
import com.lambda.quizbuzz.utils.DoubleFormater;
import com.lambda.quizbuzz.utils.Encode;

import java.util.List;

/* A leaderboard list in person_leader rows, as WinXFragmentAdapter shows the QuizBuzz Challenge's. */
public abstract class PersonLeaderAdapter<T> extends RecyclerView.Adapter<WinXFragmentAdapter.ViewHolder> {
    /**
     * Kept by reference as given; the row at position n shows the entry at index n, so the list
     * must already be in rank order.
     */
    private List<T> personLeaderModelList;
    /**
     * Not shown in the row; it is only handed unchanged to each profile dialog.
     */
    private String challengeName;
    /**
     * Used for the Glide requests and to build the profile dialog.
     */
    Context context;

    PersonLeaderAdapter(Context context, List<T> personLeaderModelList, String challengeName) {
        this.context = context;
        this.personLeaderModelList = personLeaderModelList;
        this.challengeName = challengeName;
    }

    abstract String getName(T person);

    abstract String getPhoto(T person);

    /**
     * A null score shows as "--" in both the row and the dialog.
     */
    abstract Double getScore(T person);

    /* the row's extra text, null for none */
    abstract String getPoint(T person);

    /**
     * Never shown in the row; it only reaches the profile dialog.
     */
    abstract String getMoney(T person);

    @NonNull
    @Override
    public WinXFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_leader, parent, false);
        return new WinXFragmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WinXFragmentAdapter.ViewHolder holder, int position) {
        final T person = personLeaderModelList.get(position);

        try {
            // A null score becomes "--"; otherwise DoubleFormater formats it with the pattern
            // "#.##". The same text is later passed to the dialog, so the row and the dialog
            // always agree.
            String score = getScore(person) == null ? "--" : "" + DoubleFormater.doubleFormat(getScore(person), "#.##");
            // The rank is the 1-based list position, so position 0 shows "1".
            holder.leaderPositionTextView.setText(position + 1 + "");
            holder.leaderNameTextView.setText(getName(person));
            holder.leaderPercentageTextView.setText(score);
            String point = getPoint(person);
            // The point text is hidden when getPoint returns null; setText(null) then simply
            // leaves it empty.
            holder.leaderPointTextView.setVisibility(point == null ? View.GONE : View.VISIBLE);
            holder.leaderPointTextView.setText(point);

            // The placeholder is loaded first so that a recycled row does not keep the previous
            // entry's photo when this entry has none.
            Glide.with(context).load(R.drawable.dummy_image).into(holder.imageView);

            String photo = getPhoto(person);
            // The spinner is reset to hidden on every bind and is shown only while a real photo is
            // loading.
            holder.progressImage.setVisibility(View.GONE);
            // null, "default" and "" all mean there is no photo, and the placeholder stays.
            if (photo != null && !photo.equals("default") && !photo.isEmpty()) {
                holder.progressImage.setVisibility(View.VISIBLE);
                // Photos are stored as Base64 text. Encode.decodeValue turns one back into a URL,
                // or returns it unchanged when it is not Base64.
                Glide.with(context).load(Encode.decodeValue(photo)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressImage.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal handling of the
                        // failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressImage.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable on the image view as usual.
                        return false;
                    }
                }).into(holder.imageView);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the raw photo value rather than the decoded one, along with
                    // the same score text and 1-based rank as the row.
                    ViewProfileDialogBox viewProfileDialogBox = new ViewProfileDialogBox(context, getName(person), photo, challengeName, score, (position + 1) + "", getMoney(person));
                    // The transparent window background lets the dialog's own layout shape show
                    // without the default frame.
                    viewProfileDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    viewProfileDialogBox.show();
                }
            });

        } catch (Exception e) {}
    }

    @Override
    public int getItemCount() {
        return personLeaderModelList.size();
    }
}
