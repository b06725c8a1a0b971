/*
 * Leaderboard adapter for the daily challenge. It maps each DailyChallenge entry to the name,
 * photo, score, point and money values that PersonLeaderAdapter asks for.
 */
package com.lambda.quizbuzz.leaderBoard.adapter;

import android.content.Context;

import com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel.DailyChallenge;

import java.util.List;

public class DailyFragmentAdapter extends PersonLeaderAdapter<DailyChallenge> {

    public DailyFragmentAdapter(Context context, List<DailyChallenge> personLeaderModelList) {
        super(context, personLeaderModelList, "ডেইলি চ্যালেঞ্জ");
    }

    @Override
    String getName(DailyChallenge person) {
        return person.getParName();
    }

    @Override
    String getPhoto(DailyChallenge person) {
        return person.getPhoto();
    }

    @Override
    Double getScore(DailyChallenge person) {
        return person.getScore();
    }

    @Override
    String getPoint(DailyChallenge person) {
        // A taka value of 50 gives "৳ 50", and a null taka gives null.
        return person.getTaka() == null ? null : "৳ " + person.getTaka();
    }

    @Override
    String getMoney(DailyChallenge person) {
        // Returns the same amount without the sign, for example "50", and "0" when the taka value
        // is null.
        return person.getTaka() == null ? "0" : "" + person.getTaka();
    }
}
