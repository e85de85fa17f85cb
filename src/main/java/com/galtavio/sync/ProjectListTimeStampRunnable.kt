package com.galtavio.sync

import com.galtavio.database.timestamp.TimeStamp

/**
 * Stores the project timestamp, then goes on to the drawings of the first project (or straight to
 * the pins when there is no project).
 */
class ProjectListTimeStampRunnable(val outer: ProjectListRunnable, val timeStamp: TimeStamp) : Runnable {
    override fun run() {
        outer.repository.syncDao.updateTimeStamp(timeStamp)

        if (outer.repository.isSyncAllNext) {
            if (outer.repository.syncDao.getProjects().isEmpty()) {
                outer.repository.savePins()
            } else {
                outer.repository.projectNumber = 0
                outer.repository.getDrawingList(1, 0)
            }
        } else {
            outer.repository.iSyncCallback?.onDataSync()
        }
    }
}
