package com.galtavio.util

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The looping sync animation (assets/loading.json).
 */
class LoadingIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {
    init {
        setAnimation("loading.json")
        repeatCount = LottieDrawable.INFINITE
    }
}
