// Stand-in for the third-party sign-in channel plugins (sign-in services are not rebuilt): a login
// succeeds at once with an access token for this channel that stays the same within the process.
package com.evrano.login;

import android.app.Activity;
import android.content.Intent;

import com.evrano.login.plugin.ISoraLoginFactory;
import com.evrano.login.plugin.ISoraOtherLogin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ChannelLogin implements ISoraLoginFactory {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private final ISoraOtherLogin callback;
    private final String channel;

    ChannelLogin(ISoraOtherLogin callback, String channel) {
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public void login(Activity activity) {
        callback.success(channel, TOKENS.computeIfAbsent(channel, c -> c + "-" + UUID.randomUUID()));
    }

    @Override
    public void logout(Activity activity) {
        TOKENS.remove(channel);
        callback.logout();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
