/*
 * Events that a sync run reports back; ClientListActivity implements them.
 */
package com.galtavio.client_list

import com.galtavio.dto.AppConfigDto

interface ISyncCallback {
    fun onDataSync()
    fun appConfing(appConfigDto: AppConfigDto)
    fun onSuccess()
}
