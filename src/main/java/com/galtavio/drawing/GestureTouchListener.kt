/*
 * Routes each touch on the view to a GestureDetector, reporting the event consumed only when the
 * detector handled it.
 */
package com.galtavio.drawing

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val gestureDetector: GestureDetector) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

}
