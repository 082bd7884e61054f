/*
 * Static facade for the SDK. On the first initialize call it picks a vendor and creates the login,
 * payment, optional ad and push managers. It then initializes them and starts an asynchronous OAID
 * lookup. The getters throw until initialize has completed. handleActivityResult passes each
 * activity result to the managers that implement ActivityResultHandler. initGameinfo posts device
 * and game identity, caching the device info in SharedPreferences. upGameinfo posts role and
 * server details as a log record. Neither network call reports its result back.
 */
package com.lannenex.qitiansdk_core.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.lannenex.qitiansdk_core.ActivityResultHandler;
import com.lannenex.qitiansdk_core.ApiService;
import com.lannenex.qitiansdk_core.BaseData;
import com.lannenex.qitiansdk_core.DeviceInfoBody;
import com.lannenex.qitiansdk_core.DeviceInfoUtil;
import com.lannenex.qitiansdk_core.NetworkClient;
import com.lannenex.qitiansdk_core.OaidCallback;
import com.lannenex.qitiansdk_core.RiZhiBody;
import com.lannenex.qitiansdk_core.SharedPreferencesManager;
import com.lannenex.qitiansdk_core.UpUserBody;
import com.lannenex.qitiansdk_core.VersionUtil;
import com.lannenex.qitiansdk_core.interfaces.IAd;
import com.lannenex.qitiansdk_core.interfaces.ILogin;
import com.lannenex.qitiansdk_core.interfaces.IPayment;
import com.lannenex.qitiansdk_core.interfaces.IPush;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SdkManager {

    private static IAd adManager;
    private static IPayment paymentManager;
    // 存储需要自动代理的管理器
    private static final List<ActivityResultHandler> activityResultHandlers = new ArrayList<>();

    private static ILogin loginManager;
    // 推送管理器
    private static IPush pushManager;
    /**
     * Set only at the end of initialize, so if a vendor call throws partway through, it stays
     * false and a later initialize runs the whole setup again.
     */
    private static boolean initialized = false;
    /**
     * Null until the OAID lookup succeeds; getOaid returns it as it stands.
     */
    private static String oaid ;

    // 初始化统一接口
    public static void initialize(Activity context, SdkFactory.Vendor vendor, String adkey, OaidCallback callback) {
        // Repeat calls return at once, so the vendor, adkey and callback of any later call are
        // ignored.
        if (initialized) return;
        Log.e("统一sdk", "initialize");
        // 1. 设置当前使用的厂商实现
        SdkFactory.setVendor(vendor);
        // 初始化SharedPreferencesManager
        SharedPreferencesManager.init(context);

        // Only login and payment are offered for activity-result registration, in that order; the
        // ad and push managers are never registered.
        loginManager = SdkFactory.createLogin();
        registerActivityResultHandler(loginManager);
        paymentManager = SdkFactory.createPayment();
        registerActivityResultHandler(paymentManager);
        // An empty adkey skips the ad manager, so getAdManager then returns null; adkey must not
        // be null, because equals is called on it.
        if(!adkey.equals("")){
            adManager = SdkFactory.createAd(context);
        }
        pushManager = SdkFactory.createPush();
        // 3. 初始化各模块
        loginManager.initialize(context);
        paymentManager.init(context);
        if(!adkey.equals("")){
            adManager.init(context, adkey);
        }
        // Push is always initialized with debug true.
        pushManager.init(true,context);
        initialized = true;

        // Starts after initialized is set, so getOaid does not throw when called from inside the
        // callback.
        getOaid(context,callback);
    }

    public static void setOaid(String value) {
        oaid =value;
    }

    public static ILogin getLoginManager() {
        checkInitialization();
        return loginManager;
    }
    // 获取支付管理器
    public static IPayment getPaymentManager() {
        checkInitialization();
        return paymentManager;
    }
    // 获取广告管理器
    public static IAd getAdManager() {
        checkInitialization();
        return adManager;
    }
    // 获取推送管理器
    public static IPush getPushManager() {
        checkInitialization();
        return pushManager;
    }
    // 检查初始化状态
    private static void checkInitialization() {
        if (!initialized) {
            throw new IllegalStateException("SDK not initialized! Call SdkManager.initialize() first");
        }
    }

    /**
     * Local time in yyyyMMddHHmmss, then an underscore, then an unpadded random number from 0 to
     * 999999. For example, Math.random 0.0042179 gives 4217. Two ids made in the same second match
     * only if their random parts match.
     */
    public static String generateOrderId() {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        int random = (int) (Math.random() * 1000000);
        return timestamp + "_" + random;
    }

    public static String getOaid() {
        checkInitialization();
        return oaid;
    }

    private static void getOaid(Context context, OaidCallback callback) {
        switch (SdkFactory.currentVendor) {
            // These vendors start no lookup, so oaid stays null and the callback is never called.
            case RONGYAO:
            case XIAOMI:
                break;
            case BAIBAO:
                DeviceID.getOAID(context, new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String oaid) {
                        // OAID获取成功回调
                        setOaid(oaid);
                        // The value is stored before the caller is notified, so getOaid inside
                        // onOaidAvailable already returns it; a null callback only skips the
                        // notification.
                        if (callback != null) {
                            callback.onOaidAvailable(oaid);
                        }
                    }

                    @Override
                    public void onOAIDGetError(Exception error) {
                        // On error, oaid keeps its previous value.
                        if (callback != null) {
                            callback.onOaidError(error);
                        }
                    }
                });
                break;

            // Any vendor without a case here, such as HUAWEI, throws.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * 注册需要自动处理 ActivityResult 的管理器
     */
    private static void registerActivityResultHandler(Object manager) {
        // Managers that do not implement ActivityResultHandler are skipped without notice; a
        // manager added twice would be called twice.
        if (manager instanceof ActivityResultHandler) {
            activityResultHandlers.add((ActivityResultHandler) manager);
        }
    }

    /**
     * 统一处理所有管理器的 onActivityResult
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Handlers run in registration order and each receives every result, with no filtering by
        // request code, so each must ignore codes it did not start.
        for (ActivityResultHandler handler : activityResultHandlers) {
            handler.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /// 初始化游戏信息
    /// @param gameId 游戏ID
    /// @param channelId 渠道ID
    public static void initGameinfo(Context context,String gameId,String channelId ) {
        DeviceInfoBody deviceInfo;
        // Device info is collected once and stored as JSON under headers. Later calls reuse it, so
        // fields such as network type and IP keep their first-run values until the key is removed.
        String headers = SharedPreferencesManager.getInstance().getString("headers","");
        if(headers.isEmpty()) {
            deviceInfo = DeviceInfoUtil.getDeviceInfo(context);
            // Saved before the game fields are set, so the cache holds only device data, and the
            // game fields are set again on every call.
            SharedPreferencesManager.getInstance().saveString("headers",new Gson().toJson(deviceInfo));
        }else {
            deviceInfo = new Gson().fromJson(headers, DeviceInfoBody.class);
        }
        //游戏id
        deviceInfo.setGame_id(gameId);
        deviceInfo.setChannel_id(channelId);
        // Fixed literal, the same one upGameinfo sends.
        deviceInfo.setSdk_version("1.0.0");
        deviceInfo.setGame_package(context.getPackageName());
        deviceInfo.setGame_version(VersionUtil.getAppVersionName(context));

        ApiService apiService = NetworkClient.getInstance().getApiService();
        Call<BaseData<Object>> call = apiService.createUser(deviceInfo);
        // Queued asynchronously with empty handlers, so the caller gets no success or failure
        // signal.
        call.enqueue(new Callback<BaseData<Object>>() {
            @Override
            public void onResponse(Call<BaseData<Object>> call, Response<BaseData<Object>> response) {

            }

            @Override
            public void onFailure(Call<BaseData<Object>> call, Throwable t) {

            }
        });
    }

    ///更新游戏信息
    /// [serverId] 服务器id
    /// [serverName] 服务器名称
    /// [gameRoleId] 角色id
    /// [gameUserLevel] 角色等级
    /// [vipLevel] VIP等级
    /// [roleCreateTime] 角色创建时间
    /// [gameId] 游戏ID
    /// [channelId] 渠道ID
    /// [openId] 用户登录token(登录成功时保存)

    public static void upGameinfo(Context context ,String serverId,String serverName,String gameRoleId,String gameUserLevel,String vipLevel,String roleCreateTime,String gameId,String channelId,String openId) {
        // The role and server details are turned into a string by body.toJson and carried in the
        // game_data field of a log body typed upuser.
        RiZhiBody riZhiBody = new RiZhiBody();
        riZhiBody.setType("upuser");
        UpUserBody body = new UpUserBody();
        body.setServerId(serverId);
        body.setServerName(serverName);
        body.setGameRoleId(gameRoleId);
        body.setGameUserLevel(gameUserLevel);
        body.setVipLevel(vipLevel);
        body.setRoleCreateTime(roleCreateTime);

        body.setGameId(gameId);
        body.setChannelId(channelId);
        body.setSdkVersion("1.0.0");

        body.setGamePackage(context.getPackageName());
        body.setGameVersion(VersionUtil.getAppVersionName(context));
        body.setOpenId(openId);
        riZhiBody.setGame_data(body.toJson());
        ApiService apiService = NetworkClient.getInstance().getApiService();
        Call<BaseData<Object>> call = apiService.game_log(riZhiBody);
        // As in initGameinfo, the response and any failure are discarded.
        call.enqueue(new Callback<BaseData<Object>>() {
            @Override
            public void onResponse(Call<BaseData<Object>> call, Response<BaseData<Object>> response) {

            }

            @Override
            public void onFailure(Call<BaseData<Object>> call, Throwable t) {

            }
        });

    }
}
