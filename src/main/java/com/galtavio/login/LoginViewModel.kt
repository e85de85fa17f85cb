/*
 * Holds the login form state and results as LiveData and forwards work to LoginRepository. login()
 * validates the request first and only calls the repository when every check passes. The
 * repository then writes the operative or the error into this class's holders.
 */
package com.galtavio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavio.R
import com.galtavio.database.company.CompanyModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.dto.LoginRequestDto
import com.galtavio.util.Utills

class LoginViewModel(var loginRepository: LoginRepository) : ViewModel() {

    var errorMessage = MutableLiveData<String>()
    var loginRequestDto = MutableLiveData<LoginRequestDto>()
    var operativeDto = MutableLiveData<OperativeDto>()
    var companyList = MutableLiveData<ArrayList<CompanyModel>>()

    fun login() {
        if (loginValidate())
            loginRepository.login(loginRequestDto, operativeDto, errorMessage)
    }

    /**
     * Checks run in order, namely company id, user name, e-mail format and password. The first
     * failure posts its localized message and stops.
     */
    private fun loginValidate(): Boolean {
        if (TextUtils.isEmpty(loginRequestDto.value?.companyId)) {
            errorMessage.postValue(loginRepository.iCommonViewCallbacks.getStrings(R.string.company_id_validation))
            return false
        }

        if (TextUtils.isEmpty(loginRequestDto.value?.userName)) {
            errorMessage.postValue(loginRepository.iCommonViewCallbacks.getStrings(R.string.email_address_validation))
            return false
        }

        // The earlier emptiness check already rejected a null name, so the assertion cannot fail
        // here.
        if (!Utills.isValidEmail(loginRequestDto.value?.userName!!)) {
            errorMessage.postValue(loginRepository.iCommonViewCallbacks.getStrings(R.string.valid_email_address_validation))
            return false
        }

        if (TextUtils.isEmpty(loginRequestDto.value?.password)) {
            errorMessage.postValue(loginRepository.iCommonViewCallbacks.getStrings(R.string.password_validation))
            return false
        }
        return true
    }

    fun saveUserDetail() = loginRepository.saveUserData(operativeDto.value)

    fun setUserData(operativeDto: OperativeDto) {
        // Assigns synchronously, so this must be called on the main thread, unlike the postValue
        // calls elsewhere.
        this.operativeDto.value = operativeDto
    }

    /**
     * Skips both a null list and an empty one, so the DAO only ever receives at least one company.
     */
    fun saveCompanyList() {
        if (companyList.value != null)
            if (companyList.value!!.size > 0)
                loginRepository.saveCompanyList(companyList.value!!)
    }

}
