/*
 * Fragment showing the quiz leaderboard for two ranges, today and seven days, as a three-entry
 * podium above a scrolling list, plus the signed-in user's own rank, name, photo and score.
 * onCreateView binds the views, loads the user's name and photo from the "userData" preferences,
 * starts the request through MyLeaderBoardModel.getQuizBuzzData(this) and covers the screen with a
 * progress overlay. When the request finishes, onSuccess copies both lists from the
 * FragmentDataModel singleton and renders the today range, then clears the overlay. The two
 * buttons switch ranges through onClick, which re-renders the lists and reads rank and score from
 * the UserPositionModel singleton. The podium click listeners share the imageUrl fields with
 * whichever range was rendered last.
 */
package com.lambda.quizbuzz.leaderBoard.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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
import com.lambda.quizbuzz.leaderBoard.adapter.WinXFragmentAdapter;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.FragmentDataModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModelInterface;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.UserPositionModel;
import com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel.QuizBuzzChallenge;
import com.lambda.quizbuzz.utils.DoubleFormater;
import com.lambda.quizbuzz.utils.Encode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Acts as the click listener for both range buttons and receives the load result through
 * MyLeaderBoardModelInterface.onSuccess.
 */
public class QuizBuzzFragment extends Fragment implements View.OnClickListener, MyLeaderBoardModelInterface {

    private View view;
    private Button todayLeader, weekLeader;
    private RecyclerView recyclerView;
    /**
     * Both lists stay null until a successful onSuccess, so the render methods leave their
     * placeholders in place before then.
     */
    private List<QuizBuzzChallenge> todayQuizBuzzList, sevenQuizBuzzList;
    private TextView nameText1, nameText2, nameText3, scoreText1, scoreText2, scoreText3, userPositionText, userNameText;
    /**
     * Set by the one-argument constructor; otherwise looked up in the host activity in
     * onCreateView, so it may belong to the activity's layout and not this fragment's.
     */
    private TextView userScore;
    private CircleImageView circleImageView;
    private CircleImageView profileImage1,profileImage2,profileImage3;
    /**
     * Photo addresses for the three podium slots, reset to "" on each render so a tap on a slot
     * with no photo opens nothing.
     */
    private String imageUrl1,imageUrl2,imageUrl3;

    /**
     * Android recreates fragments through this no-argument constructor, which leaves userScore
     * null until onCreateView resolves it.
     */
    public QuizBuzzFragment() {
    }

