/*
 * Reads the client list for the list screen straight from SyncDao as LiveData, so observers get
 * each list the DAO emits.
 */
package com.galtavio.client_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.database.client.Client
import com.galtavio.sync.SyncDao

class ClientListRepository(
    private val iCommonViewCallbacks: ICommonViewCallbacks,
    private val syncDao: SyncDao
) {
    fun getClientList(clients: MutableLiveData<ArrayList<Client>>): LiveData<List<Client>> {
        return syncDao.getClients()

    }
}
