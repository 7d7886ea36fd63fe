/*
 * Retrofit interface that ServiceGenerator turns into calls. Each method returns an rx Observable,
 * which sends its request when it is subscribed and emits the parsed JSON body.
 */
package com.bradavan.lib.retrofit;

import com.bradavan.dtcloud.result.RegisterResult;
import com.bradavan.lib.result.CheckResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The maker's HTTP API: update check and account registration.
 */
public interface RollerSkatesService {

    @GET("app/check_update")
    Observable<CheckResult> getCheckResult(@QueryMap Map<String, String> params);

    /**
     * Form-encoded, so each map entry becomes a POST body field; getRegisterParams leaves out
     * empty values.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<RegisterResult> registerUser(@FieldMap Map<String, String> params);
}
