/*
 * Shows a drawing image with its pins, lets the operative open screens to add, move, edit and list
 * pins, and drives syncing of the drawing's data with the server. onCreate takes the DrawingModel
 * from the intent and swaps it for the stored database row. It then builds the sync repositories,
 * draws the image from a local cache file or a download, and overlays pins read through
 * DrawingViewModel. LiveData observers on the model, the server JSON and error messages start
 * syncs, store the app config and report errors. A main-thread poll and the ISyncCallback methods
 * recolor the floating sync button and reload pins. Child screens return through onActivityResult
 * by request code, and the fab sync button and onActivityResult set the IS_SYNC preference before
 * calling startSync and skip the call while it is already set.
 */
package com.galtavio.drawing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.airbnb.lottie.LottieAnimationView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.galtavio.R
import com.galtavio.add_pin.AddPinActivity
import com.galtavio.add_pin.pin_list.PinListActivity
import com.galtavio.audit.AuditActivity
import com.galtavio.base.BaseActivity
import com.galtavio.client_list.ISyncCallback
import com.galtavio.constants.ApiUtils
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ListInstallationGuide
import com.galtavio.database.pin.PinModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityDrawingBinding
import com.galtavio.drawing.installation_guide.InstallationGuideActivity
import com.galtavio.drawing.installation_guide.LoadInstallationGuideActivity
import com.galtavio.dto.AppConfigDto
import com.galtavio.photos.ViewPhotosActivity
import com.galtavio.receivers.StatusCheckReceiver
import com.galtavio.sync.PhotoSyncRepository
import com.galtavio.sync.SyncRepository
import com.galtavio.tutorial.TutorialActivity
import com.galtavio.util.Args
import com.galtavio.util.CallbackAlertDialog
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.SimpleAlertDialog
import com.galtavio.util.Utills
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import java.io.FileOutputStream
import java.util.Random

/**
 * Passed as `this` to both SyncRepository and PhotoSyncRepository in onCreate, so onDataSync,
 * appConfing and onSuccess are how this screen hears about sync progress.
 */
class DrawingActivity : BaseActivity(), ISyncCallback {
    lateinit var binding: ActivityDrawingBinding
    lateinit var drawingViewModel: DrawingViewModel
    /**
     * Holds the poll loop started by checkIsSyncComplete; onDestroy clears and nulls it, which
     * also stops the loop from reposting itself.
     */
    private var syncHandler: Handler? = null

    /**
     * Pins currently drawn, kept index-aligned with pointF: pointF[i] is the source coordinate of
     * pins[i].
     */
    var pins = ArrayList<PinModel>()
    /**
     * Marker bitmaps, density-scaled once in initPins; getPinWidth and getPinHeight report their
     * scaled size.
     */
    lateinit var pinComplete: Bitmap
    lateinit var pinInComplete: Bitmap
    lateinit var operativeDto: OperativeDto
    lateinit var syncRepository: SyncRepository
    lateinit var photoSyncRepository: PhotoSyncRepository

    lateinit var dialog: Dialog
    /**
     * Rebuilt from scratch by addAllPins on each reload, so it never carries points from an
     * earlier pin list.
     */
    var pointF: ArrayList<PointF> = arrayListOf()
    /**
     * Gates onSuccess: the progress dialog's bar and texts are updated only while this is true.
     */
    var isComplete = false
    lateinit var pb_progress: ProgressBar
    lateinit var animator: LottieAnimationView
    lateinit var tv_percentage: TextView
    lateinit var tvApiCount: TextView
    /**
     * Written into the progress dialog's percentage text when showDialog opens it.
     */
    var status = 0
    /**
     * Snapshot of drawingViewModel.apiCount taken in showDialog, used by onSuccess as the 100%
     * baseline.
     */
    var totalApiCount: Long = 0
    /**
     * Registered in initReceiver and unregistered in onPause through LocalBroadcastManager, for
     * STATUS_CHECK_RECEIVER broadcasts.
     */
    private val receiver = StatusCheckReceiver()
    /**
     * Created on the thread that builds the activity (the main thread), so SyncRunnable posted
     * from onDataSync runs there.
     */
    var handler: Handler = Handler()
    /**
     * Sync callback: first calls updateSync(false, drawingId) off the main thread, then continues
     * only when the repository reports isSyncAllNext.
     */
    override fun onDataSync() {
        AsyncTask.execute {
            drawingViewModel.updateSync(false, drawingViewModel.mDrawingModel.value?.drawingId!!)
        }
        // Without isSyncAllNext only the updateSync call above happens; no pin reload or
        // SyncRunnable is posted.
        if (!syncRepository.isSyncAllNext) return
        Log.d("un-sync data",drawingViewModel.unSyncDataCount.toString())
        // AsyncTask.execute uses the serial executor, so this project-status update runs after the
        // updateSync task queued above.
        AsyncTask.execute {
            drawingViewModel.updateProjectSyncStatus()
        }
        // Sync callbacks may arrive off the main thread, and loadPins touches views, so it is
        // marshalled here.
        runOnUiThread {
            loadPins()
        }
        // Hands further work to SyncRunnable on the main-thread handler.
        handler.post(SyncRunnable(this))
    }

