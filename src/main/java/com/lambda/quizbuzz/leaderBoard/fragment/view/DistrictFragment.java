/*
 * Shows a district leaderboard in a RecyclerView once a network load reports back. onCreateView
 * inflates the layout, starts the load through MyLeaderBoardModel.getDistrict with this fragment
 * as the callback, and raises a progress overlay that blocks touches. onSuccess then reads the
 * monthly district list from the FragmentDataModel singleton and binds it to an adapter when that
 * list is non-null. The overlay is hidden on both outcomes, so the screen never stays locked after
 * the callback arrives.
 */
package com.lambda.quizbuzz.leaderBoard.fragment.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.leaderBoard.adapter.DistrictFragmentAdapter;
import com.lambda.quizbuzz.leaderBoard.model.districtModel.Monthly;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.FragmentDataModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModelInterface;

import java.util.List;

public class DistrictFragment extends Fragment implements MyLeaderBoardModelInterface {

    private View view;
    Context context;
    /**
     * Holds the last list read from FragmentDataModel; it stays null until a successful callback.
     */
    private List<Monthly> thirtyDayDistrictList;

    private RecyclerView recyclerView;

    private Button tabButton1;
    private Button tabButton2;
    private Button tabButton3;
    private Button tabButton4;

    public DistrictFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_district, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The layout manager is set up front, so the list can draw as soon as getMonthly attaches
        // an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The data comes back through onSuccess, not as a return value, so nothing is bound here.
        MyLeaderBoardModel.getDistrict(this);
        showProgress(true);
        return view;
    }
    private void getMonthly() {
        // The list comes from the shared singleton and not from the callback argument. A null list
        // leaves the RecyclerView with no adapter and therefore empty.
        thirtyDayDistrictList = FragmentDataModel.getInstance().getDistrictMonthlyList();
        if (thirtyDayDistrictList != null) {
            DistrictFragmentAdapter districtFragmentAdapter = new DistrictFragmentAdapter(getContext(), thirtyDayDistrictList);
            recyclerView.setAdapter(districtFragmentAdapter);
        }
    }

    @Override
    public void onSuccess(boolean success) {
        if (success) {
            getMonthly();
        }
        // This runs whatever the value of success, so a failed load still removes the overlay and
        // leaves an empty list.
        showProgress(false);
    }
    private void showProgress(boolean show) {
        if(show) {
            ImageView progressImageView = view.findViewById(R.id.progress_bar_image);
            // Glide loads the progress drawable into the overlay's image view each time the
            // overlay is shown.
            Glide.with(getContext()).load(R.drawable.progress_bar).into(progressImageView);
            CardView cardView = view.findViewById(R.id.progress_bar_layout);
            cardView.setVisibility(View.VISIBLE);
            // The listener returns true and so consumes every touch on the card, which stops taps
            // reaching the list underneath while it loads.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            CardView cardView = view.findViewById(R.id.progress_bar_layout);
            // GONE also removes the card from layout, so the list takes its full space again.
            cardView.setVisibility(View.GONE);
        }
    }
}
