/*
 * Form for changing a password, with account, old-password and new-password fields. Confirm
 * validates the three inputs locally and only then asks the presenter to send the change. The
 * presenter answers through modifySuc, which shows a message and goes back. Cancel goes back
 * without sending anything, and the email link moves to the email-based change screen.
 */
package com.evrano.frame.view.fragment.modify

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrano.frame.base.SoraKitFragment
import com.evrano.sdk.utils.TextUtils

class ModifyPwdFragment : SoraKitFragment<ModifyPresenter>(), ModifyContract.View {

    private lateinit var confirmBtn: AppCompatButton
    private lateinit var cancelBtn: AppCompatImageView
    private lateinit var emailModify: AppCompatTextView

    private lateinit var accountInput: AppCompatEditText
    private lateinit var oldPwdInput: AppCompatEditText
    private lateinit var newPwdInput: AppCompatEditText

    override fun initView() {
        accountInput = findViewByStringId("modifyPwdFgAccount")
        oldPwdInput = findViewByStringId("modifyPwdFgOldPwd")
        newPwdInput = findViewByStringId("modifyPwdFgNewPwd")
        confirmBtn = findViewByStringId("modifyPwdFgConfirmBtn")
        cancelBtn = findViewByStringId("modifyPwdFgCancelBtn")
        emailModify = findViewByStringId("modifyPwdFgEmailModify")
    }

    override fun setListener() {
        confirmBtn.setOnClickListener { modify() }
        // Nothing happens if the home activity is not available.
        cancelBtn.setOnClickListener { getHomeActivity()?.onBackPressed() }
        emailModify.setOnClickListener { getHomeActivity()?.jump2EmailModifyPwdFragment() }
    }

    override fun loadingData() {

    }

    /**
     * Called by the presenter on a successful response; it leaves the form by going back.
     */
    override fun modifySuc() {
        showMessage(getString("sora_modify_pwd_success"))
        getHomeActivity()?.onBackPressed()
    }

    /**
     * Each of the three fields must pass isLegalAccountOrPwd; if any one fails, the rule message
     * is shown and no request is made.
     */
    private fun modify() {
        val account = getEditString(accountInput)
        val oldPwd = getEditString(oldPwdInput)
        val newPwd = getEditString(newPwdInput)
        if (TextUtils.isLegalAccountOrPwd(account)
            && TextUtils.isLegalAccountOrPwd(oldPwd)
            && TextUtils.isLegalAccountOrPwd(newPwd)
        ) {
            mPresenter?.modify(account, oldPwd, newPwd)
        } else {
            showMessage(getString("sora_account_pwd_rule"))
        }
    }

    override fun createPresenter(): ModifyPresenter {
        return ModifyPresenter(this)
    }

    override fun getLayoutIdByString(): String {
        return "sora_fragment_modify_pwd"
    }

}