    /**
     * Stores the config under the AppConfigDto simple name, the key the fab sync click and
     * onActivityResult read for their version check.
     */
    override fun appConfing(appConfigDto: AppConfigDto) {
        Prefs.putObjectIntoPref(this, appConfigDto, AppConfigDto::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawing)
        Utills.setContexts(this)
        // Marker bitmaps are scaled before anything can draw pins.
        initPins()
        // The view model must exist before mDrawingModel is written below.
        initViewModel()
        // The operative is read back from the JSON string kept in preferences; SyncRepository and
        // the image cache path both need it.
        operativeDto = Gson().fromJson(
            Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
            OperativeDto::class.java
        )
        syncRepository = SyncRepository(
            this,
            AppDatabase(applicationContext).syncDao(),
            this,
            operativeDto,
            AppDatabase(applicationContext).auditDao()
        )
        // The intent's model only supplies drawingId; the next statement replaces it with the
        // database row of that id, so the screen works on the stored copy.
        drawingViewModel.mDrawingModel.value =
            intent?.extras?.getSerializable(DrawingModel::class.java.simpleName) as DrawingModel
        // Setting the value before observers are added is fine: LiveData delivers the latest value
        // to each observer once it becomes active.
        drawingViewModel.mDrawingModel.value =
            AppDatabase(this).drawingDao().getDrawing(drawingViewModel.mDrawingModel.value!!.drawingId)
        // Needs the drawingId, so it can only be built after the model is loaded.
        photoSyncRepository =
            PhotoSyncRepository(
                AppDatabase(applicationContext).syncDao(),
                this,
                this,
                drawingViewModel.mDrawingModel.value!!.drawingId
            )

        // These calls all read mDrawingModel and binding, so they must follow the loading above;
        // checkIsSyncComplete starts the poll last.
        setFloatingMenu()
        setObservers()
        loadImage()
        checkDrawingStatus()
        initTouchDetect()
        checkIsSyncComplete()
    }

    // Polls every 4 seconds and turns the sync button green once all pins are synced
    private fun checkIsSyncComplete() {
        // Bound to the main looper so the runnable can recolor views directly.
        syncHandler = Handler(Looper.getMainLooper())
        syncHandler!!.postDelayed(object : Runnable {
            override fun run() {
                Log.d("checkIsSyncComplete", "Sync Started")
                if (syncRepository.checkAllPinsSync()) {
                    Log.d("checkIsSyncComplete", "Sync visible now")
                    binding.menuYellow.setMenuButtonColorNormal(
                        resources.getColor(
                            R.color.green_text_color
                        )
                    )
                    binding.fabSync.setColorNormal(resources.getColor(R.color.fab_menu_color))
                    binding.fabSync.invalidate()

                }
                // Reposts itself whether or not sync is complete; only onDestroy stops the loop,
                // by nulling syncHandler so this safe call does nothing.
                syncHandler?.postDelayed(this, 4000)
            }
        }, 4000)
    }

