/*
 * Lets the user drag one pin across a zoomable drawing and save its new position. The drawing
 * comes from a cached file when one exists; otherwise it is downloaded, cached and scaled to the
 * drawing's resolution. pinPositionX and pinPositionY hold the pin tip in source-image pixels and
 * are shared by the touch handler, the view's state listener and the Done handler. On Done, a
 * background task writes those coordinates to the pin, saves it, adds an audit entry when the
 * position changed, and returns the point to the caller. initPins must run before any pin
 * placement, because every offset uses pinComplete's size.
 */
package com.galtavio.drawing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galtavio.GaltaVioApplication
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.audit.AuditDto
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityPinMoveBinding
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import java.io.FileOutputStream
import java.util.UUID

class PinMoveActivity : BaseActivity() {
    lateinit var binding: ActivityPinMoveBinding
    lateinit var drawingModel: DrawingModel
    lateinit var operativeDto: OperativeDto
    /**
     * Only its width and height are read here: they shift the pin view so the bitmap's bottom
     * centre sits on the target point.
     */
    lateinit var pinComplete: Bitmap
    lateinit var pinInComplete: Bitmap
    /**
     * Source-image coordinates of the pin tip. They start from the pin's saved values, are updated
     * after each touch event and are written back to the pin on Done.
     */
    var pinPositionX: Float = 0f
    var pinPositionY: Float = 0f
    /**
     * Replaced each time pinLiveData emits (see setData), so Done saves the latest copy of the pin
     * with the position taken from pinPositionX/Y.
     */
    var pinModel = MutableLiveData<PinModel>()
    /**
     * Snapshot taken before any move. On Done it decides whether an audit is written and supplies
     * the "from" values in the audit text.
     */
    lateinit var oldPinModel: PinModel
    /**
     * True from the start of a touch until its ACTION_UP.
     */
    var isPinMoving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_move)
        val extra = intent.extras
        // The PinModel extra is required, and its coordinate strings must parse as floats, or the
        // next two lines throw.
        setData(extra!!.getSerializable(PinModel::class.java.simpleName) as PinModel)
        pinPositionX = pinModel.value?.coordinateX!!.toFloat()
        pinPositionY = pinModel.value?.coordinateY!!.toFloat()
        oldPinModel = PinModel(pinModel.value!!)
        // The operative is read from preferences as JSON; its companyId is part of the cached
        // drawing file lookup.
        operativeDto = Gson().fromJson<OperativeDto>(
            Prefs.getString(
                applicationContext,
                OperativeDto::class.java.simpleName
            ), OperativeDto::class.java
        )
        // Must precede initTouch and the placement code below, since both read pinComplete's
        // dimensions.
        initPins()
        drawingModel =
            intent?.extras?.getSerializable(DrawingModel::class.java.simpleName) as DrawingModel
        // Whether the cached file exists picks the path: download and cache it, or decode it
        // directly.
        if (!Utills.getOutputMediaFile(
                drawingModel,
                operativeDto.companyId!!
            )!!.exists()
        ) {
            // The download lands in imvTest first; the loaded bitmap is then handed on to
            // imvDrawing.
            uniImageLoader?.displayImage(
                drawingModel.documentURL,
                binding.imvTest,
                object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String, view: View) {
                        progressBar.visibility = View.VISIBLE
                    }

                    override fun onLoadingFailed(
                        imageUri: String,
                        view: View,
                        failReason: FailReason
                    ) {
                        progressBar.visibility = View.GONE
                    }

                    override fun onLoadingComplete(
                        imageUri: String,
                        view: View,
                        loadedImage: Bitmap
                    ) {
                        // The view maps source points only once it is ready, so the pin is placed
                        // then, with its tip on the point as in the decode branch.
                        binding.imvDrawing.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
                            override fun onReady() {
                                val imageCenterSrc = binding.imvDrawing.sourceToViewCoord(pinPositionX, pinPositionY)!!
                                binding.imvPin.x = imageCenterSrc.x - pinComplete.width / 2
                                binding.imvPin.y = imageCenterSrc.y - pinComplete.height
                                binding.imvPin.visibility = View.VISIBLE
                            }
                        })
                        // The bitmap is scaled to drawingResolution in "WIDTHxHEIGHT" form, so
                        // "2480x3508" gives 2480 by 3508 pixels. Stored pin coordinates therefore
                        // refer to that pixel grid, whatever size the download had.
                        binding.imvDrawing.setImage(
                            ImageSource.bitmap(
                                Bitmap.createScaledBitmap(
                                    loadedImage,
                                    drawingModel.drawingResolution!!.split("x")[0].toInt(),
                                    drawingModel.drawingResolution!!.split("x")[1].toInt(),
                                    true
                                )
                            )
                        )
                        // The unscaled download is written to the cache file, so the next opening
                        // of this drawing takes the decode branch.
                        val fos =
                            FileOutputStream(
                                Utills.getOutputMediaFile(
                                    drawingModel,
                                    operativeDto.companyId!!
                                )
                            )
                        fos.use { it.write(Utills.getBytesFromBitmap(loadedImage)) }
                        progressBar.visibility = View.GONE
                    }

                    override fun onLoadingCancelled(imageUri: String, view: View) {
                        progressBar.visibility = View.GONE
                    }
                })
        } else {
            // Cached path: the file is decoded and scaled to the same resolution as in the
            // download branch.
            val loadedImage =
                BitmapFactory.decodeFile(
                    Utills.getOutputMediaFile(drawingModel, operativeDto.companyId!!)!!.path
                )
            binding.imvDrawing.setImage(
                ImageSource.bitmap(
                    Bitmap.createScaledBitmap(
                        loadedImage,
                        drawingModel.drawingResolution!!.split("x")[0].toInt(),
                        drawingModel.drawingResolution!!.split("x")[1].toInt(),
                        false
                    )
                )
            )

            val imageCenterSrcc = PointF()
            imageCenterSrcc.set(pinPositionX, pinPositionY)
            // The progress indicator stays up through the zoom in and back out and is hidden by
            // resetImage.
            showProgress()
            // Every 500 ms the drawing view is checked; once it is ready, the pin is placed and the
            // zoom runs. Until then the check is repeated.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (binding.imvDrawing.isReady) {
                        runOnUiThread {
                            binding.imvPin.x = imageCenterSrcc.x - pinComplete.width / 2
                            binding.imvPin.y = imageCenterSrcc.y - pinComplete.height
                            binding.imvPin.visibility = View.VISIBLE
                            // Zooms to 1.5 centred on the pin; resetImage zooms back to 1 about
                            // 500 ms later. While scale and centre change, the state listener set
                            // in initTouch moves the pin to its source point again.
                            binding.imvDrawing.animateScaleAndCenter(1.5f, imageCenterSrcc)!!.withDuration(500)
                                .start()
                            resetImage(imageCenterSrcc)
                        }
                    } else if (!isDestroyed) {
                        // Polling stops once the activity is destroyed, so nothing is posted after
                        // it has finished.
                        handler.postDelayed(this, 500)
                    }
                }
            }, 500)
        }

        binding.tvDone.setOnClickListener {
            // Database writes run off the main thread; the result and finish go back to it through
            // runOnUiThread.
            AsyncTask.execute {
                // Coordinates are stored as strings; for example, 512.25f becomes "512.25".
                pinModel.value?.coordinateX = pinPositionX.toString()
                pinModel.value?.coordinateY = pinPositionY.toString()
                // Flags the pin as changed locally.
                pinModel.value?.setIsSync(false)
                // A fresh identifier is given on every save.
                pinModel.value?.pinIdentifier = UUID.randomUUID().toString()
                if (pinModel.value?.pinIdentifier == null)
                    pinModel.value?.pinIdentifier = UUID.randomUUID().toString()
                if (pinModel.value?.pinIdentifier == null)
                    pinModel.value?.pinIdentifier = UUID.randomUUID().toString()
                Log.d(
                    "pinModelDetails", "Old :- ${Gson().toJson(oldPinModel)} \n" +
                            "New Save  ${Gson().toJson(pinModel.value)}"
                )
                AppDatabase(GaltaVioApplication.applicationContext()).addPinDao().savePin(
                    pinModel.value!!
                )
                // An audit is written only when the string form of either coordinate differs from
                // the snapshot.
                if (oldPinModel.coordinateX != pinModel.value?.coordinateX || oldPinModel.coordinateY != pinModel.value?.coordinateY) {
                    // The id returned for the parent audit is passed as the last argument of the
                    // child AuditDto, linking the two records.
                    val audit = AppDatabase(GaltaVioApplication.applicationContext()).auditDao()
                        .insertParentAudit(
                            AuditParentDto(
                                0L,
                                3,
                                0L,
                                pinModel.value?.pinId!!,
                                false
                            )
                        )
                    AppDatabase(GaltaVioApplication.applicationContext()).auditDao()
                        .insertAudit(
                            AuditDto(
                                0L,
                                1,
                                0L,
                                2,
                                "moved Pin : ${pinModel.value?.pinName} from x= ${oldPinModel.coordinateX} y=${oldPinModel.coordinateY}" +
                                        " to x= ${pinModel.value?.coordinateX} y=${pinModel.value?.coordinateY} (drawing : '${drawingModel.drawingName}' project : '${
                                            AppDatabase(
                                                GaltaVioApplication.applicationContext()
                                            )
                                                .addPinDao().getProjectName(drawingModel.projectId!!)
                                        }')",
                                audit
                            )
                        )
                }
                // The caller receives the new source point as a PointF, under the PinModel
                // simple-name key with result code 2001.
                runOnUiThread {
                    val src = PointF()
                    src.set(pinPositionX, pinPositionY)
                    val intent = Intent()
                    intent.putExtra(PinModel::class.java.simpleName, src)
                    setResult(
                        2001,
                        intent
                    )
                    finish()
                }
            }
        }
        initTouch()
    }

    private fun setData(pinmodel: PinModel) {
        // Subscribes by the pin's localId; pinLiveData, observed below, then feeds later copies of
        // the pin into pinModel.
        setObservers(pinmodel.localId, PinMoveActivity::class.java.simpleName)
        pinModel.value = pinmodel

        pinLiveData.observe(this, Observer {
            run {
                pinModel.value = it
            }
        })
    }

    var _xDelta = 0
    var _yDelta = 0
    /**
     * Runs 500 ms after the zoom-in is started: it zooms back to scale 1 on the same point and
     * hides the progress indicator that was shown before polling.
     */
    fun resetImage(imageCenterSrcc: PointF) {
        Handler().postDelayed({
            runOnUiThread {
                binding.imvDrawing.animateScaleAndCenter(1f, imageCenterSrcc)!!.withDuration(100)
                    .start()
                hideProgress()
            }
        }, 500)
    }

    /**
     * Draws the pin's name and completion state into its image, then wires dragging and the
     * listener that keeps the pin attached to the drawing.
     */
    fun initTouch() {
        binding.imvPin.setImageBitmap(
            Utills.drawTextToBitmap(
                this@PinMoveActivity,
                pinModel.value?.pinName!!,
                pinModel.value?.isPinComplete!!
            )
        )

        // Drags the pin by changing its RelativeLayout margins; after every event, the tip is
        // converted back to source coordinates.
        binding.imvPin.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                isPinMoving = true
                val X = event?.rawX
                val Y = event?.rawY

                when (event?.action?.and(MotionEvent.ACTION_MASK)) {
                    // Records the finger's offset from the current margins. For example, rawX 300
                    // with leftMargin 250 gives _xDelta 50.
                    MotionEvent.ACTION_DOWN -> {
                        val lParams: RelativeLayout.LayoutParams =
                            view?.layoutParams as RelativeLayout.LayoutParams
                        _xDelta = X?.minus(lParams.leftMargin)?.toInt() ?: 0
                        _yDelta = Y?.minus(lParams.topMargin)?.toInt() ?: 0
                    }
                    MotionEvent.ACTION_UP -> {
                        isPinMoving = false
                        // A pin dropped outside the drawing snaps back to its saved position
                        if (binding.imvPin.x < 0 || binding.imvPin.y < 0 || binding.imvPin.x + 78 > binding.imvDrawing.width || binding.imvPin.y + 78 > binding.imvDrawing.height) {
                            // Discards the drag: the position reverts to the pin's saved
                            // coordinates and is mapped back into view space.
                            pinPositionX = pinModel.value?.coordinateX!!.toFloat()
                            pinPositionY = pinModel.value?.coordinateY!!.toFloat()
                            val imageCenterSrc =
                                binding.imvDrawing.sourceToViewCoord(pinPositionX, pinPositionY)!!
                            binding.imvPin.x = imageCenterSrc.x - pinComplete.width / 2
                            binding.imvPin.y = imageCenterSrc.y - pinComplete.height
                            // Resets the zoom to 1, centred on the restored point.
                            binding.imvDrawing.animateScaleAndCenter(1f, PointF(pinPositionX, pinPositionY))!!
                                .withDuration(100)
                                .start()
                            return true
                        } else {
                            return true
                        }
                    }
                    // The margins follow the finger minus the stored offset. With _xDelta 50, rawX
                    // 420 gives leftMargin 370, so the pin does not jump under the finger.
                    MotionEvent.ACTION_MOVE -> {
                        run {
                            val lParams: RelativeLayout.LayoutParams? =
                                view?.layoutParams as RelativeLayout.LayoutParams
                            lParams?.leftMargin = X?.minus(_xDelta)?.toInt() ?: 0
                            lParams?.topMargin = Y?.minus(_yDelta)?.toInt() ?: 0
                            lParams!!.rightMargin = -250
                            lParams.bottomMargin = -250
                            view?.layoutParams = lParams
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {

                    }
                    MotionEvent.ACTION_POINTER_UP -> {

                    }
                }
                Log.d("pin position", "${binding.imvPin.x} , ${binding.imvPin.y}")
                // The pin's bottom centre is mapped to source pixels. Before the image is ready,
                // the mapping returns null and the position is left unchanged.
                val pinCenter = binding.imvDrawing.viewToSourceCoord(
                    binding.imvPin.x + pinComplete.width / 2,
                    binding.imvPin.y + pinComplete.height
                ) ?: return true
                pinPositionX = pinCenter.x
                pinPositionY = pinCenter.y
                binding.imvDrawing.invalidate()
                return true
            }
        })

        binding.imvDrawing.setOnStateChangedListener(object :
            SubsamplingScaleImageView.OnStateChangedListener {
            // Keeps the pin on its source point while the drawing pans, by recomputing its view
            // position from pinPositionX/Y.
            override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                val centerSrcc =
                    binding.imvDrawing.sourceToViewCoord(pinPositionX, pinPositionY)!!
                binding.imvPin.x = centerSrcc.x - pinComplete.width / 2
                binding.imvPin.y = centerSrcc.y - pinComplete.height
            }

            // Does the same on zoom, since one source point maps to a different view position at
            // each scale.
            override fun onScaleChanged(newScale: Float, origin: Int) {
                val centerSrcc =
                    binding.imvDrawing.sourceToViewCoord(pinPositionX, pinPositionY)!!
                binding.imvPin.x = centerSrcc.x - pinComplete.width / 2
                binding.imvPin.y = centerSrcc.y - pinComplete.height
            }
        })
    }

    /**
     * Decodes both pin drawables once; pinComplete's size serves as the placement offset
     * throughout.
     */
    private fun initPins() {
        pinComplete = BitmapFactory.decodeResource(resources, R.drawable.map_pin_green)
        pinInComplete = BitmapFactory.decodeResource(resources, R.drawable.map_pin)
    }
}
