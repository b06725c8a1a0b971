package com.lambda.quizbuzz.coin.model;

/* Reply of api/coinsapi: the total comes in the header totalCoins, the body is not read. */
public class CoinResponseModel {

}
