/*
 * Runs one photo sync for the activity's current drawing, built on a fresh AppDatabase sync DAO;
 * the !! throws if no drawing is loaded. UI changes in the callbacks are posted through
 * runOnUiThread.
 */
package com.galtavio.drawing

import com.galtavio.R
import com.galtavio.client_list.ISyncCallback
import com.galtavio.database.AppDatabase
import com.galtavio.dto.AppConfigDto
import com.galtavio.sync.PhotoSyncRepository
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs

class SyncRunnable(private val activity: DrawingActivity) : Runnable {

    override fun run() {
        PhotoSyncRepository(
            AppDatabase(activity.applicationContext).syncDao(),
            object : ISyncCallback {
                override fun onDataSync() {
                    // Clearing the flag and restoring the green menu and normal sync colors undo
                    // the orange marking set by DrawingModelObserver. Submission happens only when
                    // the user chose complete-and-submit.
                    Prefs.setBoolean(activity.applicationContext, ConstantVariablesStatic.IS_SYNC, false)
                    activity.runOnUiThread {
                        activity.binding.menuYellow.setMenuButtonColorNormal(
                            activity.resources.getColor(R.color.green_text_color)
                        )
                        activity.binding.fabSync.setColorNormal(activity.resources.getColor(R.color.fab_menu_color))
                        activity.binding.fabSync.invalidate()
                        if (activity.isComplete) activity.drawingViewModel.completeSubmitDrawing()
                    }
                }

                override fun onSuccess() {
                    activity.runOnUiThread {
                        if (activity.isComplete) {
                            activity.tvApiCount.text =
                                activity.drawingViewModel.apiCount.toString()
                            // Progress is the share of calls done: with a total of 20 and 5
                            // remaining, (20 - 5) / 20 * 100 gives 75, shown in both the bar and
                            // the percentage text.
                            activity.pb_progress.progress =
                                ((activity.totalApiCount.toFloat() - activity.drawingViewModel.apiCount) / activity.totalApiCount * 100).toInt()
                            activity.tv_percentage.text =
                                ((activity.totalApiCount.toFloat() - activity.drawingViewModel.apiCount) / activity.totalApiCount * 100).toInt().toString()
                        }
                    }
                }

                override fun appConfing(appConfigDto: AppConfigDto) {

                }

            }, activity,
            activity.drawingViewModel.mDrawingModel.value!!.drawingId
        ).startSync(false)

    }
}
