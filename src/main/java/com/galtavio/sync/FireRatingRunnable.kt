/*
 * Stores one page of fire ratings from FireRatingList and keeps requesting pages, with
 * repository.pageNumber as the counter, until CurrentPage matches TotalPage or TotalPage is zero.
 * A MASTER_FIRE_RATING timestamp from ResponseTimestamp is then saved on another background task.
 */
package com.galtavio.sync

import android.os.AsyncTask

import com.galtavio.database.masterdata.FireRatingMaster
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

class FireRatingRunnable(val repository: SyncRepository,val jsonObject: JsonObject):Runnable {
    override fun run() {


        val gson = Gson()


        val fireRatingMasterDtoList=gson.fromJson(WebServiceCaller.getResponseData(jsonObject!!).getAsJsonArray("FireRatingList"),Array<FireRatingMaster>::class.java)



        if (!fireRatingMasterDtoList.toList().isEmpty()) {

            repository!!.syncDao.saveFireRatingMaster(fireRatingMasterDtoList.toList())
        }



        // With pageNumber 1, CurrentPage 1 and TotalPage 3, page 2 is fetched next.
        if (WebServiceCaller.getResponseData(jsonObject).get("CurrentPage")!=WebServiceCaller.getResponseData(jsonObject).get("TotalPage")&&WebServiceCaller.getResponseData(jsonObject).get("TotalPage").asInt!=0)
        {
            repository.pageNumber=repository.pageNumber+1
            repository.getFireRatingMaster(repository.pageNumber)
        }
        else {


            var timeStamp =
                TimeStamp(TimeStampId.FIRE_RATING_TIME_STAMP_ID, "MASTER_FIRE_RATING", WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp").asString)


            // The timestamp save runs as its own task, so this run returns before the chain moves
            // on.
            AsyncTask.execute(FireRatingTimeStampRunnable(this, timeStamp))


        }



    }
}
