/*
 * Holds the repository for the client list screen and hands its LiveData to the activity,
 * outliving configuration changes as a ViewModel.
 */
package com.galtavio.client_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavio.database.client.Client

class ClientListViewModel(
    private val repository: ClientListRepository
) : ViewModel() {

    var clients: MutableLiveData<ArrayList<Client>> = MutableLiveData()

    fun getClientList(): LiveData<List<Client>> {
        return repository.getClientList(clients)
    }
}
