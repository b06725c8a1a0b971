/*
 * Shows notifications in a RecyclerView, one item_notification row per model with its title,
 * message and the date part of its timestamp. The adapter keeps the list it is given by reference
 * and reads its size and elements on each call, so a caller that changes the list must notify the
 * adapter for the rows to update.
 */
package com.lambda.quizbuzz.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.notification.model.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context context;
    private List<NotificationModel> notificationModelList;

    public NotificationAdapter(Context context, List<NotificationModel> notificationModelList) {
        this.context = context;
        this.notificationModelList = notificationModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still applies the row's layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        NotificationModel model = notificationModelList.get(position);
        holder.title.setText(model.getTitle());
        holder.details.setText(model.getMessage());

        // keep only the date part of the ISO timestamp
        String[] date = model.getDate().split("T");
        // A timestamp with no "T" splits into a one-element array, so the whole string is shown;
        // getDate() must not return null.
        holder.date.setText(date[0]);


    }

    @Override
    public int getItemCount() {
        return notificationModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title, details, date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused each time the holder is bound to
            // another position.
            title = itemView.findViewById(R.id.notificationTitleID);
            details = itemView.findViewById(R.id.notificationDetailsID);
            date = itemView.findViewById(R.id.dateTextID);

        }
    }
}
