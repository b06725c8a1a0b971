/*
 * Turns each MyApiService request into an asynchronous Retrofit call and reports the outcome
 * through a ResponseCallback, so callers never see Retrofit types. Every method follows the same
 * path. It gets a client from RetrofitApiClient, or from OtpApiClient for the SMS request, and
 * creates a RetrofitApiInterface proxy. It then builds the Call, enqueues it, and maps HTTP 200 to
 * onSuccess and anything else, including transport failures, to onError. Most successes pass the
 * parsed body on, but the coin and lifeline methods read a response header instead. Each method
 * returns before the reply arrives, so results exist only inside the callbacks.
 */
package com.lambda.quizbuzz.network;

import android.util.Log;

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
import com.lambda.quizbuzz.score.model.ScoreMoneyModel;
import com.lambda.quizbuzz.updateActivity.model.ProfileUpdateResponseModel;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields and keeps no state between calls, so one instance can serve overlapping requests
 * and the methods can be called in any order; each call builds its own proxy, Call and anonymous
 * callback.
 */
public class NetworkCall implements MyApiService {
    /**
     * Fetches questions by key and category. Only an exact 200 counts as success; any other
     * status, and any transport failure, collapse into the same fixed message, so the caller
     * cannot tell a server error from a lost connection.
     */
    @Override
    public void getQuestion(ResponseCallback<List<QuestionModel>> callbacks, String uniqueKey, String gameCategory) {
        // The client is requested again for every call and create builds a proxy whose method
        // turns the arguments into an HTTP request; nothing is sent until enqueue.
        Call<List<QuestionModel>> call =
                RetrofitApiClient.getClient()
                        .create(RetrofitApiInterface.class)
                        .getQuestion(uniqueKey, gameCategory);

        // enqueue returns at once and runs the request on a background thread; on Android,
        // Retrofit by default posts the callbacks back to the main thread, so UI work inside
        // ResponseCallback happens there.
        call.enqueue(new retrofit2.Callback<List<QuestionModel>>() {
            @Override
            public void onResponse(Call<List<QuestionModel>> call,
                                   Response<List<QuestionModel>> response) {
                // Checks for exactly 200, so other success codes such as 201 or 204 also end up in
                // onError.
                if (response.code() == 200) {
                    callbacks.onSuccess(response.body());

                } else {
                    System.out.println("network call failed");
                    callbacks.onError("please try again letter internal system not responding");
                }
            }

            @Override
            public void onFailure(Call<List<QuestionModel>> call, Throwable t) {
                callbacks.onError("please try again letter internal system not responding");
            }
        });
    }

    /**
     * Overload told apart from the other getQuestion by its parameter count. Its parameters arrive
     * as category, sub-category, key, but getCategoryQuestion takes the key first, so the
     * reordering below must be kept whenever either signature changes.
     */
    @Override
    public void getQuestion(ResponseCallback<List<QuestionModel>> callbacks,
                            String gameCategory, String subCategory, String uniqueKey) {
        Call<List<QuestionModel>> call =
                RetrofitApiClient.getClient()
                        .create(RetrofitApiInterface.class)
                        .getCategoryQuestion(uniqueKey, gameCategory, subCategory);

        // The catch covers only exceptions thrown synchronously by enqueue, for example enqueuing
        // an already executed Call; problems during the request itself reach onFailure instead.
        try {
            call.enqueue(new retrofit2.Callback<List<QuestionModel>>() {
                @Override
                public void onResponse(Call<List<QuestionModel>> call, retrofit2.Response<List<QuestionModel>> response) {
                    if (response.code() == 200) {
                        callbacks.onSuccess(response.body());
                    } else {
                        // Passes the HTTP reason phrase, for example "Not Found" for a 404, which
                        // can be empty when the server replies over HTTP/2.
                        callbacks.onError(response.message());
                    }
                    // Runs after the callback for every status and prints the final request URL
                    // taken from the raw OkHttp response, which reflects any redirects.
                    System.out.println(response.raw().request().url().toString());

                }

                @Override
                public void onFailure(Call<List<QuestionModel>> call, Throwable t) {
                    // Concatenating the throwable gives its toString, class name plus message,
                    // such as "java.net.SocketTimeoutException: timeout", unlike the other methods
                    // that pass only getMessage.
                    callbacks.onError(t + "");
                    System.out.println(call.request().url().toString());
                }
            });
        } catch (Exception e) {
            System.out.println("serverError");
            callbacks.onError("Internal server error");

        }
    }


