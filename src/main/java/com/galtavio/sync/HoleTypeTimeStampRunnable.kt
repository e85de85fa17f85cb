/*
 * Stores the hole type timestamp. In a full sync it moves on to fire ratings from page 1;
 * otherwise it signals the sync callback if one is set.
 */
package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp

class HoleTypeTimeStampRunnable(val outer: HoleTypeRunnable, val timeStamp: TimeStamp):Runnable  {
    override fun run() {

        outer.repository!!.syncDao.updateTimeStamp(timeStamp)


        outer.repository!!.syncDao.getTimeStamp("HOLE_TYPE_MASTER")


        if (outer.repository!!.isSyncAllNext)
        {

            outer.repository!!.getFireRatingMaster(1)

        }
        else {

            outer.repository!!.iSyncCallback?.onDataSync()
        }
    }
}
