// Stand-in for the facebook sign-in plugin; see ChannelLogin.
package com.evrano.login;

import android.app.Activity;

import com.evrano.login.plugin.ISoraOtherLogin;

public class FACEBOOKLogin extends ChannelLogin {
    public FACEBOOKLogin(Activity activity, ISoraOtherLogin callback) {
        super(callback, "facebook");
    }
}
