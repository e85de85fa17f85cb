/*
 * Saves the material timestamp. In a full sync it then requests the measurement list, which takes
 * no page argument here; otherwise it notifies the sync callback when present.
 */
package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp

class MaterialMasterTimeStampRunnable(val outer: MaterialMasterRunnable,val timeStamp: TimeStamp) :Runnable{
    override fun run() {

        outer.repository!!.syncDao.updateTimeStamp(timeStamp)



        outer.repository!!.syncDao.getTimeStamp("MATERIAL_MASTER")


        if (outer.repository!!.isSyncAllNext)
        {
           outer.repository!!.getMeasurementList()
        }
        else {

            outer.repository!!.iSyncCallback?.onDataSync()
        }
    }
}
