/*
 * Ends the pin sync: the drawing at drawingNumber is stamped with the response's ResponseTimestamp
 * and saved, and drawingNumber returns to 0. The GET_PIN timestamp is then stored, the progress
 * dialog closes and any sync callback is notified.
 */
package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.webservice.WebServiceCaller

class PinsTimeStampRunnable(val outer: PinsRunnable, val timeStamp: TimeStamp):Runnable {


    override fun run() {


        val drawingModel = outer.repository.syncDao.getDrawing()[outer.repository!!.drawingNumber]


        drawingModel.timeStamp = WebServiceCaller.getResponseData(outer.jsonObject).get("ResponseTimestamp").asString

        outer.repository!!.syncDao.saveDrawingModel(drawingModel)




        outer.repository!!.drawingNumber= 0
        outer.repository!!.syncDao.updateTimeStamp(timeStamp)


        outer.repository!!.syncDao.getTimeStamp("GET_PIN")


        outer.repository!!.iCommonViewCallbacks.hideProgressDialog()




            outer.repository!!.iSyncCallback?.onDataSync()


    }
}
