/*
 * Shows the daily-challenge leaderboard with two tabs, each filling a top-three podium (name,
 * score, prize, photo) and a RecyclerView from its own list, todayDailyList or thirtyDayDailyList.
 * onCreateView binds the views and shows the user's own name and photo from the "userData"
 * preferences. It then starts the fetch through MyLeaderBoardModel and covers the screen with a
 * progress overlay. When onSuccess reports a load, both lists are read from the FragmentDataModel
 * singleton and the today tab is drawn; the two buttons then redraw either tab from those stored
 * lists without fetching again. The user's rank and score on each tab come from the
 * UserPositionModel singleton.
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
import com.lambda.quizbuzz.leaderBoard.adapter.DailyFragmentAdapter;
import com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel.DailyChallenge;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.FragmentDataModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModel;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.MyLeaderBoardModelInterface;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.UserPositionModel;
import com.lambda.quizbuzz.utils.DoubleFormater;
import com.lambda.quizbuzz.utils.Encode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyChallengeFragment extends Fragment implements View.OnClickListener, MyLeaderBoardModelInterface {
    private View view;
    TextView dailyChallengeName1, dailyChallengeName2, dailyChallengeName3;
    TextView dailyChallengeMoney1, dailyChallengeMoney2, dailyChallengeMoney3;
    TextView dailyChallengeScore1, dailyChallengeScore2, dailyChallengeScore3;
    RecyclerView recyclerView;
    private CircleImageView profileImage1, profileImage2, profileImage3;
    /**
     * Decoded photo URLs of the podium for the tab on screen. They are reset to "" on each tab
     * switch, so tapping a podium slot with no photo opens nothing.
     */
    private String imageUrl1, imageUrl2, imageUrl3;
    private Button todayLeader, weekLeader;
    /**
     * userScore comes from the constructor or, when that left it null, is looked up in the host
     * activity's layout in onCreateView.
     */
    private TextView userPositionText, userNameText, userScore;
    private CircleImageView circleImageView;
    /**
     * Both stay null until onSuccess gets a load. While they are null, the tab methods only clear
     * the podium and recolor the buttons.
     */
    private List<DailyChallenge> todayDailyList, thirtyDayDailyList;
    Context context;

    public DailyChallengeFragment() {
    }

    /**
     * Lets the host pass its score TextView directly. The no-argument constructor above is still
     * what the system uses when it recreates the fragment.
     */
    public DailyChallengeFragment(TextView userScore) {
        this.userScore = userScore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_daily_challange, container, false);
        context = view.getContext();
        // The score view is looked up through getActivity() because it is not in this fragment's
        // layout, so the activity's layout must already hold R.id.userScoreLeader.
        if (userScore == null) userScore = getActivity().findViewById(R.id.userScoreLeader);

        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        // The starting colors mark the today button as selected, matching onSuccess, which draws
        // the today tab first. Any exception from the color lookups is ignored.
        try {
            todayLeader.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
            weekLeader.setBackgroundColor(getContext().getResources().getColor(R.color.whiteColor));

            todayLeader.setTextColor(getContext().getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getContext().getResources().getColor(R.color.blackColor));
        } catch (Exception e) {
        }


        recyclerView = view.findViewById(R.id.recyclerView);

        profileImage1 = view.findViewById(R.id.dailyChallengeTodayProfile1);
        profileImage2 = view.findViewById(R.id.dailyChallengeTodayProfile2);
        profileImage3 = view.findViewById(R.id.dailyChallengeTodayProfile3);
        // These ids match the ones in the leaderboard row layout; here they show the current
        // user's photo, rank and name.
        circleImageView = view.findViewById(R.id.personImageLeader);
        userPositionText = view.findViewById(R.id.leaderPosition);
        userNameText = view.findViewById(R.id.leaderName);

        // The stored photo is loaded only when the "imageUrl" entry is non-empty, so a missing
        // entry leaves the layout's image. A missing name shows as an empty string.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE);
        if (!sharedPreferences.getString("imageUrl", "").isEmpty())
            Glide.with(getContext()).load(sharedPreferences.getString("imageUrl", "")).into(circleImageView);
        userNameText.setText(sharedPreferences.getString("name",""));

        // Each podium photo reads its URL field at tap time, so after a tab switch the same slot
        // opens that tab's image.
        profileImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewImage(imageUrl1);
            }
        });

        profileImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewImage(imageUrl2);
            }
        });

        profileImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewImage(imageUrl3);
            }
        });


        dailyChallengeName1 = view.findViewById(R.id.dailyChallengeName1);
        dailyChallengeName2 = view.findViewById(R.id.dailyChallengeName2);
        dailyChallengeName3 = view.findViewById(R.id.dailyChallengeName3);

        dailyChallengeScore1 = view.findViewById(R.id.dailyChallengeTodayScore1);
        dailyChallengeScore2 = view.findViewById(R.id.dailyChallengeTodayScore2);
        dailyChallengeScore3 = view.findViewById(R.id.dailyChallengeTodayScore3);

        dailyChallengeMoney1 = view.findViewById(R.id.dailyChallengeMoney1);
        dailyChallengeMoney2 = view.findViewById(R.id.dailyChallengeMoney2);
        dailyChallengeMoney3 = view.findViewById(R.id.dailyChallengeMoney3);

        // The result arrives through onSuccess on this fragment, and the overlay shown next stays
        // until that call hides it.
        MyLeaderBoardModel.getDailyChallenge(this);
        showProgress(true);

        todayLeader.setOnClickListener(this);
        weekLeader.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Position values are 0-based indexes into each list. The same singleton is read in both
        // branches.
        UserPositionModel userPositionModel = UserPositionModel.getInstance();
        switch (view.getId()) {
            case R.id.LeaderBoardButtonToday:
                setTodayLeader();
                // -1 means the user has no rank in this list and shows "--"; any other value is
                // shown plus one, so 4 shows "5".
                if (UserPositionModel.getInstance().getTodayDailyChallenge() != -1)
                    userPositionText.setText((userPositionModel.getTodayDailyChallenge() + 1) + "");
                else
                    userPositionText.setText("--");
                // The score is set on every tab tap, even before the lists load. It uses "#.##",
                // unlike the "#.###" of the podium scores.
                userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getTodayDailyChallengeScore(), "#.##"));
                break;
            case R.id.LeaderBoardButtonWeek:
                setWeekLeader();
                // Same rule for the thirty-day rank. setWeekLeader never sets the rank text, so on
                // that tab this branch is the only place that does.
                if (UserPositionModel.getInstance().getThirtyDayDailyChallenge() != -1)
                    userPositionText.setText((userPositionModel.getThirtyDayDailyChallenge() + 1) + "");
                else
                    userPositionText.setText("--");
                userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getThirtyDayDailyChallengeScore(), "#.##"));
                break;
        }
    }

    /**
     * Podium scores keep three decimals. The result is still a double, so appending it to "" gives
     * Java's double text; a whole score of 12 shows as "12.0".
     */
    double doubleFormat(double myDouble) {
        return DoubleFormater.doubleFormat(myDouble, "#.###");
    }

    /* The top three as the layout starts them, before a list fills them. */
    private void clearTopThree() {
        dailyChallengeName1.setText("--");
        dailyChallengeName2.setText("--");
        dailyChallengeName3.setText("--");
        dailyChallengeScore1.setText("--");
        dailyChallengeScore2.setText("--");
        dailyChallengeScore3.setText("--");
        dailyChallengeMoney1.setText("");
        dailyChallengeMoney2.setText("");
        dailyChallengeMoney3.setText("");
    }

    private void setTodayLeader() {

        // Looking the buttons up again from the stored root view returns the same views bound in
        // onCreateView.
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);


        // Emptied first so a slot whose new entry has no photo cannot open the other tab's image.
        imageUrl1 = "";
        imageUrl2 = "";
        imageUrl3 = "";
        // Clearing first means slots that are not reached below keep "--". For example, with a
        // two-entry list each block throws on get(2), the catch ends that block, and the third
        // slot keeps "--" with an empty prize.
        clearTopThree();

        try {
            todayLeader.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
            weekLeader.setBackgroundColor(getContext().getResources().getColor(R.color.whiteColor));

            todayLeader.setTextColor(getContext().getResources().getColor(R.color.whiteColor));
            weekLeader.setTextColor(getContext().getResources().getColor(R.color.blackColor));
        } catch (Exception e) {
        }

        // Until a load has stored the list, only the reset and the button colors above take
        // effect.
        if (todayDailyList != null) {
            // The rank is set here as well as in onClick because onSuccess draws this tab without
            // going through onClick.
            if (UserPositionModel.getInstance().getTodayDailyChallenge() != -1)
                userPositionText.setText((UserPositionModel.getInstance().getTodayDailyChallenge() + 1) + "");
            else
                userPositionText.setText("--");

            // Each field group has its own try, so an exception in one group, such as a short
            // list, does not stop the others.
            try {
                // Prize text is a currency sign followed by getTaka() of entries 0, 1 and 2.
                dailyChallengeMoney1.setText("৳ " + todayDailyList.get(0).getTaka());
                dailyChallengeMoney2.setText("৳ " + todayDailyList.get(1).getTaka());
                dailyChallengeMoney3.setText("৳ " + todayDailyList.get(2).getTaka());
            } catch (Exception e) {
            }

            try {
            dailyChallengeScore1.setText("" + doubleFormat(todayDailyList.get(0).getScore()));
            dailyChallengeScore2.setText("" + doubleFormat(todayDailyList.get(1).getScore()));
            dailyChallengeScore3.setText("" + doubleFormat(todayDailyList.get(2).getScore()));
            } catch (Exception e) {
            }

            try {
                // A null or empty name keeps the "--" set by clearTopThree.
                if (todayDailyList.get(0).getParName() != null && !todayDailyList.get(0).getParName().isEmpty()) {
                    dailyChallengeName1.setText(todayDailyList.get(0).getParName());
                }
                if (todayDailyList.get(1).getParName() != null && !todayDailyList.get(1).getParName().isEmpty()) {
                    dailyChallengeName2.setText(todayDailyList.get(1).getParName());
                }
                if (todayDailyList.get(2).getParName() != null && !todayDailyList.get(2).getParName().isEmpty()) {
                    dailyChallengeName3.setText(todayDailyList.get(2).getParName());
                }
            } catch (Exception e) {
            }
            try {
                // Placeholders replace the previous tab's photos before any new photo is loaded.
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage1);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage2);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage3);
            } catch (Exception e) {
            }
            try {
                // Photos that are null or equal to "default" keep the placeholder and leave the
                // stored URL as "". Otherwise the decoded value is loaded into the slot and saved
                // for viewImage.
                if (todayDailyList.get(0).getPhoto() != null && !todayDailyList.get(0).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayDailyList.get(0).getPhoto())).into(profileImage1);
                    imageUrl1 = Encode.decodeValue(todayDailyList.get(0).getPhoto());
                }

                if (todayDailyList.get(1).getPhoto() != null && !todayDailyList.get(1).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayDailyList.get(1).getPhoto())).into(profileImage2);
                    imageUrl2 = Encode.decodeValue(todayDailyList.get(1).getPhoto());
                }

                if (todayDailyList.get(2).getPhoto() != null && !todayDailyList.get(2).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(todayDailyList.get(2).getPhoto())).into(profileImage3);
                    imageUrl3 = Encode.decodeValue(todayDailyList.get(2).getPhoto());
                }
            } catch (Exception e) {
            }

            try {
                // Each tab switch attaches a new adapter and a new LinearLayoutManager, replacing
                // the previous list outright. setHasFixedSize tells RecyclerView that item changes
                // do not alter its own size.
                DailyFragmentAdapter dailyFragmentAdapter = new DailyFragmentAdapter(getContext(), todayDailyList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                recyclerView.setAdapter(dailyFragmentAdapter);

                dailyFragmentAdapter.notifyDataSetChanged();
            }catch (Exception e){}

        }
    }


    /**
     * Mirrors setTodayLeader for thirtyDayDailyList with the selected colors swapped to the week
     * button, and leaves the rank text to onClick.
     */
    private void setWeekLeader() {
        todayLeader = view.findViewById(R.id.LeaderBoardButtonToday);
        weekLeader = view.findViewById(R.id.LeaderBoardButtonWeek);

        imageUrl1 = "";
        imageUrl2 = "";
        imageUrl3 = "";
        clearTopThree();

        try {
            weekLeader.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
            todayLeader.setBackgroundColor(getContext().getResources().getColor(R.color.whiteColor));

            weekLeader.setTextColor(getContext().getResources().getColor(R.color.whiteColor));
            todayLeader.setTextColor(getContext().getResources().getColor(R.color.blackColor));
        } catch (Exception e) {
        }

        if (thirtyDayDailyList != null) {
            try {
            // Each field group is wrapped in its own try, so a list shorter than three entries
            // stops only the group that reaches the missing index.
            dailyChallengeMoney1.setText("৳ " + thirtyDayDailyList.get(0).getTaka());
            dailyChallengeMoney2.setText("৳ " + thirtyDayDailyList.get(1).getTaka());
            dailyChallengeMoney3.setText("৳ " + thirtyDayDailyList.get(2).getTaka());
            } catch (Exception e) {
            }

            try{
                dailyChallengeScore1.setText("" + doubleFormat(thirtyDayDailyList.get(0).getScore()));
                dailyChallengeScore2.setText("" + doubleFormat(thirtyDayDailyList.get(1).getScore()));
                dailyChallengeScore3.setText("" + doubleFormat(thirtyDayDailyList.get(2).getScore()));
            } catch (Exception e) {
            }

            try {
                // A null or empty name keeps the "--" from clearTopThree.
                if (thirtyDayDailyList.get(0).getParName() != null && !thirtyDayDailyList.get(0).getParName().isEmpty()) {
                    dailyChallengeName1.setText(thirtyDayDailyList.get(0).getParName());
                }
                if (thirtyDayDailyList.get(1).getParName() != null && !thirtyDayDailyList.get(1).getParName().isEmpty()) {
                    dailyChallengeName2.setText(thirtyDayDailyList.get(1).getParName());
                }
                if (thirtyDayDailyList.get(2).getParName() != null && !thirtyDayDailyList.get(2).getParName().isEmpty()) {
                    dailyChallengeName3.setText(thirtyDayDailyList.get(2).getParName());
                }
            } catch (Exception e) {
            }

            try{
                // Placeholders replace the other tab's photos before any new photo is loaded.
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage1);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage2);
                Glide.with(getContext()).load(R.drawable.dummy_image).into(profileImage3);
            } catch (Exception e) {
            }

            try {
                // Null or "default" photos keep the placeholder and an empty stored URL.
                if (thirtyDayDailyList.get(0).getPhoto() != null && !thirtyDayDailyList.get(0).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(thirtyDayDailyList.get(0).getPhoto())).into(profileImage1);
                    imageUrl1 = Encode.decodeValue(thirtyDayDailyList.get(0).getPhoto());
                }

                if (thirtyDayDailyList.get(1).getPhoto() != null && !thirtyDayDailyList.get(1).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(thirtyDayDailyList.get(1).getPhoto())).into(profileImage2);
                    imageUrl2 = Encode.decodeValue(thirtyDayDailyList.get(1).getPhoto());
                }

                if (thirtyDayDailyList.get(2).getPhoto() != null && !thirtyDayDailyList.get(2).getPhoto().equals("default")) {
                    Glide.with(getContext()).load(Encode.decodeValue(thirtyDayDailyList.get(2).getPhoto())).into(profileImage3);
                    imageUrl3 = Encode.decodeValue(thirtyDayDailyList.get(2).getPhoto());
                }
            } catch (Exception e) {
            }

            try {
                // A new adapter and layout manager replace the previous list on each switch.
                DailyFragmentAdapter dailyFragmentAdapter = new DailyFragmentAdapter(getContext(), thirtyDayDailyList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                recyclerView.setAdapter(dailyFragmentAdapter);

                dailyFragmentAdapter.notifyDataSetChanged();
            }catch (Exception e){}
        }
    }

    /**
     * Null or empty URLs do nothing, which is what podium slots without a photo hold.
     */
    private void viewImage(String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageViewDialogBox imageViewDialogBox = new ImageViewDialogBox(getContext(), imageUrl);
            // The transparent background and the popupAnimation style are both set on the window
            // before show().
            imageViewDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            imageViewDialogBox.getWindow().getAttributes().windowAnimations = R.style.popupAnimation;
            imageViewDialogBox.show();
        }
    }

    /**
     * Called back once the fetch started in onCreateView finishes. When isLoad is false, any lists
     * stored before are kept and only the overlay is hidden.
     */
    @Override
    public void onSuccess(boolean isLoad) {
        if (isLoad) {
            todayDailyList = FragmentDataModel.getInstance().getToDayDailyChallengeList();
            thirtyDayDailyList = FragmentDataModel.getInstance().getThirtyDayDailyChallengeList();
            // After a load the today tab is redrawn, and its buttons recolored, whichever tab was
            // chosen before.
            setTodayLeader();
        }
        showProgress(false);
    }

    /**
     * Shows or hides the full-screen loading overlay in this fragment's layout.
     */
    private void showProgress(boolean isProgress) {
        if (isProgress) {
            ImageView progress_bar_image = view.findViewById(R.id.progress_bar_image);
            // The progress_bar drawable is loaded through Glide into the overlay's image.
            Glide.with(getContext()).load(R.drawable.progress_bar).into(progress_bar_image);
            CardView progressCardView = view.findViewById(R.id.progress_bar_layout);
            progressCardView.setVisibility(View.VISIBLE);
            // Returning true consumes every touch on the overlay, so the screen below cannot be
            // used while loading.
            progressCardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        } else {
            // GONE removes the overlay from the layout entirely.
            view.findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
