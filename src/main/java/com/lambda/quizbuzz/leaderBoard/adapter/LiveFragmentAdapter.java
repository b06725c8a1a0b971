/*
 * Leaderboard adapter for live challenges, passing the name, photo and score of each LiveChallenge
 * to PersonLeaderAdapter.
 */
package com.lambda.quizbuzz.leaderBoard.adapter;

import android.content.Context;

import com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel.LiveChallenge;

import java.util.List;

public class LiveFragmentAdapter extends PersonLeaderAdapter<LiveChallenge> {

    public LiveFragmentAdapter(Context context, List<LiveChallenge> personLeaderModelList) {
        super(context, personLeaderModelList, "লাইভ চ্যালেঞ্জ");
    }

    @Override
    String getName(LiveChallenge person) {
        return person.getParName();
    }

    @Override
    String getPhoto(LiveChallenge person) {
        return person.getPhoto();
    }

    @Override
    Double getScore(LiveChallenge person) {
        return person.getScore();
    }

    /**
     * Live rows supply no point text, and the money override below is fixed at "0". Only name,
     * photo and score come from the entry.
     */
    @Override
    String getPoint(LiveChallenge person) {
        return null;
    }

    @Override
    String getMoney(LiveChallenge person) {
        return "0";
    }
}
