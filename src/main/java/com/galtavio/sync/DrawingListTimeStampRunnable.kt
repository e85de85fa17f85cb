/*
 * Finishes the drawing sync: the last project, at projectNumber, gets the response's
 * ResponseTimestamp, then the DRAWING timestamp is stored and savePins is called on the
 * repository.
 */
package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.webservice.WebServiceCaller

class DrawingListTimeStampRunnable(val outer: DrawingListRunnable, val timeStamp: TimeStamp):Runnable {

    override fun run() {



        var projectModel = outer.repository.syncDao.getProjects()[outer.repository!!.projectNumber]


        projectModel.timeStamp = WebServiceCaller.getResponseData(outer.jsonObject).get("ResponseTimestamp").asString


        outer.repository!!.syncDao.updateProject(projectModel.timeStamp, projectModel.projectId)


        outer.repository!!.syncDao.updateTimeStamp(timeStamp)

        outer.repository.syncDao.getTimeStamp("DRAWING")




        // Pins are handled only after all drawing timestamps are stored.
        outer.repository.savePins()







    }


}
