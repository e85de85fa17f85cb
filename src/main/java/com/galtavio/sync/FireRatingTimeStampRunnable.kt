/*
 * Saves the fire rating timestamp. It then continues a full sync with client list page 1, or
 * otherwise notifies the sync callback when one is set.
 */
package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp

class FireRatingTimeStampRunnable(val outer: FireRatingRunnable,val timeStamp: TimeStamp):Runnable {
    override fun run() {

        outer.repository!!.syncDao.updateTimeStamp(timeStamp)


        outer.repository!!.syncDao.getTimeStamp("MASTER_FIRE_RATING")


        if (outer.repository!!.isSyncAllNext)
        {

            outer.repository!!.getClientList(1)

        }
        else {

            outer.repository!!.iSyncCallback?.onDataSync()
        }

    }
}