    /**
     * Registers a new profile. Only name, email, phone, uid and refer are filled; the other five
     * positional arguments are sent as empty strings, so their positions must match
     * userRegistration exactly.
     */
    @Override
    public void profileCreate(ResponseCallback<NewProfileCreateModel> callback, String name, String email, String phone,
                              String uid, String refer) {

        Call<NewProfileCreateModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .userRegistration(name, email, phone, "", uid,
                        "", "",
                        "", "", refer);
        call.enqueue(new retrofit2.Callback<NewProfileCreateModel>() {
            @Override
            public void onResponse(Call<NewProfileCreateModel> call, retrofit2.Response<NewProfileCreateModel> response) {
                if (response.code() == 200) {
                    // The body carries its own status besides the HTTP code. Traced: HTTP 200 with
                    // body status 200 succeeds; HTTP 200 with body status 201 reports "Wrong Refer
                    // Code"; HTTP 200 with body status 500 reports the reason phrase, typically
                    // "OK" or empty.
                    if (response.body().getStatus() == 200) {
                        callback.onSuccess(response.body());
                    } else if (response.body().getStatus() == 201) {
                        callback.onError("Wrong Refer Code");
                    } else {
                        callback.onError(response.message());
                    }
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<NewProfileCreateModel> call, Throwable t) {
                // getMessage can be null for some throwables, so a caller may receive a null error
                // string here and in every other onFailure that passes t.getMessage().
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Sends the model's fields as ten positional parameters; the getters are read once while the
     * call is built, so changes to the model after this point do not affect the request.
     */
    @Override
    public void profileUpdate(ResponseCallback<ProfileUpdateResponseModel> callback, UserProfileModel model) {
        Call<ProfileUpdateResponseModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .updateProfile(
                        model.getParName(), model.getParEmail(), model.getParPhone(),
                        model.getParDob(), model.getUniqueKey(), model.getGender(),
                        model.getHobby(), model.getDistrict(), model.getProfession(), model.getPhoto()
                );

        call.enqueue(new retrofit2.Callback<ProfileUpdateResponseModel>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponseModel> call, retrofit2.Response<ProfileUpdateResponseModel> response) {
                if (response.code() == 200) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponseModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Reads the user's coin total. The body is parsed into CoinResponseModel but not used; the
     * value handed to onSuccess is the raw totalCoins response header as a String.
     */
    @Override
    public void getCoin(ResponseCallback<String> callback, String userId) {
        Call<CoinResponseModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .getTotalCoin(userId);
        call.enqueue(new retrofit2.Callback<CoinResponseModel>() {
            @Override
            public void onResponse(Call<CoinResponseModel> call, retrofit2.Response<CoinResponseModel> response) {
                if (response.code() == 200) {
                    // OkHttp header lookup ignores case; if the header is absent, get returns null
                    // and that null is what onSuccess receives.
                    callback.onSuccess(response.headers().get("totalCoins"));

                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CoinResponseModel> call, Throwable t) {
                Log.i("CheckCoin", "onFailure: " + t.getMessage());
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Posts a coin change with its status and reference, then reports the new total from the same
     * totalCoins header that getCoin reads, so one round trip both writes and refreshes the
     * balance.
     */
    @Override
    public void sendCoin(ResponseCallback<String> callback, String userId, int coins,
                         String status, String reference) {
        Call<CoinResponseModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .sendCoin(userId, coins, status, reference);

        call.enqueue(new retrofit2.Callback<CoinResponseModel>() {
            @Override
            public void onResponse(Call<CoinResponseModel> call, retrofit2.Response<CoinResponseModel> response) {
                if (response.code() == 200) {
                    callback.onSuccess(response.headers().get("totalCoins"));
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CoinResponseModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Asks an SMS service to send randomNumber to the given number. The query string is built by
     * plain concatenation, so number and randomNumber go into the URL exactly as passed, without
     * encoding.
     */
    @Override
    public void sendOtp(ResponseCallback<String> callback, String number, String randomNumber) {
        String part="smsapi?api_key=YOUR_API_KEY&type=text&contacts="+number+
                "&senderid=8800000000000&msg="+randomNumber;
        // OtpApiClient is a separate client from the one used everywhere else, so this relative
        // path resolves against its own base URL.
        Call<String> call = OtpApiClient.getClient().create(RetrofitApiInterface.class)
                .myOtp(part);

        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.code()==200){
                    // Success is reported with a fixed user-facing message; the response body is
                    // never read.
                    callback.onSuccess("Code will be send very soon");
                }else {
                    callback.onError(response.message());
                }
                Log.i("CheckDataLoad", "onResponse: "+ response.message());

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The call is typed as String, so a reply that is a JSON object or has trailing
                // content fails Gson conversion, and Retrofit routes that to onFailure even though
                // the server answered. These two Gson messages are matched exactly and treated as
                // a sent code; any other failure text goes to onError.
                if ("JSON document was not fully consumed.".equals(t.getMessage())){
                    callback.onSuccess("Code will be send very soon");
                }else if ("Expected a string but was BEGIN_OBJECT at line 1 column 2 path $".equals(t.getMessage())){
                    callback.onSuccess("Code will be send very soon");
                }else {
                    callback.onError(t.getMessage());
                }
                Log.i("CheckDataLoad", "onFailure: "+ t.getMessage());

            }
        });
    }

    /**
     * Looks up a user by phone through a hand-built relative path, with the phone appended
     * unencoded. HTTP 200 with body status 200 yields the embedded user details; HTTP 200 with any
     * other body status yields the fixed token "CreateNewAccount".
     */
    @Override
    public void checkUserProfile(ResponseCallback<UserProfileModel> callback, String phone) {
        String part ="api/user-details-with-phone?phone="+phone;
        Call<LoginDataModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .checkUserProfile(part);

        call.enqueue(new retrofit2.Callback<LoginDataModel>() {
            @Override
            public void onResponse(Call<LoginDataModel> call, retrofit2.Response<LoginDataModel> response) {
                if (response.code()==200){
                    if (response.body().getStatus()==200){
                        callback.onSuccess(response.body().getUserDetails());
                    }else {
                        // A marker string rather than a readable message, so any caller that
                        // branches on it relies on this exact spelling.
                        callback.onError("CreateNewAccount");
                    }

                }else {
                    callback.onError(response.message());
                }

            }

            @Override
            public void onFailure(Call<LoginDataModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Submits a finished game's result. Score and taka are turned into strings by concatenation
     * with "", so a score of 7 is sent as "7" in Java's default number formatting.
     */
    @Override
    public void updateScore(ResponseCallback<ScoreFeedBack> responseCallback, ScoreMoneyModel model) {
        Call<ScoreFeedBack> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .updateScore(
                        model.getUniqueId(),
                        model.getScore()+"",
                        model.getGame_category(),
                        model.getTaka()+""
                );
        call.enqueue(new retrofit2.Callback<ScoreFeedBack>() {


            @Override
            public void onResponse(Call<ScoreFeedBack> call, retrofit2.Response<ScoreFeedBack> response) {
                if (response.code()==200) {
                    responseCallback.onSuccess(response.body());
                } else {
                    responseCallback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ScoreFeedBack> call, Throwable t) {
                responseCallback.onError(t.getMessage());
            }
        });
    }

    @Override
    public void getAds(ResponseCallback<AdModel> callback) {
        // Loads ad data; on 200 the parsed body is passed through unchanged.
        Call<AdModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class).getAds();
        call.enqueue(new retrofit2.Callback<AdModel>() {
            @Override
            public void onResponse(Call<AdModel> call, retrofit2.Response<AdModel> response) {
                if (response.code()==200) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<AdModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * An HTTP error and a transport failure both become "category not found", so the status code
     * and exception are dropped at this point.
     */
    @Override
    public void getCategory(ResponseCallback<CategoryDataModel> categoryDataModelResponseCallback) {
        Call<CategoryDataModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getCategoryData();
        call.enqueue(new Callback<CategoryDataModel>() {
            @Override
            public void onResponse(Call<CategoryDataModel> call, Response<CategoryDataModel> response) {
                if (response.code()==200){
                    categoryDataModelResponseCallback.onSuccess(response.body());
                }else {
                    categoryDataModelResponseCallback.onError("category not found");
                }
            }

            @Override
            public void onFailure(Call<CategoryDataModel> call, Throwable t) {
                categoryDataModelResponseCallback.onError("category not found");
            }
        });
    }

    @Override
    public void getGiftList(ResponseCallback<List<GiftModel>> callback) {
        Call<List<GiftModel>> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .getGiftList();
        call.enqueue(new Callback<List<GiftModel>>() {
            @Override
            public void onResponse(Call<List<GiftModel>> call, Response<List<GiftModel>> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<GiftModel>> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Reads the current lifeline count from the total_lifeline header and parses it to an int, so
     * a header value of "3" reaches onSuccess as 3; the LifeLineResponseModel body is parsed but
     * not used.
     */
    @Override
    public void getLifeLine(ResponseCallback<Integer> callback, String userId) {
        Call<LifeLineResponseModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getCurrentLife(userId);

        call.enqueue(new Callback<LifeLineResponseModel>() {
            @Override
            public void onResponse(Call<LifeLineResponseModel> call,
                                   Response<LifeLineResponseModel> response) {
                if (response.code()==200){
                    // Integer.parseInt accepts only an optional sign followed by decimal digits,
                    // so the header must be a plain whole number.
                    callback.onSuccess(Integer.parseInt(response.headers().get("total_lifeline")));
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LifeLineResponseModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Posts a lifeline change with count, status and reference and, like sendCoin, returns the
     * updated total from the response header rather than from the body.
     */
    @Override
    public void sendLifeLine(ResponseCallback<Integer> callback, String userId, int count, String status, String reference) {
        Call<LifeLineResponseModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class)
                .sendLifeLine(userId, count, status, reference);
        call.enqueue(new Callback<LifeLineResponseModel>() {
            @Override
            public void onResponse(Call<LifeLineResponseModel> call,
                                   Response<LifeLineResponseModel> response) {
                if (response.code()==200){
                    callback.onSuccess(Integer.parseInt(response.headers().get("total_lifeline")));
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LifeLineResponseModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Fetches the notification list; on 200 the list parsed by the client's converter is handed
     * over as is.
     */
    @Override
    public void getNotification(ResponseCallback<List<NotificationModel>> callback) {
        Call<List<NotificationModel>> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getNotification();
        call.enqueue(new Callback<List<NotificationModel>>() {
            @Override
            public void onResponse(Call<List<NotificationModel>> call, Response<List<NotificationModel>> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<NotificationModel>> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Fetches prize-money information, passing the parsed PriceMoneyModel through on 200.
     */
    @Override
    public void getPriceMoneyInfo(ResponseCallback<PriceMoneyModel> callback) {
        Call<PriceMoneyModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getPriceMoney();
        call.enqueue(new Callback<PriceMoneyModel>() {
            @Override
            public void onResponse(Call<PriceMoneyModel> call, Response<PriceMoneyModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PriceMoneyModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Fetches update information for the app; deciding what to do with it is left to the callback.
     */
    @Override
    public void checkAppUpdate(ResponseCallback<AppUpdateCheckModel> callback) {
        Call<AppUpdateCheckModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).checkAppUpdate();
        call.enqueue(new Callback<AppUpdateCheckModel>() {
            @Override
            public void onResponse(Call<AppUpdateCheckModel> call, Response<AppUpdateCheckModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<AppUpdateCheckModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Sends the user and game category and returns the GameCheckModel parsed from the reply.
     */
    @Override
    public void gameCheck(ResponseCallback<GameCheckModel> callback, String userId, String gameCatagory) {
        Call<GameCheckModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).gameCheck(userId, gameCatagory);
        call.enqueue(new Callback<GameCheckModel>() {
            @Override
            public void onResponse(Call<GameCheckModel> call, Response<GameCheckModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<GameCheckModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Renews a game chance using the user, game and reference read from the given model, and hands
     * back the model parsed from the reply rather than changing the one passed in.
     */
    @Override
    public void renewGameChance(ResponseCallback<GameCheckModel> callback, GameCheckModel model) {
        Call<GameCheckModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .renewGameChance(model.getUserID(), model.getGameID(), model.getReference());
        call.enqueue(new Callback<GameCheckModel>() {
            @Override
            public void onResponse(Call<GameCheckModel> call, Response<GameCheckModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<GameCheckModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Sends the user's payment phone number and returns the server's PaymentMethodeModel reply.
     */
    @Override
    public void setPayment(ResponseCallback<PaymentMethodeModel> callback, String userId, String phoneNumber) {
        Call<PaymentMethodeModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .setPayment(userId, phoneNumber);
        call.enqueue(new Callback<PaymentMethodeModel>() {
            @Override
            public void onResponse(Call<PaymentMethodeModel> call, Response<PaymentMethodeModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodeModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Sends logData for the user as one string parameter, so any structure in it must already be
     * serialized by the caller.
     */
    @Override
    public void setQuestionLog(ResponseCallback<QuestionLogModel> callback, String userId,String logData) {
        Call<QuestionLogModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .setQuestionLog(userId, logData);
        call.enqueue(new Callback<QuestionLogModel>() {
            @Override
            public void onResponse(Call<QuestionLogModel> call, Response<QuestionLogModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<QuestionLogModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Fetches the daily leaderboard data for a user; like the two methods below, it is keyed by
     * user id.
     */
    @Override
    public void getDailyData(ResponseCallback<DailyMainModel> callback, String userId) {
        Call<DailyMainModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .getDailyData(userId);
        call.enqueue(new Callback<DailyMainModel>() {
            @Override
            public void onResponse(Call<DailyMainModel> call, Response<DailyMainModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<DailyMainModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    @Override
    public void getLiveData(ResponseCallback<LiveMainModel> callback, String userId) {
        Call<LiveMainModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getLiveData(userId);
        call.enqueue(new Callback<LiveMainModel>() {
            @Override
            public void onResponse(Call<LiveMainModel> call, Response<LiveMainModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LiveMainModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    @Override
    public void getQuizBuzzData(ResponseCallback<QuizBuzzMainModel> callback, String userId) {
        Call<QuizBuzzMainModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getQuizBuzzData(userId);
        call.enqueue(new Callback<QuizBuzzMainModel>() {
            @Override
            public void onResponse(Call<QuizBuzzMainModel> call, Response<QuizBuzzMainModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<QuizBuzzMainModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Unlike the other leaderboard requests, this one takes no user id, so every caller gets the
     * same district data.
     */
    @Override
    public void getDistrictData(ResponseCallback<DistrictMainModel> callback) {
        Call<DistrictMainModel> call = RetrofitApiClient.getClient()
                .create(RetrofitApiInterface.class).getDistrictData();
        call.enqueue(new Callback<DistrictMainModel>() {
            @Override
            public void onResponse(Call<DistrictMainModel> call, Response<DistrictMainModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<DistrictMainModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Fetches the user's money total; on 200 the parsed TotalMoneyModel goes to onSuccess,
     * otherwise the reason phrase or failure message goes to onError.
     */
    @Override
    public void getTotalMoney(ResponseCallback<TotalMoneyModel> callback, String userId) {
        Call<TotalMoneyModel> call = RetrofitApiClient.getClient().create(RetrofitApiInterface.class)
                .getTotalMoney(userId);
        call.enqueue(new Callback<TotalMoneyModel>() {
            @Override
            public void onResponse(Call<TotalMoneyModel> call, Response<TotalMoneyModel> response) {
                if (response.code()==200){
                    callback.onSuccess(response.body());
                }else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TotalMoneyModel> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

}
