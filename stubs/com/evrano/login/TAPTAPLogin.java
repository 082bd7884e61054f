// Stand-in for the taptap sign-in plugin; see ChannelLogin.
package com.evrano.login;

import android.app.Activity;

import com.evrano.login.plugin.ISoraOtherLogin;

public class TAPTAPLogin extends ChannelLogin {
    public TAPTAPLogin(Activity activity, ISoraOtherLogin callback) {
        super(callback, "taptap");
    }
}
