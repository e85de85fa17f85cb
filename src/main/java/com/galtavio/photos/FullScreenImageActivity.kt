/*
 * Shows one image full screen from the intent extra "URL" and closes when the cross view is
 * tapped. A value that passes URLUtil's URL check goes to the shared universal image loader, whose
 * completion callback sets the bitmap. Any other value is read as a file path and decoded in two
 * passes: first for bounds only, then downsampled by a factor taken from the file's byte size.
 */
package com.galtavio.photos

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil

import androidx.databinding.DataBindingUtil

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.databinding.ActivityFullScreenImageBinding
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import java.io.File

class FullScreenImageActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; being lateinit, any read before that throws.
     */
    lateinit var binding: ActivityFullScreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image)
        binding.imvCross.setOnClickListener { finish() }

        // Requires the activity to be started with extras, since extras!! throws when none are
        // attached.
        if (URLUtil.isValidUrl(intent.extras!!.getString("URL"))) {
            // A null loader skips the display entirely, leaving the view empty.
            uniImageLoader?.displayImage(
                intent.extras!!.getString("URL"),
                binding.imvImage,
                object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String, view: View) {

                    }

                    override fun onLoadingFailed(
                        imageUri: String,
                        view: View,
                        failReason: FailReason
                    ) {

                    }

                    override fun onLoadingComplete(
                        imageUri: String,
                        view: View,
                        loadedImage: Bitmap
                    ) {
                        // Puts the finished bitmap on the same view the loader was given.
                        binding.imvImage.setImageBitmap(loadedImage)
                    }

                    override fun onLoadingCancelled(imageUri: String, view: View) {

                    }

                })
        } else {
            // Not a URL: the extra holds a local file path
            binding.imvImage.setImageBitmap(getCompressedBm(File(intent.extras!!.getString("URL")!!)))
        }
    }

    private fun getCompressedBm(file: File): Bitmap? {
        try {
            val o = BitmapFactory.Options()
            // With inJustDecodeBounds set, this first decode only fills the size fields of o and
            // allocates no pixels.
            o.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, o)

            // The limit is 1 MiB of file bytes, not of decoded pixels.
            val max_image_size = 1024 * 1024

            var scale = 1
            // For a 3 MB file, 3145728 / 1048576 gives a ratio of 3.0, and the rounded value is
            // used as the sample size.
            if (file.length() > max_image_size) {
                val bi = file.length().toFloat()
                val boundary = bi / max_image_size
                // Rounding can keep the scale at 1: a 1.4 MB file gives 1468006 / 1048576 = 1.4,
                // which rounds to 1, so there is no downsampling. The decoder also rounds
                // inSampleSize down to a power of two, so 3 acts as 2.
                scale = Math.round(boundary)
            }
            // The second pass decodes the image downsampled by that sample size.
            o.inSampleSize = scale
            // Cleared so that the second decode returns real pixels.
            o.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(file.absolutePath, o)
        } catch (e: Exception) {
            // Any failure is only logged, and null is returned, so the caller's setImageBitmap
            // clears the view.
            e.printStackTrace()
        }
        return null
    }
}
