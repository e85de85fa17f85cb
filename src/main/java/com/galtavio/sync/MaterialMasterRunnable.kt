/*
 * Pages through materials from MaterialList, saving each non-empty page and bumping
 * repository.pageNumber for the next request. When the last page is reached,
 * MaterialMasterTimeStampRunnable is run with a MATERIAL_MASTER timestamp built from
 * ResponseTimestamp.
 */
package com.galtavio.sync

import android.os.AsyncTask

import com.galtavio.database.masterdata.MaterialMasterDto
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

class MaterialMasterRunnable(val repository: SyncRepository,val jsonObject: JsonObject):Runnable {
    override fun run() {

        val gson = Gson()




        val materialMasterList=gson.fromJson(WebServiceCaller.getResponseData(jsonObject!!).getAsJsonArray("MaterialList"),Array<MaterialMasterDto>::class.java)



        if (!materialMasterList.toList().isEmpty()) {

            repository.syncDao.saveMaterialMaster(materialMasterList.toList())
        }



        // CurrentPage and TotalPage are compared as JSON elements: page 4 of 4 stops, page 3 of 4
        // asks for page 4, and TotalPage 0 always stops.
        if (WebServiceCaller.getResponseData(jsonObject).get("CurrentPage")!=WebServiceCaller.getResponseData(jsonObject).get("TotalPage")&&WebServiceCaller.getResponseData(jsonObject).get("TotalPage").asInt!=0)
        {
            repository.pageNumber=repository.pageNumber+1
            repository.getMaterialMaster(repository.pageNumber)
        }
        else {

            // The timestamp is taken from this last page's response.
            var timeStamp = TimeStamp(
                TimeStampId.MATERIAL_TIME_STAMP_ID,
                "MATERIAL_MASTER",
                WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp").asString
            )



            AsyncTask.execute(MaterialMasterTimeStampRunnable(this, timeStamp))

        }






    }
}
