/*
 * Stores one page of clients from the response and pages through the rest, using the repository's
 * pageNumber as the shared counter. After the last page, a CLIENT timestamp taken from
 * ResponseTimestamp is saved on a further background task.
 */
package com.galtavio.sync

import android.os.AsyncTask

import com.galtavio.database.client.Client
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

class ClientListRunnable(val repository:SyncRepository,val jsonObject: JsonObject):Runnable {
    override fun run() {
        val gson = Gson()


        val clientList=gson.fromJson(WebServiceCaller.getResponseData(jsonObject!!).getAsJsonArray("ClientList"),Array<Client>::class.java)



        // Skipping an empty page avoids a DAO call with no rows.
        if (!clientList.toList().isEmpty()) {

            repository!!.syncDao.saveClients(clientList.toList())


        }



        // Page 2 of 5 requests page 3, while page 5 of 5, or TotalPage 0 for an empty result, ends
        // paging.
        if (WebServiceCaller.getResponseData(jsonObject).get("CurrentPage")!=WebServiceCaller.getResponseData(jsonObject).get("TotalPage")&&WebServiceCaller.getResponseData(jsonObject).get("TotalPage").asInt!=0)
        {
            repository.pageNumber=repository.pageNumber+1
            repository.getClientList(repository.pageNumber)
        }
        else {

            var timeStamp =
                TimeStamp(TimeStampId.CLIENT_TIME_STAMP_ID, "CLIENT", WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp").asString)


            AsyncTask.execute(ClientListTimeStampRunnable(this, timeStamp))
        }

    }
}
