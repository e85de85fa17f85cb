/*
 * Handles long presses on the drawing image. The press point is mapped to image coordinates,
 * checked against the drawing's size, then tested against each pin's marker. A hit either opens
 * the pin's dialog or, for a drawing with status 0, opens AddPinActivity to edit that pin. A miss
 * offers to place a new pin there, but only when the status is 1. Both AddPinActivity launches use
 * request code 1001, so the activity's result handling sees edits and new pins under one code.
 */
package com.galtavio.drawing

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.Toast
import com.galtavio.R
import com.galtavio.add_pin.AddPinActivity
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.PinModel
import com.galtavio.util.Args
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs

class DrawingGestureListener(private val activity: DrawingActivity) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        // Before the image is ready no coordinate mapping is possible, so only a toast is shown.
        if (activity.binding.imageView.isReady) {
            // Converts view pixels to drawing pixels; the !! throws if the view returns no point.
            val sCoord =
                activity.binding.imageView.viewToSourceCoord(e.x, e.y)!!
            var isPin = false
            // Ignore presses outside the drawing bounds ("<width>x<height>")
            if (sCoord.y < 0 || sCoord.x < 0
                        || sCoord.x > (activity.drawingViewModel.mDrawingModel.value as DrawingModel).drawingResolution!!.split(
                    "x"
                )[0].toFloat()
                        || sCoord.y > (activity.drawingViewModel.mDrawingModel.value as DrawingModel).drawingResolution!!.split(
                    "x"
                )[1].toFloat()
            ) return
            // Pins are checked in list order and the first hit wins, so overlapping markers
            // resolve to the earlier pin.
            for (pinModel in activity.pins) {
                val coord = PointF()
                coord.set(
                    pinModel.coordinateX.toFloat(),
                    pinModel.coordinateY.toFloat()
                )
                // Pin hit area is centered horizontally and extends upward from its anchor point
                if (coord.x + activity.getPinWidth(pinModel.isPinComplete) / 2 / activity.binding.imageView.scale > sCoord.x &&
                    coord.x - activity.getPinWidth(pinModel.isPinComplete) / 2 / activity.binding.imageView.scale < sCoord.x
                ) {
                    // Marker sizes are divided by the view scale to express them in drawing
                    // pixels. Example: with width 60, height 80, scale 0.5 and a pin at (500,
                    // 400), the hit box spans x 440 to 560 and y 240 to 400, so a press at (530,
                    // 300) hits.
                    if (sCoord.y > coord.y - activity.getPinHeight(pinModel.isPinComplete) / activity.binding.imageView.scale && sCoord.y < coord.y) {
                        // A null status or any status other than 0 shows the pin's dialog; only
                        // status 0 sends the pin for editing.
                        if ((activity.drawingViewModel.mDrawingModel.value as DrawingModel).drawingStatus == null || (activity.drawingViewModel.mDrawingModel.value as DrawingModel).drawingStatus != 0L) activity.showPinDialog(
                            pinModel
                        ) else activity.startActivityForResult(
                            Intent(
                                activity,
                                AddPinActivity::class.java
                            )
                                .putExtra(
                                    DrawingModel::class.java.simpleName,
                                    activity.drawingViewModel.mDrawingModel.value
                                )
                                .putExtra(
                                    Args.PIN_ID,
                                    pinModel.pinId
                                )
                                .putExtra(PinModel::class.java.simpleName, pinModel),
                            1001
                        )
                        // Marks the press as handled so the new-pin prompt below is skipped.
                        isPin = true
                        break
                    }
                }
            }
            if (!isPin) {
                val alertDialogBuilder =
                    AlertDialog.Builder(activity)
                        .setMessage(activity.getStr(R.string.draw_pin_ask))
                        .setCancelable(false)
                        .setPositiveButton(activity.getStr(R.string.yes)) { dialog, id ->
                            activity.photoSyncRepository.stopSyncing()
                            // Photo syncing is stopped and the shared sync flag cleared before the
                            // new pin screen opens.
                            Prefs.setBoolean(
                                activity.applicationContext,
                                ConstantVariablesStatic.IS_SYNC,
                                false
                            )
                            if (!isPin) {
                                // The new pin starts at the pressed drawing coordinates, passed as
                                // X and Y floats.
                                activity.startActivityForResult(
                                    Intent(
                                        activity,
                                        AddPinActivity::class.java
                                    ).putExtra(
                                        "X",
                                        sCoord.x
                                    ).putExtra(
                                        "Y",
                                        sCoord.y
                                    ).putExtra(
                                        DrawingModel::class.java.simpleName,
                                        activity.drawingViewModel.mDrawingModel.value
                                    ),
                                    1001
                                )
                            }
                        }
                        .setNegativeButton(
                            activity.getStr(R.string.no)
                        ) { dialog, id -> dialog.dismiss() }
                alertDialogBuilder.create()
                // The prompt is built for every miss but shown only when the status is exactly 1;
                // otherwise the press does nothing.
                if ((activity.drawingViewModel.mDrawingModel.value as DrawingModel).drawingStatus == null || (activity.drawingViewModel.mDrawingModel.value as DrawingModel).drawingStatus != 1L) return
                alertDialogBuilder.show()
            }
        } else Toast.makeText(
            activity.applicationContext,
            "Long press: Image not ready",
            Toast.LENGTH_SHORT
        ).show()
    }
}
