package com.evrano.frame.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.evrano.common.utils.SoraResourceUtil

/**
 * Shows a web page (an agreement) with an OK button and a close button.
 */
class WebDialog(context: Context, url: String) : Dialog(context) {

    interface OnDialogCallback {
        fun onOk()
        fun onClose()
    }

    private var callback: OnDialogCallback? = null
    private val okBtn: TextView

    init {
        val view = LayoutInflater.from(context).inflate(SoraResourceUtil.getLayoutId(context, "sora_dialog_web"), null)
        setContentView(view)
        val title = view.findViewById<TextView>(SoraResourceUtil.getId(context, "webDlgTitle"))!!
        val webView = view.findViewById<WebView>(SoraResourceUtil.getId(context, "webDlgWebView"))!!
        okBtn = view.findViewById<TextView>(SoraResourceUtil.getId(context, "webDlgOkBtn"))!!
        title.text = url
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (!pageTitle.isNullOrBlank()) title.text = pageTitle
            }
        }
        webView.loadUrl(url)
        okBtn.setOnClickListener {
            callback?.onOk()
            dismiss()
        }
        view.findViewById<View>(SoraResourceUtil.getId(context, "webDlgClose"))!!.setOnClickListener {
            callback?.onClose()
            dismiss()
        }
    }

    fun setOkText(text: String) {
        okBtn.text = text
    }

    fun setCallback(callback: OnDialogCallback) {
        this.callback = callback
    }
}
