/*
 * Activity whose onCreate only calls BaseActivity's version, adding no layout or state of its own.
 */
package com.galtavio.choose_company

import android.os.Bundle

import com.galtavio.base.BaseActivity

class ChooseCompanyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
