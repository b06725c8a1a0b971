/*
 * Shared presenter between callers and LifeLineModel. Each request stores the caller's callback,
 * then passes this object to the model as its callback. On a reply it caches the count and
 * forwards it. Only the latest caller's callback is kept, so overlapping requests all report to
 * whichever call came last.
 */
package com.lambda.quizbuzz.lifeLine.presenter;

import com.lambda.quizbuzz.lifeLine.model.LifeLineModel;

public class ManageLifeLine implements LifeLinePresenterInterface {
    public static ManageLifeLine manageLifeLine=new ManageLifeLine();
    private LifeLinePresenterInterface linePresenterInterface;
    private int currentLifeLine;

    public static ManageLifeLine getInstant(){
        return manageLifeLine;
    }

    public void lossLife(int lifeLineCount, String reason,  LifeLinePresenterInterface linePresenterInterface){
        this.linePresenterInterface=linePresenterInterface;
        // Checks against the cached count, which stays 0 until a reply has set it, so every loss
        // fails locally before the first getLife.
        if(getInstant().getCurrentLifeLine()>=lifeLineCount) {
            LifeLineModel.sendLifeLine(lifeLineCount,"loss",reason, this);
        }else {linePresenterInterface.onError("Insufficient Life Line");}
    }
    public void gainLife(int lifeLineCount, String reason, LifeLinePresenterInterface linePresenterInterface){
        this.linePresenterInterface=linePresenterInterface;
        LifeLineModel.sendLifeLine(lifeLineCount,"gain",reason, this);
    }
    public void getLife(LifeLinePresenterInterface linePresenterInterface){
        this.linePresenterInterface=linePresenterInterface;
        LifeLineModel.getCurrentLife(this);
    }

    @Override
    public void CurrentLife(int life) {
        // Caches the count before forwarding, so the caller already sees the new value through
        // getCurrentLifeLine.
        getInstant().setCurrentLifeLine(life);
        linePresenterInterface.CurrentLife(life);
    }

    @Override
    public void onError(String message) {
        linePresenterInterface.onError(message);
    }

    public int getCurrentLifeLine() {
        return currentLifeLine;
    }

    public void setCurrentLifeLine(int currentLifeLine) {
        this.currentLifeLine = currentLifeLine;
    }
}
