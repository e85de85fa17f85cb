/*
 * Records the client sync timestamp. It then either starts the project list at page 1 when a full
 * sync is chained, or tells the sync callback, if set, that data is synced.
 */
package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp

class ClientListTimeStampRunnable(val outer: ClientListRunnable,val timeStamp: TimeStamp):Runnable  {
    override fun run() {
        outer.repository!!.syncDao.updateTimeStamp(timeStamp)


        outer.repository!!.syncDao.getTimeStamp("CLIENT")


        if (outer.repository!!.isSyncAllNext)
        {

            outer.repository!!.getProjectList(1)

        }
        else {

            outer.repository!!.iSyncCallback?.onDataSync()
        }
    }
}
