/*
 * Groups app-wide Android helpers in one singleton: bitmap decoding, resizing, labelling and
 * Base64 conversion; date and time formatting; turning content URIs into file paths; keyboard,
 * permission and dialog helpers; and a nested folder layout under the external cache. The shared
 * state is small. mContext is read by appFilesDir and so by every folder helper built on it. A
 * date formatter and a calendar, created when the object is first initialized, are read by
 * setDateField. The folder helpers call each other in a chain, so getPointFileDirectory creates
 * the app, company, project, drawing and point folders in that order. The AlertDialog builders
 * return dialogs that are not yet shown, and callers must call show().
 */
package com.galtavio.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.BaseColumns
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galtavio.R
import com.galtavio.custom.Signature
import com.galtavio.database.client.DrawingModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvovo.EditImageActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object Utills
{

    // Context read by appFilesDir and set through setContexts. When it is null, appFilesDir fills
    // it from EditImageActivity.editImageActivity and keeps that value, so the stored context
    // lasts until setContexts replaces it.
    var mContext: Context? = null

    // Request code that checkPermission passes to requestPermissions. The activity's
    // onRequestPermissionsResult must compare against this value (123) to recognise the answer.
    var MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
        private set

    // Media type codes. getMediaPathFromUri compares all four and the private getOutputMediaFile
    // checks only the video one. They are matched with ==, so the values 1 to 4 must stay
    // distinct.
    var MEDIA_TYPE_IMAGE = 1
        private set
    var MEDIA_TYPE_AUDIO = 2
        private set
    var MEDIA_TYPE_VIDEO = 3
        private set
    var MEDIA_TYPE_FILE = 4
        private set

    // Shared formatter that setDateField uses for its dd/MM/yyyy output. It has a fixed English
    // locale, independent of the device locale.
    private val mDateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    // Captured once, when the object is initialized, and never updated. setDateField's picker
    // therefore opens on that day, not on the day the picker is shown.
    private val mCalendar = Calendar.getInstance()

    // Draws a short label onto a copy of a map pin image. The green pin is used when isPinComplete
    // is true, otherwise the plain pin. Any exception, such as a resource that fails to decode,
    // makes the method return null instead of a bitmap.
    @JvmStatic
    fun drawTextToBitmap(mContext: Context, mText: String, isPinComplete: Boolean) : Bitmap? {
        try {
            val resources = mContext.resources
            val scale = resources.displayMetrics.density
            // The text size further down is taken from this green pin's width even when the plain
            // pin is drawn on, so both pins get the same text size.
            var bitmapGreenMap = BitmapFactory.decodeResource(resources, R.drawable.map_pin_green)



            var bitmapMap = BitmapFactory.decodeResource(resources, R.drawable.map_pin)
            if(isPinComplete){
                bitmapMap = bitmapGreenMap
            }
            var bitmapConfig = bitmapMap.config
            // set default bitmap config if none
            if (bitmapConfig == null) {
                //noinspection ConstantConditions
                bitmapConfig = Bitmap.Config.ARGB_8888
            }
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            bitmapMap = bitmapMap.copy(bitmapConfig, true)

            val canvas = Canvas(bitmapMap)
            // new antialised Paint
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // text shadow
            paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY)
            paint.color = Color.BLACK
            paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            // text size in pixels
            paint.textSize = (bitmapGreenMap.width / 4).toFloat()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

            paint.textAlign = Paint.Align.LEFT

            val bounds = Rect()
            paint.getTextBounds(mText, 0, mText.length, bounds)
            // shift the text left of the horizontal middle by its length
            var xPos = 0f


            // The x offset depends only on character count, not on the measured bounds. With a
            // bitmap 80 px wide, "7" starts at 36, "12" at 30, "123" at 24 and "1234" at 16. Text
            // of five or more characters, or empty text, starts at the left edge, 0.
            xPos = if (mText.length == 1) {
                (bitmapMap.width / 2).toFloat() - 4
            } else if (mText.length == 2) {
                (bitmapMap.width / 2).toFloat() - 10
            } else if (mText.length == 3) {
                (bitmapMap.width / 2).toFloat() - 16
            } else if (mText.length == 4) {
                (bitmapMap.width / 2).toFloat() - 24
            } else {
                0f
            }

            // The baseline sits a third of the way down plus 5 px, using integer division first. A
            // pin 120 px high gives 120/3 + 5 = 45.
            canvas.drawText(mText, xPos, (bitmapMap.height / 3 + 5).toFloat(), paint)

            // The returned bitmap is the mutable copy; the decoded resource bitmaps are not
            // returned.
            return bitmapMap
        } catch (e: Exception) {
            return null
        }


    }

    // Current time in UTC as yyyy-MM-dd HH:mm:ss. It is null only when the format or parse step
    // throws.
    val utcCurrentDate: String?
        get() {
            var utcDate: String? = null

            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // Formats now, parses that text back and formats it again, so the result equals a
                // single format of the current time. The "HH" pattern gives a 24-hour clock.
                utcDate = dateFormat.format(dateFormat.parse(dateFormat.format(Date())))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return utcDate
        }

    // Root folder for all app files: a "Fire Arrest" folder inside the external cache directory,
    // created on first access. mkdir makes one level only, which is enough because
    // externalCacheDir already exists. It throws a NullPointerException when no context is stored
    // or available, or when the external cache directory is null.
    val appFilesDir: File
        get() {
            if (mContext == null) {

                mContext = EditImageActivity.editImageActivity

            }

            val returnValue: File

            val storageDir = mContext!!.externalCacheDir

            returnValue = File(storageDir!!.absolutePath, "Fire Arrest")

            if (!returnValue.exists()) {
                returnValue.mkdir()
            }

            return returnValue
        }

    // Call this before the folder helpers so that appFilesDir uses this context rather than the
    // EditImageActivity fallback.
    fun setContexts(mContextt: Context) {
        mContext = mContextt
    }

    // Returns its argument unchanged. The parameter shadows the mContext field, which is neither
    // read nor changed here.
    fun getContexts(mContext: Context): Context {
        return mContext

    }

    // Offset of the default zone from UTC at this moment, in seconds, with daylight saving
    // included. A zone at UTC+05:30 gives 19800; zones west of UTC give negative values.
    val utcOffset: Int
        get() = TimeZone.getDefault().getOffset(Date().time) / 1000

    /**
     * Returns the number of days from the first to the second yyyy-MM-dd date.
     */
    fun getDifferenceDays(dateString1: String, dateString2: String): Long {
        // Parsing in UTC keeps every day exactly 24 hours long. In a local zone with a
        // daylight-saving change, a span could be one hour short, and the truncating conversion
        // below would then drop a whole day.
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getTimeZone("UTC")
        var diff: Long = 0
        try {

            val d1 = format.parse(dateString1)
            val d2 = format.parse(dateString2)

            diff = d2.time - d1.time

            // The conversion truncates toward zero. Two dates 30 days apart give 30, and swapping
            // them gives -30. If either string fails to parse, the exception is only logged and 0
            // is returned.
            diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return diff
    }

    /**
     * Formatting seconds to hh:mm:ss format
     */
    fun getTimeInHHMMSSFormat(seconds: Long): String {
        // Splits a second count into hours, minutes and seconds; each part is zero-padded to two
        // digits only when it has one digit.
        var secondsToDisplay = seconds
        var hours = "00"
        var min = "00"
        var sec = "00"

        secondsToDisplay = seconds

        // Worked example: 3725 s gives hours 3725/3600 = 1, minutes (3725 % 3600)/60 = 2 and
        // seconds 3725 % 60 = 5, so the result is "01:02:05". A value of 0 or any negative value
        // gives "00:00:00".
        hours = if (secondsToDisplay >= 3600) {
            "" + secondsToDisplay / (60 * 60)
        } else {
            "00"
        }

        min = if (secondsToDisplay >= 60) {
            "" + secondsToDisplay % (60 * 60) / 60
        } else {
            "00"
        }

        sec = if (secondsToDisplay > 0) {
            "" + secondsToDisplay % 60
        } else {
            "00"
        }

        // Padding adds one zero only to one-digit parts, so hours of 100 or more stay as they are:
        // 360000 s gives "100:00:00".
        if (hours.length == 1) {
            hours = "0$hours"
        }

        if (min.length == 1) {
            min = "0$min"
        }

        if (sec.length == 1) {
            sec = "0$sec"
        }


        val time = "$hours:$min:$sec"
        return time
    }

    /**
     * Check whether device is connected to the internet or not.
     */
    fun isOnline(context: Context, shouldShowMessage: Boolean): Boolean {
        // Returns true only when an active network exists and reports itself both available and
        // connected. Otherwise it returns false and, if asked, shows an alert with the app name
        // and the no-internet text.
        try {
            // get Connectivity Manager object to check connection
            val cm = context
                .getSystemService(
                    Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (cm.activeNetworkInfo != null
                && cm.activeNetworkInfo!!.isAvailable
                && cm.activeNetworkInfo!!.isConnected)
                return true

            if (shouldShowMessage) {
                val title = context.getString(R.string.app_name)
                val msg = context.resources.getString(
                    R.string.no_internet_alert)
                // showDialog builds the dialog without showing it, so show() is needed here.
                showDialog(context, title, msg).show()
            }

            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only when an exception was thrown above, for example when no ConnectivityManager
        // is returned; the method then reports offline.
        return false
    }

    /**
     * Converts bitmap to base64 string.
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        var base64Encoded = ""

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 has no effect. The NO_WRAP flag below keeps
        // the Base64 text on one line, unlike getBase64Image and bitMapToBase64, whose DEFAULT
        // flag inserts line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val imageInByte = stream.toByteArray()
        base64Encoded = Base64.encodeToString(imageInByte, Base64.NO_WRAP)

        return base64Encoded
    }

    /**
     * This methods checks if the permission has been granted.
     */
    fun checkPermission(context: Context): Boolean {

        // Returns true when running below Android 6.0 or when read access to external storage is
        // already granted. Otherwise it starts a permission request and returns false straight
        // away; the user's answer arrives later in the activity's onRequestPermissionsResult under
        // MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
        var permissionGranted = true

        // After android 6.0 we need the run time permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity; any other context makes this cast throw
                // ClassCastException. When the system advises showing a rationale, the request is
                // made only after the user taps the positive button, and cancelling the dialog
                // requests nothing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    val alertDialogBuilder = AlertDialog.Builder(context)
                    alertDialogBuilder.setCancelable(true)
                    alertDialogBuilder.setTitle("Permission necessary")
                    alertDialogBuilder
                        .setMessage("External storage permission is necessary")

                    alertDialogBuilder
                        .setPositiveButton(android.R.string.yes) { dialog, which ->
                            // Prompt the user once explanation has been shown
                            ActivityCompat.requestPermissions(context,
                                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
                        }

                    alertDialogBuilder.create().show()
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(context,
                        arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
                }

                // False means "not granted yet", even if the user grants access moments later, so
                // callers should retry once the permission result arrives.
                permissionGranted = false
            }
        }

        return permissionGranted
    }

    /**
     * Checking the valid email address
     */
    fun isValidEmail(text: String): Boolean {
        // A String argument resolves to this overload rather than the CharSequence one below. That
        // means the explicit empty check there does not run for String arguments.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    /**
     * Converting pixels to density pixels
     */
    fun convertPixelsToDp(context: Context, px: Float): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // densityDpi/160 is the number of pixels per dp. At 480 dpi the factor is 3, so 30 px
        // becomes 10 dp.
        val dp = px / (metrics.densityDpi / 160f)

        return dp
    }

    /**
     * Converting density pixels to pixels
     */
    fun convertDpToPixels(context: Context, dp: Float): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // This is the inverse of convertPixelsToDp: at 480 dpi, 10 dp becomes 30 px. At 160 dpi
        // both conversions return their input unchanged.
        val px = dp * (metrics.densityDpi / 160f)

        return px
    }

    /**
     * This is used to hide keyboard if open on form of activity
     */
    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity
            .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view in the activity has focus, since there is then no window token
        // to hide from.
        if (activity.currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * This is used to hide keyboard if open.
     */
    fun hideSoftKeyboard(view: View, activity: Activity) {
        val inputMethodManager = activity
            .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            // The guard looks at the activity's focus, but the keyboard is hidden using the token
            // of the view passed in. The view must therefore be attached to a window for the call
            // to act.
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * This is used to toggle soft key board
     */
    fun openSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity
            .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        // This toggles rather than opens: if the keyboard is already visible, the call can hide
        // it. currentFocus must be non-null, otherwise the !! throws NullPointerException.
        inputMethodManager?.toggleSoftInputFromWindow(
            activity.currentFocus!!.applicationWindowToken,
            InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Return byte array from bitmap
     */
    fun getByteArrayFromBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // Yields the same PNG bytes that bitmapToBase64 encodes and getBytesFromBitmap returns.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()

        return byteArray
    }

    /**
     * Resize the bitmap
     */
    fun getBitmapResized(path: String, targetWidth: Int,
                         targetHeight: Int): Bitmap? {
        // Decodes an image file to fit within targetWidth × targetHeight while keeping its aspect
        // ratio. The EXIF orientation is applied, and the image is scaled up when it is smaller
        // than the target. Any failure is caught, and whatever bitmap has been built so far is
        // returned, which is null if decoding itself failed.
        var bitmapResult: Bitmap? = null
        // -1 means no rotation. It stays -1 when the file has no orientation tag, has a normal or
        // mirrored orientation, or cannot be read by ExifInterface.
        var rotate = -1

        try {
            val ei = ExifInterface(path)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val bmOptions = BitmapFactory.Options()
            var photoWidth = 0
            var photoHeight = 0

            // Get the dimensions of the bitmap
            bmOptions.inJustDecodeBounds = true
            // Because inJustDecodeBounds is set, this call returns no bitmap; it only fills
            // outWidth and outHeight from the file header.
            BitmapFactory.decodeFile(path, bmOptions)

            // For 90° and 270° the stored width and height are swapped, so the size checks use the
            // dimensions the image will have once rotated.
            if (rotate == 90 || rotate == 270) {
                photoWidth = bmOptions.outHeight
                photoHeight = bmOptions.outWidth
            } else {
                photoWidth = bmOptions.outWidth
                photoHeight = bmOptions.outHeight
            }

            // Determine how much to scale down the image
            if (photoWidth > targetWidth || photoHeight > targetHeight) {
                val ratioW = photoWidth.toFloat() / targetWidth
                val ratioH = photoHeight.toFloat() / targetHeight
                // The larger ratio, truncated, becomes the sample size. For a 4000×3000 photo with
                // a 1000×1000 target the ratios are 4 and 3, giving 4 and a 1000×750 decode.
                // BitmapFactory rounds the sample size down to a power of two, so a ratio of 3
                // decodes at half size and the final scaling step does the rest.
                val sampleSize = Math.max(ratioW, ratioH).toInt()
                bmOptions.inJustDecodeBounds = false
                bmOptions.inSampleSize = sampleSize

                // Decode the image file into a Bitmap
                bitmapResult = BitmapFactory.decodeFile(path, bmOptions)
            } else { // choose the original
                // Images already within the target on both sides are decoded at full resolution
                // and enlarged later by the final scaling step.
                bitmapResult = BitmapFactory.decodeFile(path)
            }

            if (rotate > 0) {
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat())
                // Filtered rotation about the origin. createBitmap moves the result back into
                // positive coordinates, so a 1000×750 decode rotated 90° becomes 750×1000.
                bitmapResult = Bitmap.createBitmap(bitmapResult!!,
                    0, 0, bitmapResult.width, bitmapResult.height, matrix, true)
            }


            photoWidth = bitmapResult!!.width
            photoHeight = bitmapResult.height

            // A single factor, the larger of the two ratios, scales both sides, so the longer
            // relative side lands exactly on its target. For example, 500×400 with a 1000×1000
            // target gives a = 0.5 and a result of 1000×800; 2000×1500 gives a = 2 and 1000×750.
            if (photoWidth != targetWidth || photoHeight != targetHeight) {
                val a = Math.max(photoWidth.toFloat() / targetWidth, photoHeight.toFloat() / targetHeight)
                val newWidth = (photoWidth.toFloat() / a).toInt()
                val newHeight = (photoHeight.toFloat() / a).toInt()

                bitmapResult = Bitmap.createScaledBitmap(bitmapResult, newWidth, newHeight, true)
            }
        } catch (e: Exception) {
            // A null decode makes the !! above throw, which lands here and leaves bitmapResult
            // null.
            e.printStackTrace()
        }

        return bitmapResult
    }

    /**
     * Resize the bitmap
     */
    fun getBitmapRsz2(path: String, targetWidth: Int,
                      targetHeight: Int): Bitmap? {
        // Performs the same steps as getBitmapResized, line for line. A change made to one of the
        // two methods does not carry over to the other.
        var bitmapResult: Bitmap? = null
        var rotate = -1

        try {
            val ei = ExifInterface(path)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val bmOptions = BitmapFactory.Options()
            var photoWidth = 0
            var photoHeight = 0

            // Get the dimensions of the bitmap
            bmOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, bmOptions)

            if (rotate == 90 || rotate == 270) {
                photoWidth = bmOptions.outHeight
                photoHeight = bmOptions.outWidth
            } else {
                photoWidth = bmOptions.outWidth
                photoHeight = bmOptions.outHeight
            }

            // Determine how much to scale down the image
            if (photoWidth > targetWidth || photoHeight > targetHeight) {
                val ratioW = photoWidth.toFloat() / targetWidth
                val ratioH = photoHeight.toFloat() / targetHeight
                val sampleSize = Math.max(ratioW, ratioH).toInt()
                bmOptions.inJustDecodeBounds = false
                bmOptions.inSampleSize = sampleSize

                // Decode the image file into a Bitmap
                bitmapResult = BitmapFactory.decodeFile(path, bmOptions)
            } else { // choose the original
                bitmapResult = BitmapFactory.decodeFile(path)
            }

            if (rotate > 0) {
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat())
                bitmapResult = Bitmap.createBitmap(bitmapResult!!,
                    0, 0, bitmapResult.width, bitmapResult.height, matrix, true)
            }


            photoWidth = bitmapResult!!.width
            photoHeight = bitmapResult.height

            if (photoWidth != targetWidth || photoHeight != targetHeight) {
                val a = Math.max(photoWidth.toFloat() / targetWidth, photoHeight.toFloat() / targetHeight)
                val newWidth = (photoWidth.toFloat() / a).toInt()
                val newHeight = (photoHeight.toFloat() / a).toInt()

                bitmapResult = Bitmap.createScaledBitmap(bitmapResult, newWidth, newHeight, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmapResult
    }

    /**
     * Getting the bitmap from file path
     */
    fun getBitmap(path: String): Bitmap? {

        try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // decodeFile returns null, rather than throwing, for a missing or undecodable file, so
            // callers get null in both that case and the exception case.
            return BitmapFactory.decodeFile(path, options)
        } catch (e: Exception) {
            e.printStackTrace()

            return null
        }

    }

    /**
     * This method returns extension of the file
     */
    fun getFileExtension(name: String): String? {

        var returnValue: String? = null

        try {
            // The result keeps the dot and uses the last dot only: "photo.jpg" gives ".jpg" and
            // "a.tar.gz" gives ".gz". With no dot, lastIndexOf returns -1, substring throws, and
            // null is returned.
            returnValue = name.substring(
                name.lastIndexOf("."), name.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return returnValue
    }

    /**
     * This method returns the base 64 value of the given file path.
     */
    fun getBase64Image(path: String): String {
        var result: String? = ""
        var bm: Bitmap? = null

        // The file must decode; if decodeFile returns null, the !! on the next use throws
        // NullPointerException, which is not caught here.
        bm = BitmapFactory.decodeFile(path)

        val baos = ByteArrayOutputStream()
        bm!!.compress(Bitmap.CompressFormat.PNG, 100, baos) // bm is the bitmap object
        val byteArrayImage = baos.toByteArray()

        // DEFAULT inserts line breaks into the output, unlike the NO_WRAP encoding in
        // bitmapToBase64.
        result = Base64.encodeToString(byteArrayImage, Base64.DEFAULT)

        return result
    }

    /**
     * This will return age from given date of birth.
     */
    fun getAgeFromDob(dob: String): Int {
        // Returns the age in whole years for a dd/MM/yyyy birth date, or -1 when the text cannot
        // be parsed or the date lies in the future. The formatter is lenient, so out-of-range
        // fields such as a 13th month roll over into the next year instead of failing.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        var dateOfBirth: Date? = null
        val today = Calendar.getInstance()
        val dateOfBirthCalendar = Calendar.getInstance()

        try {
            dateOfBirth = sdf.parse(dob)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }

        if (dateOfBirth != null) {
            today.time = Date()
            dateOfBirthCalendar.time = dateOfBirth

            if (dateOfBirthCalendar.after(today)) {
                return -1
            }
        } else {
            return 0
        }

        // The year difference is reduced by one while this year's birthday is still ahead. A
        // 24-year difference with the birthday later in the year gives 23; on or after the
        // birthday it stays 24.
        var age = today.get(Calendar.YEAR) - dateOfBirthCalendar.get(Calendar.YEAR)

        // Compares month and day of month, so the same calendar date matches in every year.
        if (today.get(Calendar.MONTH) < dateOfBirthCalendar.get(Calendar.MONTH)
            || (today.get(Calendar.MONTH) == dateOfBirthCalendar.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dateOfBirthCalendar.get(Calendar.DAY_OF_MONTH))) {
            age--
        }

        return age
    }

    /**
     * This will create a & separated string from map.
     */
    fun createParamsString(parameters: Map<String, String>?): String {
        // Builds key=value pairs joined with '&' in the map's iteration order. A null or empty map
        // gives an empty string.
        var isFirst = true
        val result = StringBuilder()

        if (parameters != null) {
            for (key in parameters.keys) {
                if (!isFirst)
                    result.append('&')

                try {
                    result.append(key)
                    result.append('=')
                    // Only values are URL-encoded as UTF-8, and a space becomes '+'. Keys are
                    // appended as they are. For example, a="x y" and b="1&2" give "a=x+y&b=1%262".
                    result.append(URLEncoder.encode(parameters[key], "utf-8"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                isFirst = false
            }
        }

        return result.toString()
    }

    /**
     * Get random number between the provided range
     */
    fun getRandom(min: Int, max: Int): Int {
        // Both ends are inclusive: min 1 and max 6 return a value from 1 to 6. When max is less
        // than min the bound is not positive, and nextInt throws IllegalArgumentException.
        return min + Random().nextInt(max - min + 1)
    }

    /**
     * Open an activity to send mail.
     */
    fun sendMail(mContext: Context, mailId: String, subject: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that handle email. When none is
        // installed, a toast is shown instead of a crash.
        sendIntent.type = "message/rfc822"
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(mailId))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            mContext.startActivity(Intent.createChooser(sendIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(mContext, "There are no email clients installed",
                Toast.LENGTH_LONG).show()
        }
    }

    fun getTimeFormat12hr(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()
        // Only the hour and minute are replaced. The date, seconds and zone come from the current
        // time, and the output shows only hour, minute and marker, so 13 and 5 give "01:05 PM" in
        // an English default locale.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return SimpleDateFormat("hh:mm a").format(calendar.time)
    }

    fun getTimeFormat12hr(time: Long): String {
        // Formats epoch milliseconds in the default time zone and locale; the AM/PM text follows
        // the device locale.
        return SimpleDateFormat("hh:mm a").format(time)
    }

    fun getTimeFormat24hr(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Same as the 12-hour version but on a 24-hour clock, so 13 and 5 give "13:05".
        return SimpleDateFormat("HH:mm").format(calendar.time)
    }

    fun getTimeFormat24hr(time: Long): String {
        return SimpleDateFormat("HH:mm").format(time)
    }

    // Maps a URI to a file path. It handles document URIs from external storage, downloads and
    // media providers, then plain content and file URIs. It returns null for a non-primary storage
    // volume, a non-numeric download id, or any other scheme. A URI without a scheme makes
    // scheme!! throw.
    fun getFilePath(context: Context, uri: Uri): String? {

        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract
                .isDocumentUri(context, uri)) { // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg". An id with no colon leaves split[1] missing, and indexing it
                // throws.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    // The relative part is appended to the root external storage directory, giving
                    // the root followed by "/DCIM/a.jpg" for the example above.
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }

            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id already holds a file path, which is returned without its first four
                // characters.
                if (id.startsWith("raw:")) {
                    return id.substring(4)
                }
                // Only numeric ids can be appended to the public downloads URI. Any other id gives
                // null instead of a NumberFormatException.
                val numericId = id.toLongOrNull() ?: return null
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), numericId)

                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) { // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                // An id such as "image:42" selects the images table and queries for _id 42. A type
                // other than image, video or audio leaves contentUri null, and getDataColumn's
                // uri!! then throws.
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) { // MediaStore (and general)

            // Any other content URI is queried directly for its _data column.
            return getDataColumn(context, uri, null, null)

        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) { // File
            // For file URIs the path component is already the file path.
            return uri.path
        }
        return null
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                      selectionArgs: Array<String>?): String? {

        // Returns the _data column of the first matching row, or null when the query returns no
        // cursor or no rows. Exceptions from the provider, such as a missing column, are not
        // caught and reach the caller.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf<String>(column)

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs,
                null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)

                return cursor.getString(column_index)
            }
        } finally {
            // Runs on every path, including the early return with a value, so the cursor is always
            // closed after a query.
            cursor?.close()
        }

        return null
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        // Matches the authority exactly; a null authority, as on file URIs, gives false. The two
        // checks below work the same way.
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }


    // Builds a timestamped .mp4 path in a shared Pictures subfolder, creating the folder if
    // needed. It returns null for any type other than MEDIA_TYPE_VIDEO or when the folder cannot
    // be created. Only the path is built; no file is created.
    private fun getOutputMediaFile(type: Int): File? {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "MyCameraVideo")
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("MyCameraVideo", "Failed to create directory MyCameraVideo.")
                return null
            }
        }

        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        var mediaFile: File? = null
        // The name pattern VID_yyyyMMdd_HHmmss has one-second resolution, so two calls within the
        // same second produce the same path.
        if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = File(mediaStorageDir.path + File.separator
                + "VID_" + timeStamp + ".mp4")
        } else {
            return null
        }

        return mediaFile
    }

    fun getMediaPathFromUri(context: Context, uri: Uri, mediaType: Int): String? {
        // Resolves a URI to a media file path in two queries. The first reads an id from column 0
        // of the given URI; the second looks up that id's data column in the media table chosen by
        // mediaType. It falls back to uri.path when the first query gives nothing, returns "" when
        // the second finds no row, and returns null for an unknown mediaType.
        var contentResolver: ContentResolver? = null
        var cursor: Cursor?

        val id: String?    // 01

        contentResolver = context.contentResolver

        // The null projection returns every column, so the code relies on the id being in column
        // 0.
        cursor = contentResolver!!.query(uri, null, null, null, null)
        if (cursor == null) {
            return uri.path
        }
        if (cursor.getCount() == 0) {
            cursor.close()
            return uri.path
        } else {
            cursor.moveToFirst()
        }

        //get the id of the image selected by the user
        id = cursor.getString(0) // 02

        // The id is whatever follows the last colon: "image:57" gives "57". With no colon,
        // lastIndexOf returns -1, so idx2 is 0 and the whole string is used.
        val idx2 = id.lastIndexOf(":") + 1  // 03

        val actualId = id.substring(idx2)  // 04

        cursor.close()
        var path = ""

        if (mediaType == Utills.MEDIA_TYPE_IMAGE) {
            cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                BaseColumns._ID + " = ? ", arrayOf(actualId), null)  // 06

            // moveToFirst returns false on an empty result. The count check below keeps getString
            // from reading a row that doesn't exist.
            cursor!!.moveToFirst()

            if (cursor.count > 0) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor.close()
            return path
        } else if (mediaType == Utills.MEDIA_TYPE_AUDIO) {
            cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media.DATA),
                BaseColumns._ID + " = ? ", arrayOf(actualId), null)  // 06

            cursor!!.moveToFirst()

            if (cursor.count > 0) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor.close()
            return path
        } else if (mediaType == Utills.MEDIA_TYPE_VIDEO) {
            cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA),
                BaseColumns._ID + " = ? ", arrayOf(actualId), null)  // 06

            cursor!!.moveToFirst()

            if (cursor.count > 0) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor.close()
            return path
        } else if (mediaType == Utills.MEDIA_TYPE_FILE) {
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.Files.FileColumns.DATA),
                BaseColumns._ID + " = ? ", arrayOf(actualId), null)  // 06

            cursor!!.moveToFirst()

            if (cursor.count > 0) {
                // Video.Media.DATA and Files.FileColumns.DATA both name the same "_data" column,
                // so this index is correct for the files table too.
                val columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                path = cursor.getString(columnIndex)
            }
            cursor.close()
            return path
        }
        return null
    }

    // Validate Patterns
    fun validatePattern(_pattern: String, text: String): Boolean {
        // The regex is compiled on every call. matches() needs the whole text to match, not a
        // substring, and an invalid pattern throws PatternSyntaxException.
        val pattern = Pattern.compile(_pattern)
        return pattern.matcher(text).matches()
    }

    fun isValidEmail(target: CharSequence): Boolean {
        // Empty or null text returns false before the matcher runs.
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    // Returns the project folder under the company folder, creating it if it is missing. For
    // company 7 and project "P1" the path is the external cache, then "Fire Arrest/7/P1". mkdir's
    // result is ignored, so a failed creation still returns the File.
    fun getProjectFileDirectory(companyId: Long, projectName: String): File {
         val companyDirectory = getCompanyDirectory(companyId)
         var projectDirectory = File(companyDirectory, projectName);
             if (!projectDirectory.exists()) {
        projectDirectory.mkdir()
    }

    return projectDirectory;
    }

    // The company id's decimal text becomes the folder name under appFilesDir; appending "" only
    // forces String concatenation.
    private fun getCompanyDirectory(companyId: Long): File {
            val folderDirectory = appFilesDir
            var companyDirectory = File(folderDirectory, companyId.toString() + "");
            if (!companyDirectory.exists()) {
            companyDirectory.mkdir()
        }

        return companyDirectory;

    }

    // Fixed "Installation guide" folder next to the company folders in the app root.
    fun  getInstallationGuideDirectory(): File {
        var dir = File(appFilesDir,"Installation guide")
        if(!dir.exists()){
            dir.mkdir()
        }
        return dir
    }

    // The drawing name becomes a folder one level below the project. Each level is made with a
    // single-level mkdir once its parent already exists.
    fun getDrawingFileDirectory(companyId: Long,
                                projectName: String, drawingName: String)// Id as per name
    : File {
        val projectDirectory = getProjectFileDirectory(companyId, projectName)
        var drawingDirectory = File(projectDirectory, drawingName);
        if (!drawingDirectory.exists()) {
            drawingDirectory.mkdir()
        }

        return drawingDirectory;
    }

    // Point folder at the deepest level of the chain. One call creates every missing folder above
    // it in order.
    fun getPointFileDirectory(companyId: Long, projectName: String, drawingName: String, //Id as per name
                              pointName: String): File {
        val drawingDirectory = getDrawingFileDirectory(companyId, projectName, drawingName)
        var pointDirectory = File(drawingDirectory, pointName);
            if (!pointDirectory.exists()) {
            pointDirectory.mkdir()
        }

        return pointDirectory;
    }

    // Formats in the device's local zone, not UTC, so the same millis give different text on
    // devices set to different zones.
    fun getDateTimeStringServer(millis: Long): String {

        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // Formats the given millis in the local time zone.
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis

        return format1.format(cal.time)
    }

    // Date-only version of getDateTimeStringServer, also in the local zone.
    fun getDateStringServer(millis: Long): String {

        val format1 = SimpleDateFormat("yyyy-MM-dd")

        val cal = Calendar.getInstance()
        cal.timeInMillis = millis

        return format1.format(cal.time)
    }

    // The output zone and locale come from the formatter the caller passes in.
    fun getDateString(millis: Long, sdf: SimpleDateFormat): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis

        return sdf.format(cal.time)
    }

    // Splits minutes into zero-padded hours and minutes: 135 gives "02:15" and 6000 gives
    // "100:00", since "00" sets a minimum number of digits, not a maximum.
    fun getFormattedHours(minutes: Long): String {
        val hours = TimeUnit.MINUTES.toHours(minutes)
        val mins = minutes - hours * 60

        val formatter = DecimalFormat("00")

        return formatter.format(hours) + ":" + formatter.format(mins)
    }

    // Moves forward one day at a time until the calendar reaches Saturday and returns that instant
    // with the original time of day. A Saturday input is returned unchanged, and at most six steps
    // are taken.
    fun getLastDateOfWeek(millis: Long): Date {
        //Saturday
        val calendarEndOfWeek = Calendar.getInstance()
        calendarEndOfWeek.timeInMillis = millis


        calendarEndOfWeek.firstDayOfWeek = Calendar.SUNDAY
        while (calendarEndOfWeek.get(Calendar.DAY_OF_WEEK)!= Calendar.SATURDAY) {
            calendarEndOfWeek.add(Calendar.DAY_OF_WEEK, 1)
        }



        val endOfWeekDate = calendarEndOfWeek.time

        Log.e("LastDateOfWeek", endOfWeekDate.toString())
        return endOfWeekDate
    }

    // Opens a date picker and, when a date is chosen, writes it into textView as dd/MM/yyyy. Only
    // past dates can be chosen.
    fun setDateField(textView: TextView, context: Context) {


        val datePickerDialog = DatePickerDialog(context,
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val newDate = Calendar.getInstance()
                newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                newDate.set(Calendar.MONTH, monthOfYear)
                newDate.set(Calendar.YEAR, year)
                // The chosen day, month and year replace those of the current moment; the time of
                // day is not shown because the formatter omits it.
                textView.text = mDateFormatter.format(newDate.time)
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE
        ))
        val datePickerTemp = datePickerDialog.datePicker

        val c2 = Calendar.getInstance()
        // Taking 2000 ms off the current time caps the picker just before now, so today stays
        // selectable and every later day is blocked.
        datePickerTemp.maxDate = c2.timeInMillis - 2000

        datePickerDialog.show()
    }

    // Invalid Base64 throws IllegalArgumentException, which is logged and turned into null. Valid
    // Base64 that is not an image also returns null, because decodeByteArray returns null.
    fun base64ToBitMap(encodedString: String): Bitmap? {
        try {
            var bitmapByteArray = Base64.decode(encodedString, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(
                bitmapByteArray,
                0,
                bitmapByteArray.size
            )
        }catch (e: Exception){
            Log.e("exception",e.toString())
            return null
        }
    }

    // Shows a full-screen signature dialog. Tapping done puts the result of mSignature.save into
    // the ImageView with the given id inside view, then dismisses the dialog. The dialog's layout
    // must contain linearLayout and tv_done; view must contain an ImageView with that id,
    // otherwise the casts throw.
    fun showSignature(view: View,context: Context,id:Int) {
        val dialog = Dialog(context, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.signature_layout)
        val window = dialog.window
        // MATCH_PARENT on both sides makes the dialog fill the screen. With dimming off and a
        // transparent background, the activity behind stays visible without dimming.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        //for draw sign on screen

        var mSignature = Signature(context, null)
        // The signature view is added to this container with MATCH_PARENT on both sides, so it
        // fills all the space the layout gives it.
        val mLlSignLayout:LinearLayout = dialog.findViewById<View>(R.id.linearLayout) as LinearLayout
        mSignature.setBackgroundColor(Color.parseColor("#EAE8EB"))
        mLlSignLayout.addView(
            mSignature,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        );
        var  mSignatureChooseText = dialog.findViewById<View>(R.id.tv_done) as TextView;

        //exit dialog
        mSignatureChooseText!!.setOnClickListener {

            // The lookup runs at tap time, not when the dialog opens, so view must still contain
            // the ImageView when done is tapped.
            val sign = view.findViewById<View>(id) as ImageView
            sign.setImageBitmap(
                mSignature.save(mLlSignLayout, mLlSignLayout));

            dialog.dismiss()
        }
        dialog.show()
    }
    //this is use for convert bitmap to base64
    fun bitMapToBase64 (bitmap: Bitmap) : String?{
        // Like bitmapToBase64, but DEFAULT inserts line breaks and any exception gives null
        // instead of propagating.
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            var encoded =  Base64.encodeToString(byteArray, Base64.DEFAULT)
            return encoded
        }catch (e: Exception){
            Log.e("",e.toString())
            return null
        }

    }




    // Round-trips the object through a JSON string so it can be handled as a JsonObject. Only
    // values that Gson serializes as a JSON object fit; field names follow Gson's default naming.
    fun toJsonObject(args: Any): JsonObject {
        return Gson().fromJson(
            Gson().toJson(args), JsonObject::class.java)!!

    }

    //calculate real distance  between  two  Geo points
    fun distance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ):Double{

        // theta is the longitude difference in degrees. Worked example: two points on one
        // meridian, one degree of latitude apart, give cos(1°), then an arc of 1°, then 69.09.
        var theta = lon1 - lon2;
        // Spherical law of cosines. The angle in degrees times 69.09 gives statute miles, since
        // 69.09 miles is about one degree of arc. Rounding can push the value slightly above 1,
        // so it is capped at 1 before acos.
        var dist = Math.sin(deg2rad(lat1))
            .times(
                Math.sin(deg2rad(lat2)))
            .plus(
                Math.cos(
                    deg2rad(lat1))
                    .times(
                        Math.cos(
                            deg2rad(lat2))
                    )
                    .times(
                        Math.cos(
                            deg2rad(
                                theta
                            )
                        )
                    ));
        // Capping at 1 keeps acos defined for two identical points, which then give a distance of
        // exactly 0.
        dist=
            Math.acos(
                Math.min(dist, 1.0)
            );
        dist =
            rad2deg(
                dist
            );
        dist = dist * 69.09;

        return dist
    }
    fun deg2rad(deg:Double):Double {
        return deg * Math.PI / 180.0;
    }
     fun rad2deg( rad:Double ):Double {
        return rad * 180.0 / Math.PI;
    }


    // Single OK button that only dismisses. The dialog is returned unshown, as in isOnline, which
    // calls show() on it.
    fun showDialog(ctx: Context, title: String, msg: String): AlertDialog {

        return showDialog(ctx, title, msg,
            DialogInterface.OnClickListener { dialog:DialogInterface, _:Int ->
                     dialog.dismiss()
                           })
    }

    // Same as showDialog but with the centered, uppercase title layout of the full
    // showDialogCustom.
    fun showDialogCustom(ctx: Context, title: String, msg: String): AlertDialog {

        return showDialogCustom(ctx, title, msg,DialogInterface.OnClickListener { dialog:DialogInterface, _:Int ->
            dialog.dismiss()
        })
    }

    fun showDialog(
        ctx: Context,
        title: String,
        msg: String,
        listener: DialogInterface.OnClickListener
    ): AlertDialog {

        // No second button is added, since btn2 is null.
        return showDialog(ctx, title, msg, "OK", null, listener, null)
    }

    // General builder: not cancelable, so the back button and outside taps do not close it and a
    // button must be pressed. A negative button is added only when btn2 is non-null. The dialog is
    // returned without being shown.
    fun showDialog(
        ctx: Context,
        title: String,
        msg: String,
        btn1: String,
        btn2: String?,
        listener1: DialogInterface.OnClickListener,
        listener2: DialogInterface.OnClickListener?,
    ): AlertDialog {

        var dialog:AlertDialog?=null
        val builder = AlertDialog.Builder(ctx).also {

            it.setTitle(title)

            it.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btn1,listener1)

            // When btn2 is non-null, listener2 may still be null; the button is then shown and
            // simply closes the dialog.
            btn2?.let {optional_button->
                it.setNegativeButton(optional_button, listener2)  }

        }
        dialog = builder.create()
        if(dialog.isShowing)
        dialog.dismiss()
        return dialog
    }

    fun showDialogCustom(
        ctx: Context,
        title: String,
        msg: String,
        listener: DialogInterface.OnClickListener
    ): AlertDialog {

        // OK-only variant of the custom-title dialog.
        return showDialogCustom(ctx, title, msg, "OK", null, listener, null)
    }

    // Like the general showDialog, but the title and message are centered TextViews and the dialog
    // is cancelable, so back or an outside tap closes it without calling any listener.
    fun showDialogCustom(
        ctx: Context,
        title: String,
        msg: String,
        btn1: String,
        btn2: String?,
        listener1: DialogInterface.OnClickListener,
        listener2: DialogInterface.OnClickListener?,
    ): AlertDialog {

        var dialog:AlertDialog?=null
        val builder = AlertDialog.Builder(ctx).also {

            val titleText = TextView(ctx)
            // Kotlin's uppercase() applies locale-independent rules, so the title looks the same
            // on every device language.
            titleText.text = title.uppercase()
            titleText.gravity = Gravity.CENTER_HORIZONTAL
            // setTextSize with a float is in sp, so the text follows the user's font scale; the
            // padding of 10 is in raw pixels.
            titleText.textSize = 18f
            titleText.setPadding(10,10,10,10)
            it.setCustomTitle(titleText)

            val messageText = TextView(ctx)
            messageText.text = msg
            messageText.setPadding(10,10,10,10)
            messageText.textSize = 16f
            messageText.gravity = Gravity.CENTER_HORIZONTAL
            it.setView(messageText)

            it.setCancelable(true)
                .setPositiveButton(btn1,listener1)

            btn2?.let {optional_button->
                it.setNegativeButton(optional_button, listener2)  }

        }

        dialog = builder.create()
        if(dialog.isShowing)
        dialog.dismiss()
        return dialog
    }

    // Same layout as showDialogCustom, but not cancelable, and listener2 is required even though
    // btn2 may be null.
    fun showNotificationDialog(
        ctx: Context,
        title: String,
        msg: String,
        btn1: String,
        btn2: String?,
        listener1: DialogInterface.OnClickListener,
        listener2: DialogInterface.OnClickListener,
    ): AlertDialog {

        var dialog:AlertDialog?=null
        val builder = AlertDialog.Builder(ctx).also {

            val titleText = TextView(ctx)
            titleText.text = title.uppercase()
            titleText.gravity = Gravity.CENTER_HORIZONTAL
            titleText.textSize = 18f
            titleText.setPadding(10,10,10,10)
            it.setCustomTitle(titleText)

            val messageText = TextView(ctx)
            messageText.text = msg
            messageText.setPadding(10,10,10,10)
            messageText.textSize = 16f
            messageText.gravity = Gravity.CENTER_HORIZONTAL
            it.setView(messageText)

            it.setCancelable(false)
                .setPositiveButton(btn1,listener1)

            btn2?.let {optional_button->
                it.setNegativeButton(optional_button, listener2)  }

        }

        dialog = builder.create()
        if(dialog.isShowing)
            dialog.dismiss()
        return dialog
    }

    // Three-button variant: a neutral button is added only when btn3 is non-null. Unlike the other
    // builders, this dialog is cancelable with a standard title and message.
    fun showDialog(
        ctx: Context,
        title: String,
        msg: String,
        btn1: String,
        btn2: String?,
        btn3: String?,
        listener1: DialogInterface.OnClickListener,
        listener2: DialogInterface.OnClickListener,
        listener3: DialogInterface.OnClickListener,
    ): AlertDialog {

        var dialog:AlertDialog?=null
        val builder = AlertDialog.Builder(ctx).also {

            it.setTitle(title)

            it.setMessage(msg)
                .setCancelable(true)
                .setPositiveButton(btn1,listener1)

            btn2?.let {optional_button->
                it.setNegativeButton(optional_button, listener2)  }

            btn3?.let {optional_button->
                it.setNeutralButton(optional_button, listener3)  }
        }

        dialog = builder.create()
        return dialog
    }

    // Path of the saved image for a drawing. The project and drawing folder names combine the Args
    // prefixes with the model's ids, and the file is named after drawingName with ".jpg". The same
    // model always maps to the same file, so a later save replaces the earlier one.
    fun getOutputMediaFile(mDocumentModel: DrawingModel, companyId: Long): File {
        val mediaStorageDir = Utills.getDrawingFileDirectory(
            companyId,
            Args.project + mDocumentModel.projectId,
            Args.drawing + mDocumentModel.drawingId
        )

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format( Date());
        return File(mediaStorageDir.path + File.separator + mDocumentModel.drawingName + ".jpg")
    }

    // Writes text onto a mutable ARGB_8888 copy of bm and returns a scaled copy. The caller's
    // bitmap is neither changed nor recycled; only the internal copy is recycled.
    fun getResizedBitmap(text: String, bm: Bitmap, newWidth: Int, newHeight: Int, currentZoom:Float): Bitmap {
        var bm = bm

        // convert bitmap to mutable bitmap
        bm = bm.copy(Bitmap.Config.ARGB_8888, true)
        // Set Text On Image
        val canvas = Canvas(bm)


        val paint = Paint()


        paint.setColor(Color.BLACK);
        if(currentZoom<2)
            // Above zoom 2 the text gets smaller: a 64 px high pin uses 16 px text below zoom 2
            // and about 14.2 px from zoom 2 on.
            paint.textSize = (bm.getHeight() / 4).toFloat()
            else paint.textSize = (bm.getHeight() / 4.5).toFloat()


        Log.e("pin logic ","text size "+paint.textSize+", position x "+
                (bm.getWidth() / 16 * 5).toFloat()+
                " position y "+(bm.getHeight() / 16 * 6.5).toFloat())
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        // The x position uses integer division before multiplying, the y position a double after
        // it. A 64×64 bitmap draws at x = 4 × 5 = 20 and y = 4 × 6.5 = 26.
        canvas.drawText(text, (bm.getWidth() / 16 * 5).toFloat(),
            (bm.getHeight() / 16 * 6.5).toFloat(),
            paint)
        var width: Int = bm.width
        var height: Int = bm.height
        Log.e("pin logic pin width",width.toString())
        Log.e("pin logic pin height",height.toString())

        // calculate the scale
        val scaleWidth: Float = newWidth.toFloat() / width


        // The vertical factor is the horizontal one times 1.15, so newHeight feeds only the log
        // line below. For a 64×64 bitmap and newWidth 32, the factors are 0.5 and 0.575, giving
        // about 32×37.
        val scaleHeight: Float = scaleWidth * 1.15F
        Log.e("pin logic pin scaled width",scaleWidth.toString())
        Log.e("pin logic pin scaled height",((newHeight.toFloat() / height)).toString())

        // createa matrix for the manipulation
        val matrix = Matrix()
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight)

        // recreate the new Bitmap and set it back
        var resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)

        // The mutable copy is no longer needed once createBitmap has produced the scaled bitmap,
        // so recycling it here frees its pixels early.
        bm.recycle()

        return resizedBitmap
    }
    // Returns the same PNG bytes as getByteArrayFromBitmap.
    fun getBytesFromBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }


    // Rasterizes a drawable resource at its intrinsic size. Below Lollipop, the drawable is
    // wrapped and mutated before drawing.
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        var drawable = ContextCompat.getDrawable(context, drawableId)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable!!).mutate()
        }

        // The drawable must have an intrinsic size. Shapes or colors that report -1 make
        // createBitmap throw IllegalArgumentException, and a missing resource makes the !! throw.
        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }





    // True when any top-level fragment of the activity is a DialogFragment, whether or not its
    // dialog is visible. Dialogs added through child fragment managers are not found.
    fun hasOpenedDialogs(activity: FragmentActivity): Boolean {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val activeFragments: List<Fragment> = fragmentManager.fragments
        for (fragment in activeFragments) {
            if (fragment is DialogFragment) {
                return true
            }
        }
        return false
    }


    // Substring test against ConstantVariablesStatic.LIVE, so the marker may appear anywhere in
    // the id.
    fun isLivePin(pinId: String): Boolean {
        if(pinId.contains(ConstantVariablesStatic.LIVE))
        { return true
        }
        return false
    }

    // Copies the whole source into destFile, creating missing parent folders first. Opening a
    // FileOutputStream truncates an existing destination, so older contents are replaced. Both
    // channels are closed even if the transfer throws, and the IOException then reaches the
    // caller.
    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        if (!destFile.parentFile!!.exists())
            destFile.parentFile!!.mkdirs()


        if (!destFile.exists()) {
            destFile.createNewFile()
        }
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            destination!!.transferFrom(source, 0, source!!.size())
        } finally {
            source?.close()
            destination?.close()
        }
    }

    // Adds the default zone's offset at that instant, daylight saving included. In a UTC+02:00
    // zone, 7,200,000 ms is added, so the value read as UTC shows local wall-clock time.
    fun toUTC(timestamp: Long): Long {
        var currentTZ = Calendar.getInstance()

        return timestamp + currentTZ.timeZone.getOffset(timestamp)

    }

    // Adds the raw offset only, ignoring daylight saving. During summer time its result can
    // therefore differ by an hour from toUTC applied to the current time.
    fun getGMTTime(): Long {
        val cal = Calendar.getInstance()
        return cal.timeInMillis + cal.timeZone.rawOffset
    }
    // Everything after the last '/': "a/b/file.png" gives "file.png". Text without a slash is
    // returned whole, and any query part after the name is kept.
    fun extractFileNameFromURL(url: String): String {
        return url.substring(url.lastIndexOf('/') + 1)
    }
}
