package com.galtavio.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.galtavio.R
import com.galtavio.util.Utills
import java.io.File
import java.io.FileOutputStream

/**
 * Shows the operative's signature. A click opens the signing pad; once signed, the picture is shown
 * here, kept as Base64 and written as a PNG to [file] for the upload.
 */
class SignatureImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var imageBase64: String? = null

    override fun performClick(): Boolean {
        super.performClick()
        val dialog = Dialog(context, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.signature_layout)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val signature = Signature(context, null)
        signature.setBackgroundColor(Color.parseColor("#EAE8EB"))
        val layout = dialog.findViewById<LinearLayout>(R.id.linearLayout)!!
        layout.addView(signature, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialog.findViewById<TextView>(R.id.tv_done)!!.setOnClickListener {
            if (signature.isSigned) {
                val bitmap = signature.save(layout, layout)
                setImageBitmap(bitmap)
                imageBase64 = Utills.bitMapToBase64(bitmap)
                file = File(context.cacheDir, "signature.png")
                FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
            dialog.dismiss()
        }
        dialog.show()
        return true
    }

    companion object {
        lateinit var file: File
    }
}
