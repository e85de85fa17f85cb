/*
 * Application-aware view model with its own client LiveData; startSyncing posts an empty list, and
 * postValue delivers it on the main thread.
 */
package com.galtavio.client_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galtavio.database.client.Client

class ExtraViewModel(application: Application) : AndroidViewModel(application) {

    var clients: MutableLiveData<ArrayList<Client>> = MutableLiveData()

    fun startSyncing() {
        val items = ArrayList<Client>()
        clients.postValue(items)
    }
}
