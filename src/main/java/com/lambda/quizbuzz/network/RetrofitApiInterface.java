/*
 * Declares the quiz backend's HTTP endpoints for Retrofit, which generates an implementation whose
 * methods each build a Call for one request. Callers run each Call themselves and get the response
 * body converted into the named model type. Most paths are relative and resolve against the base
 * URL of the Retrofit instance that creates the implementation, while the two @Url methods take
 * the address from the caller. Most per-user endpoints name the user key differently (userId,
 * userID, unique_key, uniqueKey, uid, uniqueId), so each name must stay exactly as declared.
 */
package com.lambda.quizbuzz.network;

import com.lambda.quizbuzz.SplashActivity.model.AdModel;
import com.lambda.quizbuzz.SplashActivity.model.AppUpdateCheckModel;
import com.lambda.quizbuzz.SplashActivity.model.PriceMoneyModel;
import com.lambda.quizbuzz.coin.model.CoinResponseModel;
import com.lambda.quizbuzz.game.catagory.model.CategoryDataModel;
import com.lambda.quizbuzz.game.model.QuestionLogModel;
import com.lambda.quizbuzz.game.model.QuestionModel;
import com.lambda.quizbuzz.giftActivity.model.GiftModel;
import com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel.DailyMainModel;
import com.lambda.quizbuzz.leaderBoard.model.districtModel.DistrictMainModel;
import com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel.LiveMainModel;
import com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel.QuizBuzzMainModel;
import com.lambda.quizbuzz.lifeLine.model.LifeLineResponseModel;
import com.lambda.quizbuzz.loginActivity.model.LoginDataModel;
import com.lambda.quizbuzz.mainActivity.model.GameCheckModel;
import com.lambda.quizbuzz.money.TotalMoneyModel;
import com.lambda.quizbuzz.notification.model.NotificationModel;
import com.lambda.quizbuzz.paymentTypeActivity.model.PaymentMethodeModel;
import com.lambda.quizbuzz.profileCreateActivity.model.NewProfileCreateModel;
import com.lambda.quizbuzz.score.model.ScoreFeedBack;
import com.lambda.quizbuzz.updateActivity.model.ProfileUpdateResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * No method declares a request body: even writes such as sendCoin, updateProfile and updateScore
 * send their data as query parameters, and the POST in myOtp sends nothing beyond its URL.
 */
public interface RetrofitApiInterface {

    /* OTP api */
    @POST
    Call<String> myOtp(@Url String url);

    /* Leader board api */
    @GET("api/get-district-leader-board")
    Call<DistrictMainModel> getDistrictData();

    /**
     * The three challenge boards take the user key as userId, while the district board sends no
     * user at all.
     */
    @GET("api/get-quizbuzz-challenge-leader-board")
    Call<QuizBuzzMainModel> getQuizBuzzData(@Query("userId") String uniqueKey);

    @GET("api/get-daily-challenge-leader-board")
    Call<DailyMainModel> getDailyData(@Query("userId") String uniqueKey);

    @GET("api/get-live-challenge-leader-board")
    Call<LiveMainModel> getLiveData(@Query("userId") String uniqueKey);

    /* Ads, price message and app update check api */
    @GET("api/advertise")
    Call<AdModel> getAds();

    @GET("api/price-message")
    Call<PriceMoneyModel> getPriceMoney();

    @GET("api/force-install")
    Call<AppUpdateCheckModel> checkAppUpdate();

    /* game check api */
    @GET("api/game-check")
    Call<GameCheckModel> gameCheck(@Query("userID") String userID, @Query("gameID") String gameID);

    /**
     * Uses the same game-check path as gameCheck, differing only by the reference parameter.
     * Retrofit leaves out a query parameter whose value is null, so a null reference produces the
     * same request as gameCheck.
     */
    @GET("api/game-check")
    Call<GameCheckModel> renewGameChance(@Query("userID") String userID,
                                         @Query("gameID") String gameID,
                                         @Query("reference") String reference);

    /* Coin and life line api */
    @GET("api/coinsapi")
    Call<CoinResponseModel> getTotalCoin(@Query("unique_key") String unique_key);

