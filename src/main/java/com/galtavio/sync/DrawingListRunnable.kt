/*
 * Processes one page of drawings for the project at repository.projectNumber: each drawing is
 * saved, deleted ones are then removed with their files and pins, and paging continues through
 * pageNumber. When a project's last page arrives, that project is stamped with ResponseTimestamp
 * and the next project starts at page 1. After the final project, DrawingListTimeStampRunnable
 * finishes the step, with projects read by index from syncDao.getProjects().
 */
package com.galtavio.sync

import android.os.AsyncTask
import android.util.Log

import com.galtavio.database.client.DrawingModel
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.util.Args
import com.galtavio.util.Utills
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.apache.commons.io.FileUtils

class DrawingListRunnable(val repository:SyncRepository, val jsonObject: JsonObject):Runnable {
    override fun run() {



        val gson = Gson()


        val drawingDtoList=gson.fromJson(WebServiceCaller.getResponseData(jsonObject).getAsJsonArray("DrawingList"),Array<DrawingModel>::class.java)



        if (!drawingDtoList.toList().isEmpty()) {


            // Because the same objects go to saveDrawing below, a copied timestamp is carried into
            // that batch save too.
            for (i in drawingDtoList.toList()) {


                // Keep the stored timestamp of a drawing that is already saved

                if (repository.syncDao.getDrawingByID(i.drawingId)!=null) {


                    i.timeStamp= repository.syncDao.getDrawingByID(i.drawingId)!!.timeStamp
                }


                repository.syncDao.saveDrawingModel(i)
            }


            repository.syncDao.saveDrawing(drawingDtoList.toList())



            // Deleted drawings are still saved above and then removed here: their image directory
            // first, then each pin's data and pin row, and finally the drawing row.
            for (i in drawingDtoList.toList())
            {


                if (i.isDeleted!!)
                {
                    val drawingImageDirectory = Utills.getDrawingFileDirectory(
                        repository.operativeDto.companyId!!,
                        Args.project + i.projectId,
                        Args.drawing + i.drawingId
                    )


                    // A null directory skips file deletion.
                    if (drawingImageDirectory != null)
                        FileUtils.deleteDirectory(drawingImageDirectory)


                    for (k in repository.syncDao.getDrawingPins(i.drawingId))
                    {

                        repository.deletePinData(k)
                        repository.syncDao.deletePin(k)
                    }

                    repository.syncDao.deleteDrawing(i)



                }
            }




        }

        if (WebServiceCaller.getResponseData(jsonObject).get("CurrentPage")!=WebServiceCaller.getResponseData(jsonObject).get("TotalPage")&&WebServiceCaller.getResponseData(jsonObject).get("TotalPage").asInt!=0)
        {
            repository.pageNumber=repository.pageNumber+1
            repository.getDrawingList(repository.pageNumber,repository.projectNumber)
        }
        else {




            // Projects are walked by index: with 3 projects, projectNumber 0 and 1 move on to the
            // next project, while 2 (size - 1) goes to the final timestamp step.
            if (repository.projectNumber != repository.syncDao.getProjects().size-1) {


                Log.e("tag", "syncDao.getProjects() size::" + repository.syncDao.getProjects().size + " ")

                var projectModel =
                    repository.syncDao.getProjects()[repository.projectNumber]



                // update project timestamp

                projectModel.timeStamp = WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp").asString
                repository.syncDao.updateProject(projectModel.timeStamp, projectModel.projectId)

                repository.projectNumber=repository.projectNumber+1

                // Page 1 of the next project is requested; the stamp above covers only the project
                // just finished.
                repository.getDrawingList(1, repository!!.projectNumber)
            }
            else {




                var timeStamp =
                TimeStamp(TimeStampId.DRAWING_TIME_STAMP_ID, "DRAWING", WebServiceCaller.getResponseData(jsonObject).get("ResponseTimestamp").asString)

                AsyncTask.execute(DrawingListTimeStampRunnable(this, timeStamp))

            }




        }





    }
}