    /**
     * A fragment constructor with arguments is flagged by lint because the argument is lost on
     * recreation, hence the suppression and the null check in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public QuizBuzzFragment( TextView quizBuzzScores) {
        userScore = quizBuzzScores;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_quiz_buzz, container, false);
        // Covers the case where the fragment was built without a TextView, for example after
        // Android recreated it.
        if (userScore == null) userScore = getActivity().findViewById(R.id.userScoreLeader);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        // Starts with the today button highlighted, matching onSuccess, which renders the today
        // range first.
        try {
            todayLeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            weekLeader.setBackgroundColor(getResources().getColor(R.color.whiteColor));
            todayLeader.setTextColor(getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getResources().getColor(R.color.blackColor));
        } catch (Exception e) {
            //setting color to button
        }

        nameText1 = view.findViewById(R.id.quizBuzzChallengeName1);
        nameText2 = view.findViewById(R.id.quizBuzzChallengeName2);
        nameText3 = view.findViewById(R.id.quizBuzzChallengeName3);

        scoreText1 = view.findViewById(R.id.quizBuzzChallengeScore1);
        scoreText2 = view.findViewById(R.id.quizBuzzChallengeScore2);
        scoreText3 = view.findViewById(R.id.quizBuzzChallengeScore3);

        profileImage1 = view.findViewById(R.id.profile_image1);
        profileImage2 = view.findViewById(R.id.profile_image2);
        profileImage3 = view.findViewById(R.id.profile_image3);

        circleImageView = view.findViewById(R.id.personImageLeader);
        userPositionText = view.findViewById(R.id.leaderPosition);
        userNameText = view.findViewById(R.id.leaderName);
        // The user's own name and photo come from local preferences, not the leaderboard response.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE);

        // Glide is skipped for an empty stored address, leaving the layout's default image in the
        // user's avatar.
        if (!sharedPreferences.getString("imageUrl", "").isEmpty()) {
            Glide.with(getContext()).load(sharedPreferences.getString("imageUrl", "")).into(circleImageView);
        }
        userNameText.setText(sharedPreferences.getString("name", ""));

        // Each listener reads its imageUrl field at tap time, so it opens the photo from whichever
        // range is currently shown.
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

        // The overlay is shown after the request is issued and is hidden by onSuccess whether or
        // not the load succeeded.
        MyLeaderBoardModel.getQuizBuzzData(this);
        showProgress(true);

        todayLeader.setOnClickListener(this);
        weekLeader.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Rank and score are read from this singleton on every click, so they reflect whatever the
        // model last stored.
        UserPositionModel userPositionModelObject = UserPositionModel.getInstance();

        switch (view.getId()) {
            case R.id.LeaderBoardButtonToday:

                setTodayLeader();

                // -1 means the user has no rank today and shows "--"; otherwise the stored index
                // is zero-based, so an index of 4 displays as "5".
                if (UserPositionModel.getInstance().getTodayQuizBuzzChallenge() != -1) {
                    Log.i("checkGame", "onClick: " + UserPositionModel.getInstance().getTodayQuizBuzzChallenge());
                    userPositionText.setText("" + (UserPositionModel.getInstance().getTodayQuizBuzzChallenge() + 1));
                } else {
                    userPositionText.setText("--");
                }

                // The user's score is shown to two decimal places, unlike the podium scores, which
                // use three through doubleFormat.
                userScore.setText("" + DoubleFormater.doubleFormat(userPositionModelObject.getTodayQuizBuzzChallengeScore(), "#.##"));
                break;

            case R.id.LeaderBoardButtonWeek:

                setWeekLeader();
                // Same rule as the today case: -1 shows "--", and any other index is shown plus
                // one.
                if (UserPositionModel.getInstance().getSevenDayQuizBuzzChallenge() != -1) {
                    userPositionText.setText("" + (userPositionModelObject.getSevenDayQuizBuzzChallenge() + 1));
                } else {
                    userPositionText.setText("--");
                }

                userScore.setText("" + DoubleFormater.doubleFormat(userPositionModelObject.getSevenDayQuizBuzzChallengeScore(), "#.##"));
                break;
        }
    }

    /**
     * Formats podium scores with the pattern "#.###" through DoubleFormater.
     */
    double doubleFormat(double score) {
        return DoubleFormater.doubleFormat(score, "#.###");
    }

