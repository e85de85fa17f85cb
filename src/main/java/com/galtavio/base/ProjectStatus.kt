package com.galtavio.base

import android.content.Context
import com.galtavio.database.AppDatabase

/**
 * A project stays in the project list (IsActiveDrawing) while one of its drawings is not completed
 * (status 2).
 */
object ProjectStatus {
    fun update(context: Context) {
        val database = AppDatabase(context)
        val drawings = database.syncDao().getDrawing()
        for (project in database.syncDao().getProjects()) {
            val active = drawings.any { it.projectId.toString() == project.projectId && it.drawingStatus != 2L }
            if (project.isActiveDrawing != active) {
                project.isActiveDrawing = active
                database.baseObserverDao().updateProject(project)
            }
        }
    }
}