    /**
     * Both mDrawingModel and jsonObject get two observers each (a named class and a lambda), and
     * every change runs both.
     */
    private fun setObservers() {
        drawingViewModel.mDrawingModel.observe(this, DrawingModelObserver<DrawingModel>(this))
        drawingViewModel.jsonObject.observe(this, ApiStatusObserver(this))
        // Error strings may be plain text or JSON; text that fails to parse as JSON is shown as a
        // toast.
        drawingViewModel.errorMessage.observe(this, Observer {
            val json: JsonObject
            try {
                 json = Gson().fromJson(it, JsonObject::class.java)
             } catch (e: JsonSyntaxException) {
                 showToast(it)
                 return@Observer
            }

            // get returns null for a missing key, and Kotlin's toString on null, like JsonNull,
            // yields "null", so this test covers both a missing and a null ApiStatus before the
            // size check.
            if (json.get("ApiStatus").toString() != "null" && json.get("ApiStatus").asJsonArray.size() != 0) {
                // Turns off isObserve before the API status is handed to ApiUtils.checkApiStatus.
                isObserve = false
                ApiUtils.checkApiStatus(json, 1, null)
            } else {
                showToast(it)
            }

        })
        drawingViewModel.mDrawingModel.observe(this, Observer {
            // Drawings with status 0 have their detail fetched again under this screen's name.
            if (it.drawingStatus == 0L) drawingViewModel.getDrawingDetail(it.drawingId, this::class.java.simpleName)

            if (it.isAssigned == true) {
                // For an assigned drawing, a sync starts only when unsynced rows exist or the
                // server flagged new data.
                if (drawingViewModel.unSyncDataCount > 0 || it.isNewDataAvailable!!) {
                    Log.d("startSync", "3")
                    // The else branch also runs when no operative is stored, still showing the
                    // network-failure toast.
                    if (isOnline(true) && Prefs.getString(
                            applicationContext,
                            OperativeDto::class.java.simpleName
                        ) != null)
                        syncRepository.startSync(
                            true,
                            ConstantVariablesStatic.SYNC_START_COMPLETE,
                            true,drawingViewModel.mDrawingModel.value, false
                        )
                    else
                        showToast(getStr(R.string.network_connection_failed))

                }

                // Runs for every assigned drawing, whether or not a sync was started above.
                updateProjectStatus()
            }

        })
        // Only a true value recolors the menu orange; false leaves the current colors alone.
        needSync.observe(this, Observer {
            if (it) {
                binding.menuYellow.setMenuButtonColorNormal(resources.getColor(R.color.orange_app))
                binding.fabSync.setColorNormal(resources.getColor(R.color.orange_app))
            }
        })

        drawingViewModel.jsonObject.observe(this, Observer {
            // Any exception here, such as a missing APP_CONFING_DTO entry or a missing operative,
            // is caught and ignored, so neither the pref nor the trial is updated.
            try {
                // Keeps the raw config JSON under Prefs.APP_CONFING_DTO before parsing it for the
                // trial days.
                Prefs.putString(
                    this@DrawingActivity,
                    Prefs.APP_CONFING_DTO,
                    Gson().toJson(it[Prefs.APP_CONFING_DTO])
                )
                val appConfigDto =
                    Gson().fromJson(
                        it[Prefs.APP_CONFING_DTO],
                        AppConfigDto::class.java
                    ) as AppConfigDto
                // A null trialDays is passed as 0.
                initTrial(
                    appConfigDto.trialDays ?: 0,
                    Prefs.getString(mActivity, OperativeDto::class.java.simpleName)!!
                )
            } catch (ex: Exception) {
            }
        })
    }

