package com.galtavio.add_pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddPinFactory(private val repository: AddPinRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AddPinViewModel(repository) as T
}
