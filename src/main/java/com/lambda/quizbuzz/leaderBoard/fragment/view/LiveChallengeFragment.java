/*
 * Shows a live-challenge leaderboard with two tabs, one for today's list and one for the earlier
 * list. Each tab fills three top slots (name, score, photo) and a RecyclerView. onCreateView wires
 * the views, shows the user's name and photo from the "userData" preferences, starts
 * MyLeaderBoardModel.getLiveChallenge and raises a touch-blocking overlay. onSuccess copies both
 * lists from the FragmentDataModel singleton into fields and draws the today tab. The tab buttons
 * then redraw the chosen list and set the user's rank and score from the UserPositionModel
 * singleton. The imageUrl fields are the state shared between the draw methods and the photo tap
 * listeners.
 */
package com.lambda.quizbuzz.leaderBoard.fragment.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.ImageViewDialogBox;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.leaderBoard.adapter.LiveFragmentAdapter;
import com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel.LiveChallenge;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.FragmentDataModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModelInterface;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.UserPositionModel;
import com.lambda.quizbuzz.utils.DoubleFormater;
import com.lambda.quizbuzz.utils.Encode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveChallengeFragment extends Fragment implements View.OnClickListener, MyLeaderBoardModelInterface {

    private View view;
    /**
     * Shows the current user's own photo, loaded from preferences rather than from the leaderboard
     * lists.
     */
    private CircleImageView circleImageView;
    private TextView userPositionText, userNameText;

    /**
     * Both lists are null until a successful onSuccess, and while they are null the draw methods
     * only put placeholders in place.
     */
    private List<LiveChallenge> todayLiveList;
    private List<LiveChallenge> sevenDayLiveList;

    /**
     * Decoded photo URLs of the three top slots for the current tab. An empty value means that
     * slot has no photo, so tapping it opens nothing.
     */
    private String imageUrl1, imageUrl2, imageUrl3;

    private Button todayLeader, weekLeader;
    private RecyclerView recyclerView;
    /**
     * This is a view in the host activity, not in this fragment's layout. It comes either from the
     * constructor or from the lookup in onCreateView.
     */
    private TextView userScore;

    TextView liveChallengeName1, liveChallengeName2, liveChallengeName3;
    TextView liveChallengeScore1, liveChallengeScore2, liveChallengeScore3;

    private ImageView profileImage1;
    private ImageView profileImage2;
    private ImageView profileImage3;

    public LiveChallengeFragment() {
    }

    /**
     * When Android recreates a fragment it uses the no-argument constructor, which leaves
     * userScore null. onCreateView therefore falls back to looking the view up in the activity.
     */
    public LiveChallengeFragment(TextView textView) {
        userScore = textView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_challenge, container, false);
        // This assumes the host activity's layout contains userScoreLeader; otherwise userScore
        // stays null and a tab click would fail when it sets the score.
        if (userScore == null) userScore = getActivity().findViewById(R.id.userScoreLeader);
        recyclerView = view.findViewById(R.id.recyclerView);
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);
        // This marks Today as the selected tab from the start. Colour lookup failures are ignored,
        // so only the highlight is lost.
        try {
            todayLeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            weekLeader.setBackgroundColor(getResources().getColor(R.color.whiteColor));
            todayLeader.setTextColor(getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getResources().getColor(R.color.blackColor));
        } catch (Exception e) {

        }

        todayLeader.setOnClickListener(this);
        weekLeader.setOnClickListener(this);

        liveChallengeName1 = view.findViewById(R.id.liveChallengeName1);
        liveChallengeName2 = view.findViewById(R.id.liveChallengeName2);
        liveChallengeName3 = view.findViewById(R.id.liveChallengeName3);

        liveChallengeScore1 = view.findViewById(R.id.liveChallengeTodayScore1);
        liveChallengeScore2 = view.findViewById(R.id.liveChallengeTodayScore2);
        liveChallengeScore3 = view.findViewById(R.id.liveChallengeTodayScore3);

        profileImage1 = view.findViewById(R.id.liveChallengeTodayProfile1);
        profileImage2 = view.findViewById(R.id.liveChallengeTodayProfile2);
        profileImage3 = view.findViewById(R.id.liveChallengeTodayProfile3);


        circleImageView = view.findViewById(R.id.personImageLeader);
        userPositionText = view.findViewById(R.id.leaderPosition);
        userNameText = view.findViewById(R.id.leaderName);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE);

        // Both reads use an empty default, so a missing key skips the photo load and gives a blank
        // name.
        String imageUrl = sharedPreferences.getString("imageUrl", "");
        if (!imageUrl.isEmpty()) {
            Glide.with(getContext()).load(sharedPreferences.getString("imageUrl", "")).into(circleImageView);
        }

        userNameText.setText(sharedPreferences.getString("name", ""));

        // The listeners read imageUrl1 to imageUrl3 when the tap happens, not when they are
        // attached. A tap therefore opens whatever photo the last tab draw stored.
        profileImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewImage(imageUrl1);
            }
        });

        profileImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewImage(imageUrl2);
            }
        });

        profileImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewImage(imageUrl3);
            }
        });

        // Results arrive through onSuccess, which also hides the overlay shown next.
        MyLeaderBoardModel.getLiveChallenge(this);
        showProgress(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Positions from UserPositionModel are zero-based, and -1 means the user has no rank. For
        // example, 0 displays as "1", 4 as "5", and -1 as "--".
        UserPositionModel userPositionModel = UserPositionModel.getInstance();
        switch (v.getId()) {
            case R.id.LeaderBoardButtonToday:
                mSetTodayLeader();
                if (UserPositionModel.getInstance().getTodayLiveChallenge() != -1)
                    userPositionText.setText("" + (UserPositionModel.getInstance().getTodayLiveChallenge() + 1));
                else
                    userPositionText.setText("--");

                // The user's score is only written here, so the first draw after loading does not
                // change it. It is formatted with the "#.##" pattern, while the top-slot scores
                // use "#.###".
                userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getTodayLiveChallengeScore(), "#.##"));
                break;
            case R.id.LeaderBoardButtonWeek:
                // mSetWeekLeader does not set the user's position, so this branch is the only
                // place the earlier list's rank is shown.
                mSetWeekLeader();
                if (UserPositionModel.getInstance().getPreviousLiveChallenge() != -1)
                    userPositionText.setText("" + (userPositionModel.getPreviousLiveChallenge() + 1));
                else
                    userPositionText.setText("--");

                userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getPreviousLiveChallengeScore(), "#.##"));
                break;
        }
    }

    /**
     * Used for the three top-slot scores only.
     */
    double doubleFormat(double num) {
        return DoubleFormater.doubleFormat(num, "#.###");
    }

    /**
     * Draws the today list: it resets all three slots, highlights the Today button, then fills the
     * slots and the list from todayLiveList.
     */
    private void mSetTodayLeader() {
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        // The URLs are cleared first so that a tap cannot open a photo left over from the other
        // tab.
        imageUrl1 = "";
        imageUrl2 = "";
        imageUrl3 = "";
        // These placeholders stay for any slot the list cannot fill, such as when the list has
        // fewer than three entries.
        liveChallengeName1.setText("--");
        liveChallengeName2.setText("--");
        liveChallengeName3.setText("--");

        liveChallengeScore1.setText("--");
        liveChallengeScore2.setText("--");
        liveChallengeScore3.setText("--");

        try {
            todayLeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            weekLeader.setBackgroundColor(getResources().getColor(R.color.whiteColor));
            todayLeader.setTextColor(getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getResources().getColor(R.color.blackColor));
        } catch (Exception e) {
        }

        // With no list loaded, only the reset and the button colours above take effect.
        if (todayLiveList != null) {
            if (UserPositionModel.getInstance().getTodayLiveChallenge() != -1)
                userPositionText.setText("" + (UserPositionModel.getInstance().getTodayLiveChallenge() + 1));
            else
                userPositionText.setText("--");

            // Each try block stops at the first missing index. With a two-entry list, scores 1 and
            // 2 are set, score 3 stays "--", and the blocks that follow still run.
            try {
                liveChallengeScore1.setText("" + doubleFormat(todayLiveList.get(0).getScore()));
                liveChallengeScore2.setText("" + doubleFormat(todayLiveList.get(1).getScore()));
                liveChallengeScore3.setText("" + doubleFormat(todayLiveList.get(2).getScore()));
            } catch (Exception e) {
            }

            try {
                // A null or empty name keeps the "--" placeholder for that slot.
                if (todayLiveList.get(0).getParName() != null && !todayLiveList.get(0).getParName().isEmpty()) {
                    liveChallengeName1.setText(todayLiveList.get(0).getParName());

                }
                if (todayLiveList.get(1).getParName() != null && !todayLiveList.get(1).getParName().isEmpty()) {
                    liveChallengeName2.setText(todayLiveList.get(1).getParName());
                }

                if (todayLiveList.get(2).getParName() != null && !todayLiveList.get(2).getParName().isEmpty()) {
                    liveChallengeName3.setText(todayLiveList.get(2).getParName());
                }

            } catch (Exception e) {

            }

            // Every slot is reset to the dummy image first, so a slot without a photo does not
            // keep the other tab's picture.
            try {
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage1);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage2);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage3);
            } catch (Exception e) {

            }

            try {
                // A photo value of "default" means no photo. Other values go through
                // Encode.decodeValue before they are loaded and stored for the viewer.
                if (todayLiveList.get(0).getPhoto() != null && !todayLiveList.get(0).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayLiveList.get(0).getPhoto())).into(profileImage1);
                    imageUrl1 = Encode.decodeValue(todayLiveList.get(0).getPhoto());
                }
                if (todayLiveList.get(1).getPhoto() != null && !todayLiveList.get(1).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayLiveList.get(1).getPhoto())).into(profileImage2);
                    imageUrl2 = Encode.decodeValue(todayLiveList.get(1).getPhoto());
                }
                if (todayLiveList.get(2).getPhoto() != null && !todayLiveList.get(2).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayLiveList.get(2).getPhoto())).into(profileImage3);
                    imageUrl3 = Encode.decodeValue(todayLiveList.get(2).getPhoto());
                }
            } catch (Exception e) {

            }
            try {
                // A new adapter and layout manager are built on each tab switch instead of the
                // list being swapped inside an existing adapter.
                LiveFragmentAdapter liveFragmentAdapter = new LiveFragmentAdapter(getContext(), todayLiveList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                recyclerView.setAdapter(liveFragmentAdapter);
                liveFragmentAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }

    }

    /**
     * The same steps as mSetTodayLeader, but drawn from sevenDayLiveList and with the Week button
     * highlighted. The user's rank is set by onClick, not here.
     */
    private void mSetWeekLeader() {
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        imageUrl1 = "";
        imageUrl2 = "";
        imageUrl3 = "";
        liveChallengeName1.setText("--");
        liveChallengeName2.setText("--");
        liveChallengeName3.setText("--");

        liveChallengeScore1.setText("--");
        liveChallengeScore2.setText("--");
        liveChallengeScore3.setText("--");
        try {
            weekLeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            todayLeader.setBackgroundColor(getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getResources().getColor(R.color.whiteColor));
            todayLeader.setTextColor(getResources().getColor(R.color.blackColor));
        } catch (Exception e) {
        }

        // With no list loaded, only the placeholders and the button colours above take effect.
        if (sevenDayLiveList != null) {
            try {
                // A list with fewer than three entries leaves the later scores as "--", as in the
                // today tab.
                liveChallengeScore1.setText("" + doubleFormat(sevenDayLiveList.get(0).getScore()));
                liveChallengeScore2.setText("" + doubleFormat(sevenDayLiveList.get(1).getScore()));
                liveChallengeScore3.setText("" + doubleFormat(sevenDayLiveList.get(2).getScore()));
            } catch (Exception e) {
            }

            try {
                if (sevenDayLiveList.get(0).getParName() != null && !sevenDayLiveList.get(0).getParName().isEmpty()) {
                    liveChallengeName1.setText(sevenDayLiveList.get(0).getParName());

                }
                if (sevenDayLiveList.get(1).getParName() != null && !sevenDayLiveList.get(1).getParName().isEmpty()) {
                    liveChallengeName2.setText(sevenDayLiveList.get(1).getParName());
                }

                if (sevenDayLiveList.get(2).getParName() != null && !sevenDayLiveList.get(2).getParName().isEmpty()) {
                    liveChallengeName3.setText(sevenDayLiveList.get(2).getParName());
                }

            } catch (Exception e) {

            }

            try {
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage1);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage2);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage3);
            } catch (Exception e) {

            }

            try {
                // Photos marked "default" keep the dummy image and an empty URL, so tapping those
                // slots does nothing.
                if (sevenDayLiveList.get(0).getPhoto() != null && !sevenDayLiveList.get(0).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(sevenDayLiveList.get(0).getPhoto())).into(profileImage1);
                    imageUrl1 = Encode.decodeValue(sevenDayLiveList.get(0).getPhoto());
                }
                if (sevenDayLiveList.get(1).getPhoto() != null && !sevenDayLiveList.get(1).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(sevenDayLiveList.get(1).getPhoto())).into(profileImage2);
                    imageUrl2 = Encode.decodeValue(sevenDayLiveList.get(1).getPhoto());
                }
                if (sevenDayLiveList.get(2).getPhoto() != null && !sevenDayLiveList.get(2).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(sevenDayLiveList.get(2).getPhoto())).into(profileImage3);
                    imageUrl3 = Encode.decodeValue(sevenDayLiveList.get(2).getPhoto());
                }
            } catch (Exception e) {

            }
            try {
                // The list is rebuilt from scratch each time the Week tab is drawn.
                LiveFragmentAdapter liveFragmentAdapter = new LiveFragmentAdapter(getContext(), sevenDayLiveList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                recyclerView.setAdapter(liveFragmentAdapter);
                liveFragmentAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Empty or null URLs, meaning slots without a photo, are ignored. Otherwise the image opens in
     * a dialog with a transparent window background and the popupAnimation style.
     */
    private void viewImage(String imageUrl) {

        if (imageUrl != null && !imageUrl.isEmpty()) {
            final ImageViewDialogBox imageViewDialogBox = new ImageViewDialogBox(getContext(), imageUrl);
            imageViewDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            imageViewDialogBox.getWindow().getAttributes().windowAnimations = R.style.popupAnimation;
            imageViewDialogBox.show();
        }
    }

    @Override
    public void onSuccess(boolean success) {
        if (success) {
            // Both lists are cached at once, so later tab switches redraw from these fields
            // without any new request.
            todayLiveList = FragmentDataModel.getInstance().getToDayLiveChallengeList();
            sevenDayLiveList = FragmentDataModel.getInstance().getPreviousLiveChallengeList();

            // Only the today tab is drawn after loading, which matches the Today button
            // highlighted in onCreateView.
            mSetTodayLeader();
        }
        // This runs on failure too, so the overlay is always removed and the slots keep their "--"
        // placeholders.
        showProgress(false);
    }

    private void showProgress(boolean show) {
        if(show) {
            ImageView progressImageView = view.findViewById(R.id.progress_bar_image);
            Glide.with(getContext()).load(R.drawable.progress_bar).into(progressImageView);
            CardView cardView = view.findViewById(R.id.progress_bar_layout);
            cardView.setVisibility(View.VISIBLE);
            // The listener returns true, so touches on the overlay are consumed and the tabs and
            // photos underneath cannot be tapped while the load is running.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            CardView cardView = view.findViewById(R.id.progress_bar_layout);
            // GONE hides the overlay and frees its layout space, which makes the tabs and list
            // touchable again.
            cardView.setVisibility(View.GONE);
        }
    }
}
