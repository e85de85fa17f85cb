package com.galtavio.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.databinding.ActivityTutorialBinding

/**
 * Hint picker of the drawing screen: returns "Count" 1 (zoom in), 2 (zoom out) or 3 (press and
 * hold), the hint the drawing then plays.
 */
class TutorialActivity : BaseActivity() {

    lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        binding.imvZoomIn.setOnClickListener { chooseHint(1) }
        binding.imvZoomOut.setOnClickListener { chooseHint(2) }
        binding.imvPressHold.setOnClickListener { chooseHint(3) }
    }

    private fun chooseHint(count: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("Count", count))
        finish()
    }
}