    private void setTodayLeader() {

        // Looks the buttons up again from the stored root view before recolouring them.
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        // Clearing every podium field first keeps entries from the previously shown range from
        // surviving a switch when the new list is null or short.
        imageUrl1 = "";
        imageUrl2 = "";
        imageUrl3 = "";

        nameText1.setText("--");
        nameText2.setText("--");
        nameText3.setText("--");
        scoreText1.setText("--");
        scoreText2.setText("--");
        scoreText3.setText("--");

        try {
            // The selected range gets the primary colour with white text and the other button
            // turns white with black text; setWeekLeader swaps the roles.
            todayLeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            weekLeader.setBackgroundColor(getResources().getColor(R.color.whiteColor));

            todayLeader.setTextColor(getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getResources().getColor(R.color.blackColor));

        } catch (Exception e) {
            //setting color to button
        }

        // With no data yet the method stops after the reset, leaving the "--" placeholders and
        // keeping the list that the recycler view showed before.
        if (todayQuizBuzzList != null) {

            if (UserPositionModel.getInstance().getTodayQuizBuzzChallenge() != -1) {
                userPositionText.setText("" + (UserPositionModel.getInstance().getTodayQuizBuzzChallenge() + 1));
            } else {
                userPositionText.setText("--");
            }

            // Each block has its own try, so a list with fewer than three entries fills what it
            // can: with two entries, get(2) throws and slot three keeps "--" while slots one and
            // two are set.
            try {
                scoreText1.setText("" + doubleFormat(todayQuizBuzzList.get(0).getScore()));
                scoreText2.setText("" + doubleFormat(todayQuizBuzzList.get(1).getScore()));
                scoreText3.setText("" + doubleFormat(todayQuizBuzzList.get(2).getScore()));
            } catch (Exception e) {
                //invalid response model
            }

            try {
                // A null or empty name keeps the "--" placeholder for that slot.
                if (todayQuizBuzzList.get(0).getParName() != null && !todayQuizBuzzList.get(0).getParName().isEmpty()) {
                    nameText1.setText(todayQuizBuzzList.get(0).getParName());
                }
                if (todayQuizBuzzList.get(1).getParName() != null && !todayQuizBuzzList.get(1).getParName().isEmpty()) {
                    nameText2.setText(todayQuizBuzzList.get(1).getParName());
                }
                if (todayQuizBuzzList.get(2).getParName() != null && !todayQuizBuzzList.get(2).getParName().isEmpty()) {
                    nameText3.setText(todayQuizBuzzList.get(2).getParName());
                }
            } catch (Exception e) {
                //invalid response model
            }

            // Loads the placeholder image into all three slots first so a slot with no usable
            // photo does not show the previous range's picture.
            try {
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage1);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage2);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage3);
            } catch (Exception e) {

            }
            try {
                // A photo value of null or "default" keeps the placeholder; any other value is
                // passed through Encode.decodeValue before loading and is kept for the click
                // listener.
                if (todayQuizBuzzList.get(0).getPhoto() != null && !todayQuizBuzzList.get(0).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayQuizBuzzList.get(0).getPhoto())).into(profileImage1);
                    imageUrl1 = Encode.decodeValue(todayQuizBuzzList.get(0).getPhoto());
                }
                if (todayQuizBuzzList.get(1).getPhoto() != null && !todayQuizBuzzList.get(1).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayQuizBuzzList.get(1).getPhoto())).into(profileImage2);
                    imageUrl2 = Encode.decodeValue(todayQuizBuzzList.get(1).getPhoto());
                }
                if (todayQuizBuzzList.get(2).getPhoto() != null && !todayQuizBuzzList.get(2).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayQuizBuzzList.get(2).getPhoto())).into(profileImage3);
                    imageUrl3 = Encode.decodeValue(todayQuizBuzzList.get(2).getPhoto());
                }
            } catch (Exception e) {
            }
            try {
                // The adapter receives the whole list, the top three included, and a new adapter
                // replaces the old one on every render.
                WinXFragmentAdapter adapter = new WinXFragmentAdapter(getContext(), todayQuizBuzzList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Mirrors setTodayLeader for the seven-day list, except that the user's rank is written by
     * onClick, not here.
     */
    private void setWeekLeader() {

        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        imageUrl1 = "";
        imageUrl2 = "";
        imageUrl3 = "";

        nameText1.setText("--");
        nameText2.setText("--");
        nameText3.setText("--");
        scoreText1.setText("--");
        scoreText2.setText("--");
        scoreText3.setText("--");

        try {
            weekLeader.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            todayLeader.setBackgroundColor(getResources().getColor(R.color.whiteColor));

            weekLeader.setTextColor(getResources().getColor(R.color.whiteColor));
            todayLeader.setTextColor(getResources().getColor(R.color.blackColor));

        } catch (Exception e) {
            //setting button colour
        }

        // A null list leaves the placeholders set above; the same per-block try rule lets a short
        // list fill only its leading slots.
        if (sevenQuizBuzzList != null) {
            try {
                scoreText1.setText("" + doubleFormat(sevenQuizBuzzList.get(0).getScore()));
                scoreText2.setText("" + doubleFormat(sevenQuizBuzzList.get(1).getScore()));
                scoreText3.setText("" + doubleFormat(sevenQuizBuzzList.get(2).getScore()));
            } catch (Exception e) {
                //invalid response model
            }

            try {
                if (sevenQuizBuzzList.get(0).getParName() != null && !sevenQuizBuzzList.get(0).getParName().isEmpty()) {
                    nameText1.setText(sevenQuizBuzzList.get(0).getParName());
                }
                if (sevenQuizBuzzList.get(1).getParName() != null && !sevenQuizBuzzList.get(1).getParName().isEmpty()) {
                    nameText2.setText(sevenQuizBuzzList.get(1).getParName());
                }
                if (sevenQuizBuzzList.get(2).getParName() != null && !sevenQuizBuzzList.get(2).getParName().isEmpty()) {
                    nameText3.setText(sevenQuizBuzzList.get(2).getParName());
                }
            } catch (Exception e) {
                //invalid response model
            }

            // Placeholder first, then each slot's photo is replaced only when its value is neither
            // null nor "default".
            try {
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage1);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage2);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage3);
            } catch (Exception e) {

            }
            try {
                if (sevenQuizBuzzList.get(0).getPhoto() != null && !sevenQuizBuzzList.get(0).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(sevenQuizBuzzList.get(0).getPhoto())).into(profileImage1);
                    imageUrl1 = Encode.decodeValue(sevenQuizBuzzList.get(0).getPhoto());
                }
                if (sevenQuizBuzzList.get(1).getPhoto() != null && !sevenQuizBuzzList.get(1).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(sevenQuizBuzzList.get(1).getPhoto())).into(profileImage2);
                    imageUrl2 = Encode.decodeValue(sevenQuizBuzzList.get(1).getPhoto());
                }
                if (sevenQuizBuzzList.get(2).getPhoto() != null && !sevenQuizBuzzList.get(2).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(sevenQuizBuzzList.get(2).getPhoto())).into(profileImage3);
                    imageUrl3 = Encode.decodeValue(sevenQuizBuzzList.get(2).getPhoto());
                }
            } catch (Exception e) {
            }
            try {
                // Replaces the recycler view's adapter with one over the seven-day list.
                WinXFragmentAdapter adapter = new WinXFragmentAdapter(getContext(), sevenQuizBuzzList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }
    private void viewImage(String imageUrl){
        // Null or empty addresses, including the "" written during each render, open no dialog.
        if (imageUrl!=null && !imageUrl.isEmpty()){
            ImageViewDialogBox imageViewDialogBox=new ImageViewDialogBox(getContext(),imageUrl);
            // The transparent window background and the popupAnimation style are set on the
            // dialog's window before show so they apply when it opens.
            imageViewDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            imageViewDialogBox.getWindow().getAttributes().windowAnimations = com.lambda.quizbuzz.R.style.popupAnimation;
            imageViewDialogBox.show();
        }
    }

    @Override
    public void onSuccess(boolean isSuccessful) {

        // On failure both lists keep their previous values, which are null on the first load, and
        // the screen keeps its placeholders.
        if (isSuccessful) {

            // Both ranges are copied in one step, so later tab switches render from these fields
            // without another request.
            todayQuizBuzzList = FragmentDataModel.getInstance().getTodayQuizBuzzList();
            sevenQuizBuzzList = FragmentDataModel.getInstance().getQuizBuzzScheduleList();

            // Renders today's range because that button is highlighted from onCreateView.
            setTodayLeader();
        }

        // Runs on success and failure alike, so the overlay never stays up after the callback.
        showProgress(false);
    }

    /**
     * true shows the overlay with the animated progress image loaded by Glide; false hides it.
     */
    private void showProgress(boolean value) {

        if (value) {

            ImageView imageView=view.findViewById(R.id.progress_bar_image);
            Glide.with(getContext()).load(R.drawable.progress_bar).into(imageView);
            CardView card = view.findViewById(R.id.progress_bar_layout);
            // The overlay card sits over the fragment's content while data loads.
            card.setVisibility(View.VISIBLE);
            // swallow all touches while loading
            card.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        } else {

            // GONE removes the overlay from layout entirely, so its touch listener no longer
            // intercepts anything.
            view.findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