    private fun initTouchDetect() {
        // Only long press does anything; the other callbacks return false and consume nothing.
        val gestureDetector = GestureDetector(this, object : GestureDetector.OnGestureListener {
            override fun onShowPress(event: MotionEvent) {
            }

            override fun onLongPress(event: MotionEvent?) {
                // A new DrawingGestureListener is built for every long press and given the raw
                // event.
                DrawingGestureListener(this@DrawingActivity).onLongPress(event!!)
            }

            // Returning false here does not stop long-press detection, since GestureDetector
            // schedules it on ACTION_DOWN regardless.
            override fun onDown(event: MotionEvent): Boolean {
                return false
            }

            override fun onFling(
                event1: MotionEvent,
                event2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }

            override fun onScroll(
                event1: MotionEvent,
                event2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                return false
            }

        })
        binding.imageView.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Every touch is fed to the detector, but false is returned so the image view
                // still handles its own pan and zoom.
                gestureDetector.onTouchEvent(event!!)
                return false
            }

        })
    }

    private fun loadImage() {
        // Stays visible until the bitmap is shown, or until loading fails or is cancelled.
        binding.pbLoading.visibility = View.VISIBLE
        val drawingModel = drawingViewModel.mDrawingModel.value!!
        // The cache file is keyed by the drawing and the company; its existence picks between
        // downloading and decoding locally.
        var mFile = Utills.getOutputMediaFile(drawingModel, operativeDto.companyId!!)!!
        if (!mFile.exists()) {
            // Loads into the hidden imageViewGone only to obtain the bitmap, which is then shown
            // in the zoomable imageView.
            uniImageLoader?.displayImage(drawingViewModel.mDrawingModel.value?.documentURL,
                binding.imageViewGone, object : ImageLoadingListener {
                    override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                        binding.pbLoading.visibility = View.GONE
                        // The bitmap is rescaled to drawingResolution, e.g. "2480x3508" splits
                        // into width 2480 and height 3508, so source coordinates, and so pin
                        // coordinates, live in that space whatever size was downloaded.
                        binding.imageView.setImage(
                            ImageSource.bitmap(
                                Bitmap.createScaledBitmap(
                                    loadedImage,
                                    drawingViewModel.mDrawingModel.value!!.drawingResolution!!
                                        .split("x")[0]
                                        .toInt(),
                                    drawingViewModel.mDrawingModel.value!!.drawingResolution!!
                                        .split("x")[1]
                                        .toInt(), false
                                )
                            )
                        )
                        // Pins are loaded only after the image is set, because addAllPins draws
                        // nothing until the view is ready.
                        loadPins()
                        val documentURL1 = drawingViewModel.mDrawingModel.value!!
                        var mFile1 = Utills.getOutputMediaFile(documentURL1, operativeDto.companyId!!)
                        // The downloaded bitmap is written to the cache path so the next open uses
                        // the local-file branch.
                        FileOutputStream(mFile1).use { it.write(Utills.getBytesFromBitmap(loadedImage)) }
                    }

                    override fun onLoadingStarted(imageUri: String, view: View) {

                    }

                    override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                        binding.pbLoading.visibility = View.GONE
                        showToast("Failed to load image")
                    }

                    override fun onLoadingCancelled(imageUri: String, view: View) {
                        binding.pbLoading.visibility = View.GONE
                        showToast("Image loading cancelled")
                    }

                })
        } else {
            // Cached branch: the same rescale to drawingResolution as the download branch, so pins
            // land identically either way.
            binding.imageView.setImage(
                ImageSource.bitmap(
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeFile(Utills.getOutputMediaFile(drawingModel, operativeDto.companyId!!)!!.path),
                        drawingViewModel.mDrawingModel.value!!.drawingResolution!!
                            .split("x")[0]
                            .toInt(),
                        drawingViewModel.mDrawingModel.value!!.drawingResolution!!
                            .split("x")[1]
                            .toInt(), false
                    )
                )
            )

            binding.pbLoading.visibility = View.GONE
            loadPins()
        }
    }

    private fun loadPins() {
        // Runs 300 ms later on the main thread; if the image view still isn't ready then, no pins
        // are drawn until a later call.
        Handler().postDelayed({
            hideProgress()
            // Replaces the pin list with the current rows for this drawing, so edits from child
            // screens show up.
            pins = ArrayList(drawingViewModel.getAllPins(drawingViewModel.mDrawingModel.value!!.drawingId))
            addAllPins(pins)
        }, 300)
    }

    override fun onResume() {
        super.onResume()
        // Also reloads pins after returning from any child screen.
        loadPins()
    }

    private fun addAllPins(pins: ArrayList<PinModel>) {
        // Cleared even when the view isn't ready, so stale points never pair with a new pin list.
        pointF.clear()
        if (binding.imageView.isReady) {

            // Stored coordinateX/coordinateY are used directly as source-image coordinates, in the
            // same order as pins.
            for (i in 0 until pins.size) {
                val point = PointF()
                point.set(pins[i].coordinateX.toFloat(), pins[i].coordinateY.toFloat())
                pointF.add(point)
            }
            binding.imageView.addPin(pointF, pins)
        }
    }

    private fun initPins() {
        // Scales both markers by densityDpi / 420, e.g. at 560 dpi the ratio is 1.333 and a 90x120
        // bitmap becomes 120x160; at 420 dpi the size is unchanged. toInt truncates fractions.
        val dpi = resources.displayMetrics.densityDpi.toFloat()
        pinComplete = BitmapFactory.decodeResource(resources, R.drawable.map_pin_green)
        var scaleRatio = (dpi / 420f)
        var width = scaleRatio * pinComplete.width
        var height = scaleRatio * pinComplete.height
        pinComplete = Bitmap.createScaledBitmap(pinComplete, width.toInt(), height.toInt(), true)
        pinInComplete = BitmapFactory.decodeResource(resources, R.drawable.map_pin)
        width = scaleRatio * pinInComplete.width
        height = scaleRatio * pinInComplete.height
        pinInComplete = Bitmap.createScaledBitmap(pinInComplete, width.toInt(), height.toInt(), true)

    }

    /**
     * Returns the density-scaled size from initPins, so callers get the on-screen marker size
     * rather than the resource size.
     */
    public fun getPinHeight(isPinComplete: Boolean): Float {
        return if (isPinComplete) pinComplete.height.toFloat() else pinInComplete.height.toFloat()
    }

    public fun getPinWidth(isPinComplete: Boolean): Float {
        return if (isPinComplete) pinComplete.width.toFloat() else pinInComplete.width.toFloat()
    }

    private fun setAnimationPin() {
        val random = Random()
        if (binding.imageView.isReady) {
            val maxZoom: Float = binding.imageView.maxScale
            val minZoom: Float = binding.imageView.minScale

            // Pick a random location on source image.
            val scale = minZoom + (random.nextFloat() * (maxZoom - minZoom))
            val vX = (random.nextInt(binding.imageView.sWidth))
            val vY = random.nextInt(binding.imageView.sHeight)
            val pointF = PointF(vX.toFloat(), vY.toFloat())
            binding.imageView.setPinComplete(pointF)
        }
    }

    private fun initViewModel() {
        // ViewModelProviders returns the same DrawingViewModel across configuration changes; the
        // factory supplies a repository backed by drawingDao.
        drawingViewModel = ViewModelProviders.of(
            this,
            DrawingFactory(
                DrawingRepository(
                    this,
                    AppDatabase(applicationContext).drawingDao()
                )
            )
        ).get(DrawingViewModel::class.java)
    }

    private fun checkDrawingStatus() {
        // Status 0 asks the user to choose before working; status 2 shows a notice whose button
        // closes the screen; any other status shows nothing.
        if (drawingViewModel.mDrawingModel.value?.drawingStatus == 0L) {
            SimpleAlertDialog(
                this,
                false,
                getString(R.string.app_name),
                getString(R.string.work_or_view_only_confirmation),
                getString(R.string.view_only),
                getString(R.string.work),
                object : CallbackAlertDialog() {
                    override fun onClickAlertBtn(alertD: AlertDialog) {
                        // Calls the two-argument setObservers with the drawing id and this
                        // screen's name, then reloads pins.
                        setObservers(
                            drawingViewModel.mDrawingModel.value!!.drawingId!!,
                            DrawingActivity::class.java.simpleName
                        )
                        loadPins()
                        alertD.dismiss()
                    }
                },
                //Assign to me
                object : CallbackAlertDialog() {
                    override fun onClickAlertBtn(alertD: AlertDialog) {
                        // Assigns the drawing to the operative's companyUserId.
                        drawingViewModel.assignDrawingToOperative(operativeDto.companyUserId)
                        alertD.dismiss()
                    }
                }).show()
        } else if (drawingViewModel.mDrawingModel.value?.drawingStatus == 2L) {
            // Any click on this dialog finishes the activity.
            Utills.showDialog(
                this, getStr(R.string.app_name),
                getStr(R.string.completed_drawing_text),
                { arg0, arg1 ->
                    finish()
                }).show()
        }
    }

    private fun addPin(pinModel: PinModel) {

        val sCoord: PointF? = binding.imageView.viewToSourceCoord(
            pinModel.coordinateX.toFloat(), pinModel.coordinateY.toFloat()
        )
        pointF.add(sCoord!!)
        pins.add(pinModel)
        binding.imageView.addPin(pointF, pins)
    }

    private fun setFloatingMenu() {
        // Initial color: orange when unsynced rows exist or the server flagged new data; otherwise
        // the layout's own color stays.
        if (drawingViewModel.unSyncDataCount > 0 || drawingViewModel.mDrawingModel.value?.isNewDataAvailable!!) {
            binding.menuYellow.setMenuButtonColorNormal(resources.getColor(R.color.orange_app))
            binding.fabSync.setColorNormal(resources.getColor(R.color.orange_app))
        }

        binding.menuYellow.setClosedOnTouchOutside(true)
        binding.fabSync.setOnClickListener {
            // Needs a network connection, a stored operative, and IS_SYNC not already set;
            // otherwise the else branch may turn the button green.
            if (isOnline(true) && Prefs.getString(applicationContext, OperativeDto::class.java.simpleName) != null && !Prefs.getBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC)) {
                val appConfigDto =
                    Prefs.getObjectFromPref(this, AppConfigDto::class.java.simpleName) as AppConfigDto
                // A config appVersion above 3.4 shows versionDesc and returns before any sync,
                // leaving IS_SYNC unset and the menu open.
                if ("3.4".toFloat() < appConfigDto.appVersion!!) {
                    Utills.showDialog(applicationContext, getString(R.string.app_name), appConfigDto.versionDesc!!).show()
                    return@setOnClickListener
                }
                // Set before startSync so further taps reach the else branch while this sync's
                // flag stays set.
                Prefs.setBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC, true)
                    syncRepository.startSync(true, 8, true, drawingViewModel.mDrawingModel.value, false)
            } else {
                // Only recolors to green when nothing is pending; it doesn't report why the sync
                // was skipped.
                if (drawingViewModel.unSyncDataCount <= 0 && !drawingViewModel.mDrawingModel.value?.isNewDataAvailable!!) {
                    binding.menuYellow.setMenuButtonColorNormal(resources.getColor(R.color.green_text_color))
                    binding.fabSync.setColorNormal(resources.getColor(R.color.fab_menu_color))
                    binding.fabSync.invalidate()
                }
            }
            Log.d("unsync data",drawingViewModel.unSyncDataCount.toString())
            // Toggles the menu after either branch.
            binding.menuYellow.toggle(true)
        }

        binding.fabAudit.setOnClickListener {
            binding.menuYellow.toggle(true)
            startActivity(Intent(this, AuditActivity::class.java))
        }
        binding.fabHints.setOnClickListener {
            binding.menuYellow.toggle(true)
            // Request code 1003: the tutorial returns a "Count" extra that onActivityResult turns
            // into an animation.
            startActivityForResult(Intent(this, TutorialActivity::class.java)
                .putExtra(DrawingModel::class.java.simpleName, drawingViewModel.mDrawingModel.value),
                1003
            )
        }
        binding.fabCompleteSubmit.setOnClickListener {
            // Clears the app-wide completion counters before this drawing's completion is
            // evaluated.
            app.finalInspecteVisits = 0
            app.finalInspecteVisitsMax = 0
            app.finalTotalActivePin = 0
            app.finalCompletePins = 0
            app.finalInProgressPins = 0
            app.drawingModelCompleted = null
            app.pinModelCompleted = null
            // LiveData's setValue dispatches even an unchanged value, so both mDrawingModel
            // observers run again.
            drawingViewModel.mDrawingModel.value = drawingViewModel.mDrawingModel.value
            // Submission needs at least one pin in totalPins and at least 2 in pinCount. Reaching
            // finalInspecteVisitsMax submits to the server once confirmed; otherwise it is stored.
            if (drawingViewModel.mDrawingModel.value?.totalPins!! <= 0) {
                showToast(getStr(R.string.please_add_pins))
            } else if (drawingViewModel.mDrawingModel.value?.pinCount!! >= 2) {
                // Example: pinCount 3 with finalInspecteVisitsMax 3 goes to
                // FloatingMenuClickListener; pinCount 2 with a max of 5 shows the confirmation
                // dialog instead; a null on either side counts as 0.
                if ((drawingViewModel.mDrawingModel.value?.pinCount
                        ?: 0) >= (drawingViewModel.mDrawingModel.value?.finalInspecteVisitsMax ?: 0)
                ) {
                    // Confirms, syncs and submits; the server's answer closes the screen (ApiStatusObserver).
                    FloatingMenuClickListener(this).onClick(it)
                } else {
                    // On confirmation the drawing status is set to 2 locally and a
                    // complete-drawing sync is queued.
                    Utills.showDialog(
                        this, getStr(R.string.app_name),
                        getStr(R.string.dialog_completed_text),
                        { arg0, arg1 ->

                            drawingViewModel.updateDrawingStatus(status = 2).observe(this, Observer {
                                // Runs only when the status update reports success.
                                if (it) {
                                    drawingViewModel.updateSync(false, drawingViewModel.mDrawingModel.value?.drawingId!!)

                                    updateProjectStatus()
                                    setFloatingMenu()
                                    Log.d("startSync", "1")
                                    // Waits 200 ms after the menu refresh before starting the
                                    // SYNC_COMPLETE_DRAWING sync, and only if online with a stored
                                    // operative.
                                    Handler().postDelayed({
                                        if (isOnline(true) && Prefs.getString(
                                                applicationContext,
                                                OperativeDto::class.java.simpleName
                                            ) != null
                                        )
                                            syncRepository.startSync(
                                                true,
                                                ConstantVariablesStatic.SYNC_COMPLETE_DRAWING,
                                                true, drawingViewModel.mDrawingModel.value, false
                                            )
                                    }, 200)
                                }
                            })

                            // Called right after the observer is attached, without waiting for the
                            // status update.
                            finish()
                        }).show()

                }
            } else {
                // Reached when totalPins is positive but pinCount is below 2.
                showToast("Atleast 2 pins are compulsory")
            }
        }
        binding.fabViewPhotos.setOnClickListener {
            // Request code 2001: returning with data from the photo screen triggers a sync in
            // onActivityResult.
            startActivityForResult(
                Intent(applicationContext, ViewPhotosActivity::class.java)
                    .putExtra(ConstantVariablesStatic.TYPE, DrawingActivity::class.java.simpleName)
                    .putExtra(
                        DrawingModel::class.java.simpleName,
                        drawingViewModel.mDrawingModel.value
                    ), 2001
            )
            binding.menuYellow.toggle(true)
        }
    }

    fun onBack(view: View) {
        // While the tutorial animation overlay is showing, the back control hides it and reopens
        // the tutorial instead of leaving.
        if (binding.flGif.visibility == View.VISIBLE) {
            binding.flGif.visibility = View.GONE
            startActivityForResult(
                Intent(this, TutorialActivity::class.java)
                    .putExtra(DrawingModel::class.java.simpleName, drawingViewModel.mDrawingModel.value),
                1003
            )
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // The system back key behaves like onBack: overlay first, then normal back handling.
        if (binding.flGif.visibility == View.VISIBLE) {
            binding.flGif.visibility = View.GONE
            startActivityForResult(
                Intent(this, TutorialActivity::class.java)
                    .putExtra(DrawingModel::class.java.simpleName, drawingViewModel.mDrawingModel.value),
                1003
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 1001 (AddPinActivity) and 1002 (PinMoveActivity) with result data recolor the sync
        // button, may sync, then redraw pins.
        if (data != null && (requestCode == 1001 || requestCode == 1002)) {
            if (drawingViewModel.unSyncDataCount > 0 || drawingViewModel.mDrawingModel.value?.isNewDataAvailable!!) {
                binding.menuYellow.setMenuButtonColorNormal(resources.getColor(R.color.orange_app))
                binding.fabSync.setColorNormal(resources.getColor(R.color.orange_app))
            }
            // Same guard as the fab sync click but without the operative check, and startSync gets
            // false as its first argument.
            if (
                Utills.isOnline(this@DrawingActivity,false)
                && !Prefs.getBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC)) {
                val appConfigDto =
                    Prefs.getObjectFromPref(this, AppConfigDto::class.java.simpleName) as AppConfigDto
                // Returning here also skips the pin reload below for this result.
                if ("3.4".toFloat() < appConfigDto.appVersion!!) {
                    Utills.showDialog(applicationContext, getString(R.string.app_name), appConfigDto.versionDesc!!).show()
                    return
                }
                Prefs.setBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC, true)
                syncRepository.startSync(false, 8, true, drawingViewModel.mDrawingModel.value, false)
            }
            // Redrawn immediately, without loadPins' 300 ms delay.
            pins =
                drawingViewModel.getAllPins(drawingViewModel.mDrawingModel.value!!.drawingId) as ArrayList<PinModel>
            addAllPins(pins)
        }

        if (data != null && requestCode == 1003) {
            // The tutorial's "Count" extra picks the animation; a result without extras throws on
            // !!.
            showAnimation(data.extras!!.getInt("Count"))
        }

        // Photo screen result: starts a sync only when online and IS_SYNC is not set, and sets the
        // flag first.
        if (data != null && requestCode == 2001 && Utills.isOnline(this,false) && !Prefs.getBoolean(
                applicationContext, ConstantVariablesStatic.IS_SYNC)
        ) {
            Prefs.setBoolean(applicationContext, ConstantVariablesStatic.IS_SYNC, true)
            syncRepository.startSync(
                false, 8, true, drawingViewModel.mDrawingModel.value, false
            )
        }
    }

    internal fun showPinDialog(pin: PinModel) {
        // With drawing status 0 the second button reads "View", otherwise the buttons are "Move"
        // and "Edit"; the second button always opens AddPinActivity.
        val dialog = Utills.showDialog(
            this,
            getStr(R.string.app_name),
            pin.pinName.toString(),
            if (drawingViewModel.mDrawingModel.value!!.drawingStatus == 0L) "" else "Move",
            if (drawingViewModel.mDrawingModel.value!!.drawingStatus == 0L) "View" else "Edit",
            { arg0, arg1 ->
                Log.d("pinModelDetails", "Send :- ${Gson().toJson(pin)} }")
                // Move opens PinMoveActivity with code 1002, passing the drawing, pin id and pin.
                startActivityForResult(
                    Intent(this, PinMoveActivity::class.java)
                        .putExtra(
                            DrawingModel::class.java.simpleName,
                            drawingViewModel.mDrawingModel.value
                        )
                        .putExtra(Args.PIN_ID, pin.pinId)
                        .putExtra(PinModel::class.java.simpleName, pin)
                    , 1002
                )
            }, { arg0, arg1 ->
                Log.d("pinModelDetails", "EditStart")
                // Edit/View opens AddPinActivity with code 1001, so its result redraws the pins.
                startActivityForResult(
                    Intent(this, AddPinActivity::class.java)
                        .putExtra(
                            DrawingModel::class.java.simpleName,
                            drawingViewModel.mDrawingModel.value
                        )
                        .putExtra(Args.PIN_ID, pin.pinId)
                        .putExtra(PinModel::class.java.simpleName, pin)
                    , 1001
                )
            })
        dialog.setCancelable(true)
        dialog.show()
    }

    override fun initReceiver() {
        // Paired with stopReceiver in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver, IntentFilter(ConstantVariablesStatic.STATUS_CHECK_RECEIVER)
        )
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on each pause.
        stopReceiver()
    }

    private fun stopReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            receiver
        )
    }

    fun pinList(view: View) {
        startActivity(
            Intent(this, PinListActivity::class.java)
                .putExtra(
                    DrawingModel::class.java.simpleName,
                    drawingViewModel.mDrawingModel.value
                )
        )
    }

    fun showDialog(activity: Activity, msg: String) {
        // Full-screen, non-cancelable progress dialog; it also assigns the lateinit views that
        // onSuccess updates, and hideProgressDialog dismisses it.
        dialog = Dialog(activity, android.R.style.Theme_Translucent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_progress)
        pb_progress = dialog.findViewById(R.id.progress_horizontal)
        animator = dialog.findViewById(R.id.animator)
        tv_percentage = dialog.findViewById(R.id.tv_percentage)
        tvApiCount = dialog.findViewById<TextView>(R.id.tv_api_count)
        pb_progress.progress = 0
        tv_percentage.text = status.toString()
        tvApiCount.text = drawingViewModel.apiCount.toString()
        // Captures the outstanding API count as the 100% baseline for onSuccess.
        totalApiCount = drawingViewModel.apiCount
        animator.playAnimation()

        dialog.show()

    }

    override fun onSuccess() {

        // Percentage done is (total - remaining) / total * 100, e.g. total 20 and apiCount 5 gives
        // 75, and the same value fills bar and text.
        if (isComplete) {
            tvApiCount.text = drawingViewModel.apiCount.toString()
            pb_progress.progress = (((totalApiCount.toFloat() - drawingViewModel.apiCount) / totalApiCount * 100f).toInt())

            tv_percentage.text = (((totalApiCount.toFloat() - drawingViewModel.apiCount) / totalApiCount * 100f).toInt()).toString()
        }
    }

    fun showAnimation(animNumber: Int) {

        binding.flGif.visibility = View.VISIBLE

        // 1 shows zoom_in, 2 zoom_out, 3 press_hold_gif; any other number still shows the overlay
        // with whatever image it already had.
        if (animNumber == 1) {
            binding.gifImage.setImageResource(R.drawable.zoom_in)
        } else {
            if (animNumber == 2) {
                binding.gifImage.setImageResource(R.drawable.zoom_out)
            } else if (animNumber == 3) {
                binding.gifImage.setImageResource(R.drawable.press_hold_gif)
            }
        }
    }

    fun crossOnClick(view: View) {
        // Closes the overlay without reopening the tutorial, unlike back.
        binding.flGif.visibility = View.GONE
    }

    fun onHelpClick(view: View) {
        // Help opens the tutorial only while no animation overlay is showing.
        if (binding.flGif.visibility == View.GONE)
            startActivityForResult(Intent(this, TutorialActivity::class.java)
                .putExtra(DrawingModel::class.java.simpleName, drawingViewModel.mDrawingModel.value), 1003)
    }

    fun onInstallationGuideClick(view: View) {
        // packageName 1 in the stored config selects the lite guide query; any other value selects
        // the full one.
        val installationGuide = if ((Prefs.getObjectFromPref(
                mActivity, AppConfigDto::class.java.simpleName
            ) as AppConfigDto).packageName == 1
        ) AppDatabase(applicationContext).projectDao()
            .getProjectInstallationGuideLite(drawingViewModel.mDrawingModel.value?.projectId)
        else AppDatabase(applicationContext).projectDao()
            .getProjectInstallationGuide(drawingViewModel.mDrawingModel.value?.projectId)
        // No guides shows a dialog, one guide opens it directly with the drawing, and several open
        // the chooser list.
        if (installationGuide.isEmpty())
            Utills.showDialog(mActivity, getString(R.string.app_name), getString(R.string.no_guide_available)).show()
        else if (installationGuide.size == 1)
            startActivity(
                Intent(mActivity, LoadInstallationGuideActivity::class.java)
                    .putExtra(
                        ListInstallationGuide::class.java.simpleName,
                        installationGuide[0]
                    ).putExtra(
                        DrawingModel::class.java.simpleName,
                        drawingViewModel.mDrawingModel.value
                    )
            )
        else
            startActivity(Intent(this, InstallationGuideActivity::class.java)
                .putExtra(DrawingModel::class.java.simpleName, drawingViewModel.mDrawingModel.value))
    }

    override fun hideProgressDialog() {
        super.hideProgressDialog()
        try {
            // dialog is lateinit and only assigned in showDialog, so it is dismissed only if that
            // ran.
            if (this::dialog.isInitialized) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending poll runnable; nulling syncHandler afterwards also stops a run
        // already in progress from reposting itself.
        syncHandler?.removeCallbacksAndMessages(null)
        syncHandler?.removeMessages(0)
        syncHandler = null
        Log.d("checkIsSyncComplete", "Sync Stop")
    }

}
