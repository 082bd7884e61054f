/*
 * Shows a non-cancelable dialog whose content is the "sora_dialog_loading" layout, looked up by
 * name at runtime rather than through a resource constant.
 */
package com.evrano.frame.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.evrano.common.utils.SoraResourceUtil

class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(
            LayoutInflater.from(context).inflate(
                SoraResourceUtil.getLayoutId(context, "sora_dialog_loading"), null
            )
        )
        setCancelable(false)
    }
}
