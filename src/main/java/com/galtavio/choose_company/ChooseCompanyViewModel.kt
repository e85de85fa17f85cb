/*
 * Empty ViewModel subclass that holds no state or behavior of its own.
 */
package com.galtavio.choose_company

import androidx.lifecycle.ViewModel

class ChooseCompanyViewModel : ViewModel()
