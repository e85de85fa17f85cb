/*
 * Shows the app user guide in a WebView with JavaScript enabled, keeping link navigation inside
 * it. A progress indicator is shown before loading and hidden by the client's onPageFinished. The
 * back action steps through the WebView's history and closes the screen only when no earlier page
 * remains.
 */
package com.galtavio.app_tutorial

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.databinding.ActivityAppTurorialBinding

class AppTutorialActivity : BaseActivity() {
    lateinit var mBinding:ActivityAppTurorialBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_turorial)
        mActivity.showProgress()
        mBinding.webView.getSettings().setJavaScriptEnabled(true)
        mBinding.webView.webViewClient = AppWebViewClients(mActivity)
        // Uses the galtavio.userGuideUrl system property when set, else the given default, so the
        // !! does not throw.
        mBinding.webView.loadUrl(System.getProperty("galtavio.userGuideUrl", "https://company.example/app-user-guide/")!!)
    }

    override fun onBackPressed() {
        if(mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        }else {
            finish()
        }
    }

    class AppWebViewClients(val mActivity: BaseActivity) : WebViewClient() {
        /**
         * Loading the URL in the same view and returning true keeps links inside the app; url must
         * not be null.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url!!)
            return true
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after each page finishes, including pages reached through links.
            mActivity.hideProgress()
        }

    }

    /**
     * Lets an on-screen back control behave the same as the system back action.
     */
    fun onBack(view: View) {
        onBackPressed()
    }

}
