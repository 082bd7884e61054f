// Stand-in for the google sign-in plugin; see ChannelLogin.
package com.evrano.login;

import android.app.Activity;

import com.evrano.login.plugin.ISoraOtherLogin;

public class GOOGLELogin extends ChannelLogin {
    public GOOGLELogin(Activity activity, ISoraOtherLogin callback) {
        super(callback, "google");
    }
}
