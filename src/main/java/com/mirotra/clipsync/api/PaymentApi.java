package com.mirotra.clipsync.api;

import com.mirotra.clipsync.model.PayOrder;
import com.mirotra.clipsync.model.PayResult;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    /**
     * Creates an Alipay order for the user.
     */
    @POST("pay/order")
    Single<PayOrder> createOrder(@Query("uid") String userId);

    /**
     * Checks the user's order; a null orderId leaves the parameter out.
     */
    @GET("pay/check")
    Single<PayResult> checkOrder(@Query("uid") String userId, @Query("order_id") String orderId);
}
