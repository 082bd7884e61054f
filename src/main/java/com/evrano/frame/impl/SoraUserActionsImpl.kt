/*
 * Provides the default user actions. Login and pay start HomeActivity with an OpenType flag, and
 * their results come back later as Taraxacum topics to onLanding. onLanding forwards each result
 * to the listeners stored by setUserListener and setPayListener. Set the listeners before any
 * result lands, because an event that arrives while its listener is null is dropped. Both flows
 * require RuntimeConfig.initSuccess.
 */
package com.evrano.frame.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.constant.OpenType
import com.evrano.frame.constant.Topic
import com.evrano.frame.inf.IUserActions
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.LoginData
import com.evrano.frame.view.activity.home.HomeActivity
import com.evrano.notify.ILandingListener
import com.evrano.notify.Taraxacum
import com.evrano.pay.plugin.IPayCallback
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ILoginCallback
import com.evrano.sdk.inf.ISdkExitCallback

class SoraUserActionsImpl : IUserActions, ILandingListener {
    /**
     * This stays null until setUserListener is called, and the ?. calls skip the callback until
     * then.
     */
    private var loginListener: ILoginCallback? = null
    private var payListener: IPayCallback? = null

    /**
     * Every instance registers itself for these four topics when it is constructed.
     */
    init {
        Taraxacum.registerLandingListener(
            this,
            Topic.LOGIN_SUCCESS,
            Topic.PAY_SUCCESS,
            Topic.PAY_FAILED,
            Topic.TEST
        )
    }

    override fun setUserListener(listener: ILoginCallback) {
        this.loginListener = listener;
    }

    override fun setPayListener(listener: IPayCallback) {
        this.payListener = listener;
    }

    override fun login(activity: Activity) {
        if (RuntimeConfig.initSuccess) {
            val intent = Intent()
            // openType tells HomeActivity which flow to run: LOGIN here, PAY in pay.
            intent.putExtra(OpenType.TYPE, OpenType.LOGIN);
            intent.setClass(activity, HomeActivity::class.java);
            activity.startActivity(intent);
        } else {
            // 插件未初始化完成
            Toast.makeText(
                activity,
                SoraResourceUtil.getString(activity, "sora_please_sdk_init_complete"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun logout(activity: Activity) {
        // The local user is logged out before the listener hears about it.
        RuntimeConfig.loginUser.logout();
        loginListener?.logout()
    }

    override fun has3PartyExit(): Boolean {
        return false
    }

    override fun pay(activity: Activity, params: CreateDevOrder) {
        // Unlike login, pay gives no message when init is incomplete, and the request is just not
        // started.
        if (RuntimeConfig.initSuccess) {
            val intent = Intent()
            val bundle = Bundle()
            // The order travels as a Parcelable under the key "data", next to the PAY flag.
            bundle.putParcelable("data", params)
            intent.putExtras(bundle)
            intent.putExtra(OpenType.TYPE, OpenType.PAY);
            intent.setClass(activity, HomeActivity::class.java);
            activity.startActivity(intent);
        }
    }

    override fun exit(activity: Activity, callback: ISdkExitCallback) {
        // Exit finishes at once, with no prompt.
        callback.onExit();
    }

    override fun hasUserCenter(activity: Activity): Boolean {
        return false
    }

    override fun showUserCenter(activity: Activity) {
    }

    override fun hideUserCenter(activity: Activity) {
    }

    override fun switchAccount(activity: Activity) {
    }

    override fun supportSwitchAccount(activity: Activity): Boolean {
        return false
    }

    override fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
        if (topic == Topic.LOGIN_SUCCESS) {
            println("收到登录成功事件, 准备回调")
            // Any payload that is not LoginData is ignored after only the first log line.
            if (obj is LoginData) {
                println("收到登录成功事件, 开始回调")
                loginListener?.login(obj)
                println("收到登录成功事件, 回调完成")
            }
        } else if (topic == Topic.PAY_SUCCESS) {
            // The codes and payload of a success event are not used.
            payListener?.onPaySuccess()
        } else if (topic == Topic.PAY_FAILED) {
            // A failure needs a String message. resultCode becomes the failure code, so resultCode
            // 3 with "x" calls onPayFail(3, "x").
            if (obj is String) {
                payListener?.onPayFail(resultCode, obj)
            }
        } else if (topic == Topic.TEST) {
            // The TEST topic only prints an empty line.
            println("")
        }
    }
}
