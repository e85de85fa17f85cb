/*
 * Reacts to each change of the observed drawing. The view model's current drawing is written back
 * on a background thread. The complete-and-submit button is shown only for assigned drawings,
 * which also registers further observers. New data turns the menu and sync buttons orange.
 */
package com.galtavio.drawing

import android.os.AsyncTask
import android.view.View
import androidx.lifecycle.Observer
import com.galtavio.R
import com.galtavio.database.client.DrawingModel

class DrawingModelObserver<T>(private val activity: DrawingActivity) : Observer<DrawingModel> {
    override fun onChanged(drawingModel: DrawingModel) {
        AsyncTask.execute {
            activity.drawingViewModel.updateDrawing(
                activity.drawingViewModel.mDrawingModel.value!!
            )
        }

        if (drawingModel.isAssigned!!) {
            activity.setObservers(drawingModel.drawingId!!, DrawingActivity::class.java.simpleName)
            activity.binding.fabCompleteSubmit.visibility = View.VISIBLE
        } else
            activity.binding.fabCompleteSubmit.visibility = View.GONE

        if (drawingModel.isNewDataAvailable)
        {
            // Nothing here turns them back; SyncRunnable restores the colors once data has synced.
            activity.binding.menuYellow.setMenuButtonColorNormal(activity.resources.getColor(R.color.orange_app))
            activity.binding.fabSync.setColorNormal(activity.resources.getColor(R.color.orange_app))
        }
    }
}
