/*
 * Forwards Unity report calls to ReportUtils.INSTANCE with the game activity, doing nothing while
 * no activity is set.
 */
package com.evrano.plugin;

import android.app.Activity;

import com.google.gson.Gson;
import com.evrano.frame.service.ReportUtils;
import com.evrano.plugin.model.RegisterModel;

public class ReportChannel {
    public static void reportRegister(String data) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            try {
                Gson gson = new Gson();
                // Of the parsed model, only getRegisterChannel() reaches ReportUtils; a malformed
                // string ends in the catch below.
                RegisterModel model = gson.fromJson(data, RegisterModel.class);
                ReportUtils.INSTANCE.register(activity, model.getRegisterChannel());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportEvent(String name, String data) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            try {
                // Unlike reportRegister, the data string is passed through unparsed, so its format
                // is a matter between the caller and ReportUtils.
                ReportUtils.INSTANCE.customEvent(activity, name, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Activity checkGameActivity() {
        if (SoraPluginRuntime.INSTANCE.getGameActivity() == null) {
            System.out.println("Game MainActivity Object is null");
            return null;
        }
        return SoraPluginRuntime.INSTANCE.getGameActivity();
    }
}
