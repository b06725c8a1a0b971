/*
 * Leaderboard adapter for the monthly district board, passing each Monthly entry's values to
 * PersonLeaderAdapter.
 */
package com.lambda.quizbuzz.leaderBoard.adapter;

import android.content.Context;

import com.lambda.quizbuzz.leaderBoard.model.districtModel.Monthly;

import java.util.List;

public class DistrictFragmentAdapter extends PersonLeaderAdapter<Monthly> {

    public DistrictFragmentAdapter(Context context, List<Monthly> personLeaderModelList) {
        super(context, personLeaderModelList, "জেলা");
    }

    @Override
    String getName(Monthly person) {
        return person.getParName();
    }

    @Override
    String getPhoto(Monthly person) {
        return person.getPhoto();
    }

    @Override
    Double getScore(Monthly person) {
        return person.getScore();
    }

    @Override
    String getPoint(Monthly person) {
        // The point slot carries the participant's district name instead of a number.
        return person.getDistrict();
    }

    @Override
    String getMoney(Monthly person) {
        // The money value is fixed at "0" for every district row.
        return "0";
    }
}
