/*
 * Callback that receives a rectangle's width and height, as floats, on zoom.
 */
package com.galtavio.drawing

interface ZoomCallback {
    fun onZoom(rect_width: Float, rect_height: Float)
}
