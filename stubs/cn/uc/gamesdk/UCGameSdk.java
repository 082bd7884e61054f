// Stand-in for the UC (9Game) game SDK: no UC account or payment service; its events
// (1/2 init, 4/5 login, 7/8 pay, 13/14 logout, 15 exit) are posted on the main looper to the
// registered receivers. A payment is never made: it answers 8 (cancelled) unless a test sets paid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();

    /** Set by tests only. */
    public static boolean paid = false;

    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();
    private int gameId;
    private String sid;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) {
        Object info = params.get("gameParams");
        if (info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0) {
            gameId = ((ParamInfo) info).getGameId();
            post(1, null);
        } else {
            post(2, "gameParams has no gameId");
        }
    }

    /**
     * UC's SDK shows its login screen and answers after sign-in; here event 4 comes at once,
     * carrying a new sid of the game id and a random UUID.
     */
    public void login(Activity activity, SDKParams params) {
        checkInit();
        sid = "uc" + gameId + "-" + UUID.randomUUID();
        post(4, sid);
    }

    public void logout(Activity activity, SDKParams params) {
        checkInit();
        if (sid == null) {
            post(14, null);
        } else {
            sid = null;
            post(13, null);
        }
    }

    public void pay(Activity activity, SDKParams params) {
        checkInit();
        if (sid == null) throw new IllegalStateException("UC: pay needs a logged-in account");
        OrderInfo order = new OrderInfo(String.valueOf(params.get("cpOrderId")), String.valueOf(params.get("amount")));
        System.out.println("UC pay " + params);
        post(paid ? 7 : 8, order);
    }

    /**
     * UC's SDK first asks the player to confirm; here 15 is posted at once, even before initSdk.
     */
    public void exit(Activity activity, SDKParams params) {
        post(15, null);
    }

    public void submitRoleData(Context context, SDKParams params) {
        checkInit();
        System.out.println("UC submitRoleData " + params);
    }

    private void checkInit() {
        if (gameId <= 0) throw new IllegalStateException("UC: initSdk has not succeeded");
    }

    private void post(int event, Object payload) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : receivers) {
                receiver.deliver(event, payload);
            }
        });
    }
}
