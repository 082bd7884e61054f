/*
 * Retrofit endpoints: device and game details are posted to the init path, and log records are
 * posted to the log path. Each call returns a wrapped, untyped response.
 */
package com.lannenex.qitiansdk_core;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("game/game_init")
    Call<BaseData<Object>> createUser(
            @Body DeviceInfoBody deviceBody
    );
    @POST("game/game_log")
    Call<BaseData<Object>> game_log(
            @Body RiZhiBody logBody
    );
}
