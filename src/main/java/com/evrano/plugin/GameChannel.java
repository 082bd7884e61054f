/*
 * Forwards Unity's game role events to the SDK's game module: each public method takes a JSON
 * string, turns it into a SoraGameRole with Gson and passes it, with the game activity, to the
 * matching call on SoraSdk.getInstance().game(). All four methods share the same shape, so a
 * change to parsing or error handling has to be made in each of them.
 */
package com.evrano.plugin;

import android.app.Activity;

import com.google.gson.Gson;
import com.evrano.frame.model.SoraGameRole;
import com.evrano.sdk.SoraSdk;

public class GameChannel {
    public static void loginServer(String data) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            // A parse error or an exception from the SDK is caught and only printed, so Unity gets
            // no signal that the call failed.
            try {
                Gson gson = new Gson();
                SoraGameRole gameRole = gson.fromJson(data, SoraGameRole.class);
                SoraSdk.getInstance().game().loginServer(activity, gameRole);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logoutServer(String data) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            try {
                Gson gson = new Gson();
                SoraGameRole gameRole = gson.fromJson(data, SoraGameRole.class);
                SoraSdk.getInstance().game().logoutServer(activity, gameRole);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void createRole(String data) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            try {
                Gson gson = new Gson();
                SoraGameRole gameRole = gson.fromJson(data, SoraGameRole.class);
                SoraSdk.getInstance().game().createRole(activity, gameRole);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void levelUp(String data) {
        Activity activity = checkGameActivity();
        if (activity != null) {
            try {
                Gson gson = new Gson();
                SoraGameRole gameRole = gson.fromJson(data, SoraGameRole.class);
                SoraSdk.getInstance().game().levelUp(activity, gameRole);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lookup as in AdvChannel and ReportChannel: null means no activity yet, and the caller
     * does nothing.
     */
    private static Activity checkGameActivity() {
        if (SoraPluginRuntime.INSTANCE.getGameActivity() == null) {
            System.out.println("Game MainActivity Object is null");
            return null;
        }
        return SoraPluginRuntime.INSTANCE.getGameActivity();
    }
}