    /**
     * Reading and changing lives share the life-line path: this form sends only the key, while
     * sendLifeLine adds lifeline, status and reference.
     */
    @GET("api/life-line")
    Call<LifeLineResponseModel> getCurrentLife(@Query("unique_key") String unique_key);

    @GET("api/life-line")
    Call<LifeLineResponseModel> sendLifeLine(@Query("unique_key") String unique_key,
                                             @Query("lifeline") int loss_life,
                                             @Query("status") String status,
                                             @Query("reference") String reference);

    /**
     * Mirrors sendLifeLine on the coin path; the int is sent as decimal text, so a loss_coin of 5
     * becomes coin=5 in the query.
     */
    @GET("api/coinsapi")
    Call<CoinResponseModel> sendCoin(@Query("unique_key") String unique_key,
                                     @Query("coin") int loss_coin,
                                     @Query("status") String status,
                                     @Query("reference") String reference);

    /* Category and login api */
    @GET("api/category")
    Call<CategoryDataModel> getCategoryData();

    @GET()
    Call<LoginDataModel> checkUserProfile(@Url String url);

    /* Profile api */
    @GET("api/user-registration")
    Call<NewProfileCreateModel> userRegistration(@Query("par_name") String par_name,
                                                 @Query("par_email") String par_email,
                                                 @Query("par_phone") String par_phone,
                                                 @Query("par_dob") String par_dob,
                                                 @Query("unique_key") String unique_key_str,
                                                 @Query("gender") String par_sex,
                                                 @Query("hobby") String par_hobby,
                                                 @Query("district") String par_district,
                                                 @Query("profession") String par_profession,
                                                 @Query("ref_code") String ref_code);

    /**
     * Takes the same fields as userRegistration, except that ref_code is replaced by photo, which
     * carries the image as Base64 text inside the query string.
     */
    @GET("api/user-details-update")
    Call<ProfileUpdateResponseModel> updateProfile(@Query("par_name") String profile_name,
                                                   @Query("par_email") String profile_email,
                                                   @Query("par_phone") String profile_mobile,
                                                   @Query("par_dob") String profile_date_bir,
                                                   @Query("unique_key") String unique_key,
                                                   @Query("gender") String gender,
                                                   @Query("hobby") String par_hobby,
                                                   @Query("district") String par_district,
                                                   @Query("profession") String par_profession,
                                                   @Query("photo") String base64_Image) ;

    /* Question api */
    @GET("api/get-question")
    Call<List<QuestionModel>> getQuestion(@Query("uniqueKey") String uniqueKey,
                                          @Query("gameCategory") String gameCategory);

    /**
     * Same path as getQuestion plus a subCategory filter; because a null subCategory is dropped,
     * passing null yields exactly the getQuestion request.
     */
    @GET("api/get-question")
    Call<List<QuestionModel>> getCategoryQuestion(@Query("uniqueKey") String uniqueKey,
                                          @Query("gameCategory") String gameCategory,
                                          @Query("subCategory") String subCategory);

    /* Question log api */
    @GET("api/save-question-log")
    Call<QuestionLogModel> setQuestionLog(@Query("uniqueKey") String uniqueKey, @Query("qId") String qId);

    /* Get Money */
    @GET("api/get-total-taka")
    Call<TotalMoneyModel> getTotalMoney(@Query("unique_key") String unique_key);

    /**
     * This endpoint names the user key uid and the phone number num.
     */
    @GET("api/price-taken")
    Call<PaymentMethodeModel> setPayment(@Query("uid") String unique_key, @Query("num") String phone);

    @GET("api/gifts")
    Call<List<GiftModel>> getGiftList();

    /* Score api */
    @GET("api/scoreboard")
    Call<ScoreFeedBack> updateScore(@Query("uniqueId") String uniqueId,
                                    @Query("score") String score,
                                    @Query("game_category") String game_category,
                                    @Query("taka") String taka);

    /* Notification */
    @GET("api/push-notification")
    Call<List<NotificationModel>> getNotification();


}
