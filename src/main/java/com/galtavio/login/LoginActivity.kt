package com.galtavio.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galtavio.R
import com.galtavio.app_tutorial.AppTutorialActivity
import com.galtavio.base.BaseActivity
import com.galtavio.client_list.ClientListActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityLoginBinding
import com.galtavio.dto.LoginRequestDto
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson
import timber.log.Timber

/**
 * Sign-in: company id, e-mail, password and remember me. On success the operative and the request,
 * without its password, are kept in the prefs (read by the splash, the sync and the headers) and
 * the client list opens.
 */
class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        Timber.d("onCreate")
        initialize()
    }

    override fun initialize() {
        super.initialize()
        val repository = LoginRepository(this, AppDatabase(applicationContext).loginDao())
        loginViewModel = ViewModelProviders.of(this, LoginFactory(repository))[LoginViewModel::class.java]
        binding.loginViewModel = loginViewModel

        loginViewModel.errorMessage.observe(this, Observer { message ->
            hideProgressDialog()
            Utills.showDialog(this, getString(R.string.app_name), message).show()
        })
        loginViewModel.operativeDto.observe(this, Observer { operativeDto ->
            if (operativeDto != null) onSignedIn(operativeDto)
        })
        binding.btnLogin.setOnClickListener { signIn() }
    }

    private fun signIn() {
        Timber.d("signIn")
        val request = LoginRequestDto()
        request.companyId = binding.edCompanyId.text.toString().trim()
        request.userName = binding.edEmail.text.toString().trim()
        request.password = binding.edPassword.text.toString()
        request.rememberMe = binding.cbRememberMe.isChecked
        loginViewModel.loginRequestDto.value = request
        loginViewModel.login()
    }

    /** The help link: the app's user guide. */
    fun onHelpClick(view: View) {
        startActivity(Intent(this, AppTutorialActivity::class.java))
    }

    private fun onSignedIn(operativeDto: OperativeDto) {
        Timber.d("onSignedIn")
        hideProgressDialog()
        Prefs.setString(applicationContext, OperativeDto::class.java.simpleName, Gson().toJson(operativeDto))
        loginViewModel.loginRequestDto.value?.password = null
        Prefs.setString(applicationContext, LoginRequestDto::class.java.simpleName,
                Gson().toJson(loginViewModel.loginRequestDto.value))
        loginViewModel.saveUserDetail()
        startActivity(Intent(this, ClientListActivity::class.java))
        finish()
    }
}
