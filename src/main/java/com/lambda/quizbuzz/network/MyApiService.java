/*
 * Contract for the app's server requests, all asynchronous. Each method takes a ResponseCallback
 * typed to the parsed response, plus the request's parameters, and returns nothing, so results
 * arrive only through that callback's onSuccess or onError. Methods cover profile and OTP,
 * categories and questions, leaderboards, lifelines and coins, game chances, money and gifts,
 * notifications and ads, and score, log and payment records.
 */
package com.lambda.quizbuzz.network;

import com.lambda.quizbuzz.SplashActivity.model.AdModel;
import com.lambda.quizbuzz.SplashActivity.model.AppUpdateCheckModel;
import com.lambda.quizbuzz.SplashActivity.model.PriceMoneyModel;
import com.lambda.quizbuzz.game.catagory.model.CategoryDataModel;
import com.lambda.quizbuzz.game.model.QuestionLogModel;
import com.lambda.quizbuzz.game.model.QuestionModel;
import com.lambda.quizbuzz.giftActivity.model.GiftModel;
import com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel.DailyMainModel;
import com.lambda.quizbuzz.leaderBoard.model.districtModel.DistrictMainModel;
import com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel.LiveMainModel;
import com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel.QuizBuzzMainModel;
import com.lambda.quizbuzz.mainActivity.model.GameCheckModel;
import com.lambda.quizbuzz.money.TotalMoneyModel;
import com.lambda.quizbuzz.notification.model.NotificationModel;
import com.lambda.quizbuzz.paymentTypeActivity.model.PaymentMethodeModel;
import com.lambda.quizbuzz.profileCreateActivity.model.NewProfileCreateModel;
import com.lambda.quizbuzz.score.model.ScoreFeedBack;
import com.lambda.quizbuzz.score.model.ScoreMoneyModel;
import com.lambda.quizbuzz.updateActivity.model.ProfileUpdateResponseModel;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;

import java.util.List;

public interface MyApiService {
    void checkAppUpdate(ResponseCallback<AppUpdateCheckModel> modelResponseCallback);
    /**
     * checkUserProfile looks up by uid, while profileCreate sends the fields as separate strings
     * and profileUpdate sends a whole UserProfileModel.
     */
    void checkUserProfile(ResponseCallback<UserProfileModel> modelResponseCallback,String uid);
    void profileCreate(ResponseCallback<NewProfileCreateModel> responseCallback,String phone_number, String name, String email, String occupation, String address);
    void profileUpdate(ResponseCallback<ProfileUpdateResponseModel> profileUpdateResponseModelResponseCallback, UserProfileModel updateProfileModel);
    /**
     * The OTP is sent with the phone number, both as strings; the reply is a plain String rather
     * than a model.
     */
    void sendOtp(ResponseCallback<String>coinResponseCallback,String phone_number,String otp);

    void getCategory(ResponseCallback<CategoryDataModel> categoryDataModelResponseCallback);
    /**
     * The two getQuestion overloads differ only by sub_level; category, level and sub_level are
     * all passed as strings.
     */
    void getQuestion(ResponseCallback<List<QuestionModel>>categoryDataModelResponseCallback,String category_id,String level);
    void getQuestion(ResponseCallback<List<QuestionModel>>categoryDataModelResponseCallback,String category_id,String level,String sub_level);
    /**
     * Leaderboard queries: live, daily and QuizBuzz boards are filtered by category id, while the
     * district board takes no parameter.
     */
    void getLiveData(ResponseCallback<LiveMainModel>liveMainModelResponseCallback,String category_id);
    void getDailyData(ResponseCallback<DailyMainModel>dailyMainModelResponseCallback, String category_id);
    void getQuizBuzzData(ResponseCallback<QuizBuzzMainModel>quizBuzzMainModelResponseCallback, String category_id);
    void getDistrictData(ResponseCallback<DistrictMainModel>districtMainModelResponseCallback);
    /**
     * Lifelines and coins are keyed by phone number. The send variants also carry the sender's
     * number and a message, and sendLifeLine takes its category id as an int, unlike the string
     * ids elsewhere.
     */
    void getLifeLine(ResponseCallback<Integer>mainLifeLineModelResponseCallback, String phone_number);
    void sendLifeLine(ResponseCallback<Integer> callback,String phone_number, int category_id,String from_phone_number, String message);
    void getCoin(ResponseCallback<String>coinResponseCallback,String phone_number);
    void sendCoin(ResponseCallback<String>coinResponseCallback, String phone_number, int coin, String from_phone_number, String message);
    /**
     * gameCheck passes the chance count as a string, while renewGameChance sends a whole
     * GameCheckModel; both answer with a GameCheckModel.
     */
    void gameCheck(ResponseCallback<GameCheckModel>gameCheckModelResponseCallback, String phone_number, String game_chances);
    void renewGameChance(ResponseCallback<GameCheckModel>gameCheckModelResponseCallback, GameCheckModel gameCheckModel);

    /**
     * Money and gift lookups; only getTotalMoney is keyed, by user id.
     */
    void getTotalMoney(ResponseCallback<TotalMoneyModel>totalMoneyModelResponseCallback, String userId);
    void getPriceMoneyInfo(ResponseCallback<PriceMoneyModel>priceMoneyModelResponseCallback);
    void getGiftList(ResponseCallback<List<GiftModel>>giftModelResponseCallback);

    void getNotification(ResponseCallback<List<NotificationModel>>notificationModelResponseCallback);
    void getAds(ResponseCallback<AdModel>adModelResponseCallback);

    /**
     * Reporting calls: updateScore posts a ScoreMoneyModel, and setQuestionLog and setPayment each
     * send a user id plus a second string named error_log.
     */
    void updateScore(ResponseCallback<ScoreFeedBack> scoreFeedBackResponseCallback,ScoreMoneyModel scoreMoneyModel);
    void setQuestionLog(ResponseCallback<QuestionLogModel>questionLogModelResponseCallback, String userID, String error_log);
    void setPayment(ResponseCallback<PaymentMethodeModel>paymentMethodeModelResponseCallback,String userID,String error_log);
}
