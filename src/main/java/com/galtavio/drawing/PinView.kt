package com.galtavio.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galtavio.R
import com.galtavio.database.pin.PinModel
import com.galtavio.util.Utills

/**
 * The drawing with its pins: each pin is drawn with its tip on its source-image point and its name
 * on the marker (green when complete), scaled like the drawing screen's pin bitmaps.
 */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {
    private var points: List<PointF> = ArrayList()
    private var pinBitmaps: List<Bitmap> = ArrayList()
    private var completePoint: PointF? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val vPin = PointF()

    fun addPin(points: ArrayList<PointF>, pins: ArrayList<PinModel>) {
        this.points = ArrayList(points)
        pinBitmaps = pins.map { pinBitmap(it.pinName, it.isPinComplete) }
        invalidate()
    }

    fun setPinComplete(point: PointF) {
        completePoint = point
        invalidate()
    }

    private fun pinBitmap(name: String, complete: Boolean): Bitmap {
        val bitmap = Utills.drawTextToBitmap(context, name, complete)
            ?: BitmapFactory.decodeResource(resources, if (complete) R.drawable.map_pin_green else R.drawable.map_pin)
        val ratio = resources.displayMetrics.densityDpi / 420f
        return Bitmap.createScaledBitmap(
            bitmap, Math.max(1, (bitmap.width * ratio).toInt()), Math.max(1, (bitmap.height * ratio).toInt()), true
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isReady) return
        for (i in 0 until Math.min(points.size, pinBitmaps.size)) drawPin(canvas, points[i], pinBitmaps[i])
        completePoint?.let { drawPin(canvas, it, pinBitmap("", true)) }
    }

    private fun drawPin(canvas: Canvas, point: PointF, bitmap: Bitmap) {
        sourceToViewCoord(point, vPin) ?: return
        canvas.drawBitmap(bitmap, vPin.x - bitmap.width / 2f, vPin.y - bitmap.height, paint)
    }
}
