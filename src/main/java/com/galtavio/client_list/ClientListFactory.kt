package com.galtavio.client_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ClientListFactory(private val repository: ClientListRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ClientListViewModel(repository) as T
}
