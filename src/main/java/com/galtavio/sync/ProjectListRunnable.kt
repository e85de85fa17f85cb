package com.galtavio.sync

import android.os.AsyncTask

import com.galtavio.database.client.ProjectModel
import com.galtavio.database.timestamp.TimeStamp
import com.galtavio.database.timestamp.TimeStampId
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Saves one page of projects and their installation guides, then asks for the next page or
 * stores the PROJECT timestamp.
 */
class ProjectListRunnable(val repository: SyncRepository, val jsonObject: JsonObject) : Runnable {
    override fun run() {
        val data = WebServiceCaller.getResponseData(jsonObject)
        val projectList = Gson().fromJson(data.getAsJsonArray("ProjectList"), Array<ProjectModel>::class.java)

        if (projectList.isNotEmpty()) {
            // A stored project keeps its own drawing timestamp; a new one starts from "0".
            val stored = repository.syncDao.getProjects().associateBy { it.projectId }
            for (project in projectList) {
                project.timeStamp = stored[project.projectId]?.timeStamp ?: "0"
            }
            repository.syncDao.saveProject(projectList.toList())
            for (project in projectList) {
                project.listInstallationGuide?.let {
                    if (it.isNotEmpty()) repository.syncDao.saveInstallationGuides(it)
                }
            }
        }

        if (data.get("CurrentPage") != data.get("TotalPage") && data.get("TotalPage").asInt != 0) {
            repository.pageNumber = repository.pageNumber + 1
            repository.getProjectList(repository.pageNumber)
        } else {
            val timeStamp = TimeStamp(TimeStampId.PROJECT_TIME_STAMP_ID, "PROJECT", data.get("ResponseTimestamp").asString)
            AsyncTask.execute(ProjectListTimeStampRunnable(this, timeStamp))
        }
    }
}
