/*
 * Shows the page named by the "url" intent extra in a JavaScript-enabled WebView. A progress
 * indicator is shown on creation and hidden by the client when a page finishes loading. Back
 * presses step through the WebView's history before closing the screen.
 */
package com.galtavio.login

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {

    lateinit var mbinding: ActivityWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        mActivity.showProgress()
        val webSettings = mbinding.webview.settings
        webSettings.javaScriptEnabled = true
        mbinding.webview.webViewClient = AppWebViewClients(this)
        // Without the extra, nothing is loaded.
        intent.getStringExtra("url")?.let { mbinding.webview.loadUrl(it) }
    }


    override fun onBackPressed() {
        if (mbinding.webview.canGoBack()) {
            mbinding.webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * Runs the same history-aware back handling as the system back button.
     */
    fun onBack(view: View) {
        onBackPressed()
    }

    class AppWebViewClients(val mActivity: BaseActivity) : WebViewClient() {

        /**
         * Loads every link inside this same WebView. Returning true tells the WebView that the
         * navigation was already handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
                view.loadUrl(url)
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            mActivity.hideProgress()
        }

    }

}
