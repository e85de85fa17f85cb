/*
 * Splash screen that shows a version label, switches syncing off, and then decides where to go
 * when a three-second timer ends. If Prefs holds no saved operative or no saved login request, it
 * opens LoginActivity. Otherwise checkOperativeData parses the saved login request. With
 * remember-me on, it opens ClientListActivity. With remember-me off, it needs a connection and
 * calls syncData(true), offering quit or retry while offline. Every route that opens another
 * screen also finishes the splash.
 */
package com.galtavio.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.galtavio.GaltaVioApplication
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.client_list.ClientListActivity
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivitySplashBinding
import com.galtavio.dto.LoginRequestDto
import com.galtavio.login.LoginActivity
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson

import timber.log.Timber

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        binding.tvVersionNumber.text = "Version 3.4"
        // These run on every launch before the timer starts, so later screens begin with
        // stopSyncing true and IS_SYNC stored as false.
        ConstantVariablesStatic.stopSyncing = true
        Prefs.setBoolean(GaltaVioApplication.instance.applicationContext,
                ConstantVariablesStatic.IS_SYNC, false)
        Timber.d("onCreate")
        // Only onFinish does work. With 3000 ms in total and 1000 ms ticks, the empty onTick fires
        // about once a second, and routing happens about 3 s after onCreate.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val operativeObj = Prefs.getString(applicationContext, OperativeDto::class.java.simpleName)
                // TextUtils.isEmpty treats both a missing and an empty stored operative as absent,
                // and either case sends the user to login.
                if (TextUtils.isEmpty(operativeObj)) {
                    startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    finish()
                } else {
                    val loginObj = Prefs.getString(applicationContext, LoginRequestDto::class.java.simpleName)
                    // An operative and a login request must both be stored to skip the login
                    // screen.
                    if (!loginObj.isEmpty()) {
                        checkOperativeData()
                    } else {
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                        finish()
                    }
                }
            }
        }.start()
    }

    /**
     * Routes on the saved login request. A null parse result, or remember-me on, goes straight to
     * the client list. Remember-me off requires a connection before syncData(true) is called.
     */
    private fun checkOperativeData() {
        Timber.d("checkOperativeData")
        val loginData = Gson().fromJson(
                Prefs.getString(applicationContext, LoginRequestDto::class.java.simpleName),
                LoginRequestDto::class.java)
        if (loginData != null) {
            val rememberMe = loginData.getRememberMe()!!
            if (!rememberMe) {
                if (Utills.isOnline(applicationContext, false)) {
                    syncData(true)
                } else {
                    // While offline, Quit closes the splash. Retry dismisses the dialog and runs
                    // this whole check again, so the dialog keeps returning until a connection
                    // exists or the user quits.
                    Utills.showDialog(this@SplashActivity,
                            getStr(R.string.app_name),
                            getStr(R.string.no_internet_alert),
                            getString(R.string.quit),
                            getStr(R.string.retry),
                            DialogInterface.OnClickListener { dialog, which -> finish() },
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog?.dismiss()
                                checkOperativeData()
                            }).show()
                }
            } else {
                startActivity(Intent(this, ClientListActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this, ClientListActivity::class.java))
            finish()
        }
    }
}
