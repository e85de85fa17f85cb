package com.galtavio.util

import android.content.Context
import android.util.AttributeSet
import com.solvovo.TouchImageView

/**
 * The full-screen photo's zoomable ImageView (pinch-zoom, pan, double-tap): the photo editor
 * module's TouchImageView.
 */
class TouchImageView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TouchImageView(context, attrs)
