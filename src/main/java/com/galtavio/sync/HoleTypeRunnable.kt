/*
 * Saves each page of hole types from HoleTypeList, advancing repository.pageNumber and fetching
 * the next page until the last one. It then queues HoleTypeTimeStampRunnable with a
 * HOLE_TYPE_MASTER timestamp taken from ResponseTimestamp.
 */
package com.galtavio.sync

import android.os.AsyncTask

import com.galtavio.database.masterdata.HoleTypeMaster
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

class HoleTypeRunnable(val repository: SyncRepository,val jsonObject: JsonObject):Runnable {
    override fun run() {




        val gson = Gson()




        val holeTypeMasterList=gson.fromJson(WebServiceCaller.getResponseData(jsonObject).getAsJsonArray("HoleTypeList"),Array<HoleTypeMaster>::class.java)



        // An empty page writes nothing but still takes part in the paging check below.
        if (!holeTypeMasterList.toList().isEmpty()) {

            repository.syncDao.saveHoleTypeMaster(holeTypeMasterList.toList())
        }



        // TotalPage 0 stops paging even when CurrentPage differs, so an empty data set goes
        // straight to the timestamp step.
        if (WebServiceCaller.getResponseData(jsonObject).get("CurrentPage")!=WebServiceCaller.getResponseData(jsonObject).get("TotalPage")&&WebServiceCaller.getResponseData(jsonObject).get("TotalPage").asInt!=0)
        {
            repository.pageNumber=repository.pageNumber+1
            repository.getHoleTypeMaster(repository.pageNumber)
        }
        else {




            var timeStamp =
                TimeStamp(TimeStampId.HOLE_TYPE_TIME_STAMP_ID, "HOLE_TYPE_MASTER", WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp").asString)


            AsyncTask.execute(HoleTypeTimeStampRunnable(this, timeStamp))


        }



    }
}
