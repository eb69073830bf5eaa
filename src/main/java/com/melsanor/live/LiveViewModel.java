/*
 * View model for the deposit sign-up in a live room. getPromoteDeposit fetches the entry a panel
 * shows, createDepositOrder turns that entry into an order, and each answer is posted to its own
 * LiveData. Both requests go through the inherited request helper with a failure callback that
 * posts only the message to depositErrorLiveData. One observer therefore handles errors from
 * either call, and the error code is dropped.
 */
package com.melsanor.live;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.ApiClient;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderResp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.TrackingUtil;

/**
 * 直播与定金报名
 */
public class LiveViewModel extends BaseLiveViewModel {
    public final MutableLiveData<DepositEntry> depositLiveData = new MutableLiveData<>();
    public final MutableLiveData<DepositOrderResp> depositOrderLiveData = new MutableLiveData<>();
    /**
     * The message of a failed deposit request
     */
    public final MutableLiveData<String> depositErrorLiveData = new MutableLiveData<>();

    /**
     * Retrofit interface for the deposit endpoints: the entry is a GET with query parameters, and
     * the order is a form-encoded POST.
     */
    public interface DepositApi {
        @GET("api/deposit/entry")
        Observable<BaseResp<DepositEntry>> getDepositEntry(@Query("sourceId") String sourceId,
                                                           @Query("promoteValue") float promoteValue);

        @FormUrlEncoded
        @POST("api/deposit/order")
        Observable<BaseResp<DepositOrderResp>> createDepositOrder(@Field("entryId") long entryId,
                                                                  @Field("sourceId") String sourceId);
    }

    /**
     * Same as the three-argument form with trackShow false, so nothing is tracked.
     */
    public void getPromoteDeposit(String sourceId, float promoteValue) {
        getPromoteDeposit(sourceId, promoteValue, false);
    }

    /**
     * @param trackShow records that the panel was shown (a tracking event that is no click)
     */
    public void getPromoteDeposit(String sourceId, float promoteValue, boolean trackShow) {
        if (trackShow) {
            // Tracked before the request is made, so the event is sent even when the request later
            // fails.
            TrackingUtil.trackEvent(BaseApplication.getInstance(), sourceId, false);
        }
        request(ApiClient.create(DepositApi.class).getDepositEntry(sourceId, promoteValue).subscribeOn(Schedulers.io()),
                depositLiveData::postValue, (code, message) -> depositErrorLiveData.postValue(message));
    }

    public void createDepositOrder(DepositEntry entry) {
        // Needs a non-null entry; its id and sourceId, both taken from the entry answer, identify
        // the order.
        request(ApiClient.create(DepositApi.class).createDepositOrder(entry.getId(), entry.getSourceId())
                        .subscribeOn(Schedulers.io()),
                depositOrderLiveData::postValue, (code, message) -> depositErrorLiveData.postValue(message));
    }
}
