/*
 * Screen for placing a new pin on a drawing or editing an existing one: it collects location and
 * notes text, hole type with its dimensions, fire rating, materials with quantities, completion
 * status and photos, then passes the result to AddPinViewModel to be saved. onCreate builds the
 * repository and view model, reads the signed-in operative from Prefs and the DrawingModel from
 * the intent. It then either prepares a blank pin through initialize() or loads the pin passed in
 * the intent through setData() shortly afterwards. The working pin lives in
 * addPinViewModel.pinModel, and the dialogs and click handlers change it in place. Photos come
 * back through onActivityResult and are appended to that pin's photosList.
 */
package com.galtavio.add_pin

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galtavio.R
import com.galtavio.add_pin.location_notes.LocationAndNotesActivity
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.LocationModel
import com.galtavio.database.pin.NotesModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.pin.SelectedMaterialDto
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityAddPinBinding
import com.galtavio.databinding.DialogAddMaterialBinding
import com.galtavio.photos.ViewPhotosActivity
import com.galtavio.util.Args
import com.galtavio.util.CallbackAlertDialog
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.SetFilterOnEdit
import com.galtavio.util.SimpleAlertDialog
import com.galtavio.util.Utills
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

class AddPinActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    private var imageUri: Uri? = null
    /**
     * Operative decoded from Prefs in onCreate; its companyId is used to build the camera and
     * gallery photo directories.
     */
    lateinit var operativeDto: OperativeDto
    /**
     * For a new pin, one more than the operative's pin count on this drawing; it forms the numeric
     * part of pinName.
     */
    var localPinId:Long=0
    /**
     * Set in onCreate for a new pin, or from the loaded pin in setData; it also names the photo
     * directory and the camera file.
     */
    lateinit var pinName: String
    /**
     * A blank PinModel for a new pin, or for an edited pin one built from the loaded pin and
     * filled with its stored location, notes and materials; savePinData hands it to the view
     * model.
     */
    lateinit var oldPinModel: PinModel
    /**
     * Target file for the camera app. takePhotoFromCamera assigns it, onSaveInstanceState persists
     * its path, and the CAMERA branch of onActivityResult reads it.
     */
    lateinit var output:File
    /**
     * Drawing the pin belongs to, read from the intent extras; a drawingStatus of 0 puts the
     * screen into view-only mode.
     */
    lateinit var mDrawingModel: DrawingModel
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult.
     */
    private val GALLERY = 1
    private val CAMERA = 2

    lateinit var addPinViewModel: AddPinViewModel
    lateinit var addPinRepository: AddPinRepository
    lateinit var binding: ActivityAddPinBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_pin)
        // Restoring the camera path first means that if the activity is recreated while the camera
        // app is open, the CAMERA result can still find the file it wrote.
        savedInstanceState?.getString("output_path")?.let { output = File(it) }
        addPinRepository = AddPinRepository(this, AppDatabase(applicationContext).addPinDao(), AppDatabase(applicationContext).auditDao())
        // The operative is stored in Prefs as JSON under the class's simple name; it is decoded
        // here for the activity and again below for the view model.
        operativeDto = Gson().fromJson(
            Prefs.getString(
                applicationContext,
                OperativeDto::class.java.simpleName
            ), OperativeDto::class.java
        )

        // The launching intent must carry a DrawingModel; without it the !! or the cast throws and
        // the screen does not open.
        mDrawingModel = intent.extras!!.getSerializable(DrawingModel::class.java.simpleName) as DrawingModel
        // The factory supplies the repository to the view model, so the view model and its
        // LiveData outlive configuration changes of this activity.
        addPinViewModel =
            ViewModelProviders.of(this, AddPinFactory(addPinRepository)).get(AddPinViewModel::class.java)
        // Save results reach the screen only through isDataSaved, observed for as long as this
        // activity's lifecycle lasts.
        addPinViewModel.isDataSaved.observe(this, PinSavedObserver<Boolean>(this))
        addPinViewModel.operativeDto= Gson().fromJson(
                Prefs.getString(
                        applicationContext,
                        OperativeDto::class.java.simpleName
                ), OperativeDto::class.java
        )
        // The listener is registered before initialize() or setData() checks a radio button, so
        // that first check already flows through onCheckedChanged into pinModel.isPinComplete.
        binding.rgDrawingStatus.setOnCheckedChangeListener(this)

        // With no PinModel extra the screen creates a new pin; otherwise it edits the pin passed
        // in.
        if (!intent.extras!!.containsKey(PinModel::class.java.simpleName)) {

            // Example: if the DAO returns 4 pins for this operative on this drawing, localPinId is
            // 5; a null count gives 1.
            localPinId = (1 + (if (getOperativePinCount() != null) getOperativePinCount()!! else 0L))
            // pinName must be set before initialize(), which copies it into the new pin.
            pinName = "${localPinId}${addPinViewModel.getSuffix(mDrawingModel.drawingId)}"
            initialize()
        } else {
            // The existing pin is loaded 100 ms later through the main-thread Handler, so setData
            // runs after onCreate has finished, including the view-only setup and the master data
            // requests below.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    setData(intent.extras!!.getSerializable(PinModel::class.java.simpleName) as PinModel)
                }
            }, 100)
        }
        // drawing status 0 means the drawing is opened read-only
        if(mDrawingModel.drawingStatus!=null && mDrawingModel.drawingStatus==0L)
        {
            // Every input, the save and photo controls and both status radios are disabled or
            // hidden; takePhotoOnClick also checks the status and shows a toast instead of the
            // photo dialog.
            binding.edDiameter.isEnabled=false
            binding.edHeight.isEnabled=false
            binding.edHoleType.isEnabled=false
            binding.edFireRating?.isEnabled=false
            binding.edLocationDescription.isEnabled=false
            binding.edNotesDescription.isEnabled=false
            binding.edWidth.isEnabled=false
            binding.tvSave.isClickable=false
            binding.tvSave.visibility=View.GONE
            binding.tvTakePhoto.isClickable=false
            binding.autoMaterial.isEnabled=false
            binding.tvSave.visibility=View.GONE
            binding.tvTakePhoto.visibility=View.GONE
            binding.rbToBeComplete.isEnabled=false
            binding.rbComplete.isEnabled=false
        }
        // holeTypeOnClick, fireRatingOnClick and addMaterialOnClick read these lists through
        // .value!!, so they depend on these requests having produced data.
        addPinViewModel.getMasterMaterial()
        addPinViewModel.getHoleTypeMaster()
        addPinViewModel.getHoleTypeUnitMeasure()
        addPinViewModel.getFireRating()

        // The same filter is also applied to the material value field in inputMaterialValue.
        SetFilterOnEdit.setFilter(binding.edHeight)
        SetFilterOnEdit.setFilter(binding.edWidth)
        SetFilterOnEdit.setFilter(binding.edDiameter)
    }


    private fun setData(pin: PinModel) {
        // setObservers gets the pin's localId first; the steps below then read
        // locationDescription, notesDescription and selectedMaterial from the view model.
        setObservers(pin.localId, AddPinActivity::class.java.simpleName)

            addPinViewModel.pinModel.setValue(pin)
        // fireRatingOnClick stores "0" when no rating is chosen, which still passes this length
        // check and is looked up as id 0. A true installation document status turns the rating
        // text red until a new rating is picked.
        if(pin.fireRatingId!=null && (pin.fireRatingId!!.length ?: 0) > 0)
        {
            if(addPinRepository.addPinDao.getInstallationDocumentStatus(pin.fireRatingId!!.toInt()))
            binding.edFireRating?.setTextColor(resources.getColor(R.color.red))
        }
        if (addPinViewModel.locationDescription == null) {
            // When no location has been found, pinId is read again from the DAO by localId; both
            // !! throw if either value is missing.
            pin.pinId = AppDatabase(this).addPinDao().getPinId(pin?.localId!!)!!
        }
        // Stored photos are appended to the photos already on the pin, and the pin is then marked
        // as not new so saving treats it as an update.
        pin.photosList.addAll(addPinViewModel.repository.addPinDao.getPinPhotos(pin.pinId))
        pin.isNew = false
        // oldPinModel is built after the photos are added, but before the location, notes and
        // materials below are added to its lists.
        oldPinModel = PinModel(pin)
        pinName = pin.pinName
        if (addPinViewModel.locationDescription != null) {
            // An existing location is shared by the view model, the binding and oldPinModel's
            // list; when none exists, a blank one is stamped with the operative and pinId.
            addPinViewModel.locationModel.setValue(addPinViewModel.locationDescription)
            oldPinModel.locationList.add(addPinViewModel.locationDescription!!)
            binding.locationModel = addPinViewModel.locationModel.value!!
        } else {
            val locationModel = LocationModel()
            locationModel.operativeId = addPinViewModel.operativeDto.companyUserId!!
            locationModel.operativeName = addPinViewModel.operativeDto.userName!!
            locationModel.pinId = addPinViewModel.pinModel.value!!.pinId
            binding.locationModel = locationModel
            addPinViewModel.locationModel.setValue(locationModel)
        }
        // Notes follow the same rule as the location: reuse the stored entry, or create a blank
        // one for this operative and pin.
        if (addPinViewModel.notesDescription != null) {
            addPinViewModel.notesModel.setValue(addPinViewModel.notesDescription)
            oldPinModel.notesList.add(addPinViewModel.notesDescription!!)
            binding.notesModel = addPinViewModel.notesModel.value!!
        } else {
            val notesModel = NotesModel()
            notesModel.operativeId = addPinViewModel.operativeDto.companyUserId!!
            notesModel.operativeName = addPinViewModel.operativeDto.userName!!
            notesModel.pinId = addPinViewModel.pinModel.value!!.pinId
            binding.notesModel = notesModel
            addPinViewModel.notesModel.setValue(notesModel)
        }
        if (addPinViewModel.selectedMaterial != null) {
            oldPinModel.materialList.addAll(addPinViewModel.selectedMaterial!!)
        }
        // The pin's material list becomes the view model's selectedMaterial list object itself.
        // Because pinModel holds this same pin, the chips, the touch handler and removeItem all
        // work on that one list.
        pin.materialList = addPinViewModel.selectedMaterial as ArrayList<SelectedMaterialDto>
        addMaterial(pin.materialList)
        binding.holeUnitMeasure = addPinViewModel.pinModel.value!!.holeUnitMeasure
        binding.addPinViewModel = addPinViewModel
        // Checking a radio button here triggers onCheckedChanged, which writes the same value back
        // to isPinComplete.
        if (addPinViewModel.pinModel.value!!.isPinComplete) {
            binding.rbComplete.isChecked = true
        } else {
            binding.rbToBeComplete.isChecked = true
        }
    }

    /**
     * Counts this operative's pins on the current drawing; the DAO may return null, which onCreate
     * treats as 0.
     */
    private fun getOperativePinCount(): Long? {
        return addPinRepository.addPinDao.getOperativePinCount(mDrawingModel.drawingId, addPinViewModel.operativeDto.companyUserId)
    }

    /**
     * Builds a fresh pin for a new placement. Its localId is one past the highest stored one and its
     * pinId is that id followed by the LOCAL marker,
     * and the location and notes models are given the same pinId.
     */
    override fun initialize() {
        binding.addPinViewModel = addPinViewModel
        // A new pin has no earlier state, so oldPinModel is just an empty PinModel.
        oldPinModel=PinModel()
        // The fields below are written directly on pinModel.value after the single setValue, so
        // observers only see the initial empty model.
        addPinViewModel.pinModel.setValue(PinModel())
        addPinViewModel.pinModel.value!!.localId = AppDatabase(this).syncDao().getLastPinId() + 1
        addPinViewModel.pinModel.value!!.pinId = addPinViewModel.pinModel.value!!.localId.toString() + ConstantVariablesStatic.LOCAL
        addPinViewModel.pinModel.value!!.operativeId = addPinViewModel.operativeDto.companyUserId!!
        addPinViewModel.pinModel.value!!.documentId = mDrawingModel.drawingId!!
        addPinViewModel.pinModel.value!!.isNew = true
        // The view model's location and notes models and the binding's are the same instances, so
        // stamping them through the binding below also updates the view model.
        addPinViewModel.locationModel.setValue(LocationModel())
        addPinViewModel.notesModel.setValue(NotesModel())
        binding.locationModel = addPinViewModel.locationModel.value
        binding.notesModel = addPinViewModel.notesModel.value
        binding.locationModel!!.operativeId = addPinViewModel.operativeDto.companyUserId!!
        binding.locationModel!!.operativeName = addPinViewModel.operativeDto.userName!!
        binding.locationModel!!.pinId = addPinViewModel.pinModel.value!!.pinId
        binding.notesModel!!.operativeId = addPinViewModel.operativeDto.companyUserId!!
        binding.notesModel!!.operativeName = addPinViewModel.operativeDto.userName!!
        binding.notesModel!!.pinId = addPinViewModel.pinModel.value!!.pinId
        // The tap position arrives as "X" and "Y" extras and is stored as text; an absent extra
        // becomes the text "null" through Kotlin's nullable toString.
        addPinViewModel.pinModel.value!!.coordinateX = intent.extras?.get("X").toString()
        addPinViewModel.pinModel.value!!.coordinateY = intent.extras?.get("Y").toString()
        addPinViewModel.pinModel.value!!.pinName = pinName
        // A new pin starts as "to be complete"; the radio listener sets isPinComplete to false.
        binding.rbToBeComplete.isChecked = true

    }


    /**
     * Rebuilds every material chip from scratch. Entries whose isDeleted is true or null are still
     * added but as GONE views, so each chip's position keeps matching its index in the list. Only
     * chips owned by the current operative get the cancel icon.
     */
    private fun addMaterial(materials: ArrayList<SelectedMaterialDto>) {
        binding.flMaterial.removeAllViews()
        for (i in materials.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.single_textview_layout, null)
            val textView = view.findViewById<TextView>(R.id.textview)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            if (addPinViewModel.operativeDto.companyUserId != null && addPinViewModel.operativeDto.companyUserId == materials[i].operativeId) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cancel_grey, 0)
            }

            textView.setTextColor(ContextCompat.getColor(this, R.color.black))
            textView.text = materials[i].productCode
            textView.layoutParams = params
            val params1 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params1.setMargins(10, 10, 10, 10)
            textView.layoutParams = params1
            // The loop index is captured so the touch listener removes or shows the entry this
            // chip was built from. Every caller passes pinModel's materialList, which is the list
            // the listener indexes.
            val index = i
            textView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Only ACTION_DOWN is handled; returning false leaves the rest of the gesture
                    // to the view.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (textView.compoundDrawables[2] != null) {
                            // A tap whose x within the chip falls inside the width of the right-hand
                            // drawable counts as a tap on the cancel icon. Any other tap opens the value
                            // dialog read-only.
                            if (event.x >= textView.width - textView.compoundDrawables[2].bounds.width()) {

                                // Removal is allowed only for materials added by the current
                                // operative; the touch is consumed either way so no value dialog
                                // opens.
                                if (addPinViewModel.pinModel.value!!.materialList.size > 0 && addPinViewModel.operativeDto.companyUserId!=null && addPinViewModel.operativeDto.companyUserId == materials[index].operativeId) {
                                    removeItem(index)
                                }
                                return true

                            }
                        }
                        // A tap outside the cancel icon, or on a chip without one, opens the value
                        // dialog in view-only mode.
                        inputMaterialValue(addPinViewModel.pinModel.value!!.materialList[index], false)
                    }
                    return false
                }
            })
            if (materials[i].isDeleted != null && !materials[i].isDeleted!!)
                binding.flMaterial?.addView(view)
            else {
                view.visibility = View.GONE
                binding.flMaterial?.addView(view)
            }
        }
    }

    /**
     * After confirmation the entry is flagged deleted and passed to the repository. An entry with
     * id 0 is dropped from the list entirely; any other stays flagged, so addMaterial shows it as
     * a hidden chip.
     */
    private fun removeItem(position: Int) {
        Utills.showDialog(getMActivity(), getStr(R.string.app_name),
            getString(R.string.remove_material_confirmation_message),
            getStr(R.string.ok), getStr(R.string.cancel),
            DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                addPinViewModel.pinModel.value!!.materialList[position].isDeleted = true
                addPinViewModel.repository.removeMaterial(addPinViewModel.pinModel.value!!.materialList[position])
                if (addPinViewModel.pinModel.value!!.materialList[position].id == 0L) {
                    addPinViewModel.pinModel.value!!.materialList.removeAt(position)
                }
                addMaterial(addPinViewModel.pinModel.value!!.materialList)
            }, DialogInterface.OnClickListener { di, _ -> di.dismiss() })
            .show()
    }

    /**
     * Asks for confirmation before closing; onBackPressed also routes here, so the back key never
     * closes the screen without asking.
     */
    fun exitOnClick(view: View) {
        SimpleAlertDialog(
            this,
            getString(R.string.app_name),
            getString(R.string.exit_confirmation),
            object : CallbackAlertDialog() {
                override fun onClickAlertBtn(dialog: AlertDialog) {
                    dialog.cancel()
                    finish()
                }
            },
            object : CallbackAlertDialog() {
                override fun onClickAlertBtn(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            }
        )
            .show()
    }

    /**
     * After a photo is stored, onActivityResult and saveGalleryImage call performClick on this
     * button, which reopens the picture dialog so another photo can be added.
     */
    fun takePhotoOnClick(view: View) {
        if(mDrawingModel.drawingStatus==null || mDrawingModel.drawingStatus!=0L) {
            showPictureDialog()
        }
        else
        {
            showToast(getString(R.string.view_mode_validation), Toast.LENGTH_SHORT)
        }
    }

    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle(getString(R.string.choose_capture_option))
        val pictureDialogItems = arrayOf(getString(R.string.gallary), getString(R.string.camera))
        // The item indices match the array order: 0 is gallery and 1 is camera.
        pictureDialog.setItems(pictureDialogItems,
            DialogInterface.OnClickListener { dialog, which ->
                when(which){
                    0 -> choosePhotoFromGallary()
                    1 -> takePhotoFromCamera()
                }
            })
        pictureDialog.show()
    }

    private fun choosePhotoFromGallary() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1 is handled in onRequestPermissionsResult, which opens the album once
            // the permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        } else {
            openAlbum()
        }
    }

    private fun openAlbum() {
        // The picked image comes back as a content URI in data.data and is processed by
        // saveGalleryImage.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("image/*")
        startActivityForResult(intent, GALLERY)
    }

    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Photos are filed under company, then project, then drawing, then pin, with each name
        // after the first given its Args prefix.
        val directoryPath=Utills.getPointFileDirectory(operativeDto.companyId!!,Args.project+mDrawingModel.projectId,Args.drawing+mDrawingModel.drawingId,Args.PIN+"${pinName}")
        // The file name is the current time in seconds, an underscore, then pinName, with a .jpg
        // extension.
        var fileName = "${Utills.getGMTTime()/1000}_${pinName}.jpg"
         output = File(directoryPath, fileName)
        intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(getMActivity(), "com.galtavio.fileprovider", output)
        )
        startActivityForResult(intent, CAMERA)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check keeps this from throwing when no camera photo has been requested
        // yet.
        if (::output.isInitialized) outState.putString("output_path", output.path)
    }

    fun viewPhotoOnClick(view: View) {
        // ViewPhotosActivity gets the whole pin, and its result replaces photosList in
        // onActivityResult.
        startActivityForResult(
            Intent(this, ViewPhotosActivity::class.java).putExtra(ConstantVariablesStatic.TYPE, AddPinActivity::class.java.simpleName)
                .putExtra(PinModel::class.java.simpleName, addPinViewModel.pinModel.value),
            ConstantVariablesStatic.VIEW_PHOTO_REQUEST
        )
    }

    fun locationViewOnClick(view: View) {
        // TYPE 1 opens the location history for this pin; notesViewOnClick uses TYPE 2 for notes.
        // Neither result is read back here.
        startActivity(
            Intent(this, LocationAndNotesActivity::class.java).putExtra(ConstantVariablesStatic.TYPE, 1).putExtra(
                ConstantVariablesStatic.PIN_ID, addPinViewModel.pinModel.value!!.pinId
            )
        )

    }

    fun notesViewOnClick(view: View) {
        startActivity(
            Intent(this, LocationAndNotesActivity::class.java).putExtra(ConstantVariablesStatic.TYPE, 2).putExtra(
                ConstantVariablesStatic.PIN_ID, addPinViewModel.pinModel.value!!.pinId
            )
        )
    }

    fun saveOnClick(view: View) {
        Utills.hideSoftKeyboard(this)

        // A failed check shows its own toast and no dialog; the pin is saved only after validation
        // passes and the user confirms.
        if (isValidatePinData())
            SimpleAlertDialog(
                this,
                getString(R.string.app_name),
                getString(R.string.save_pin_confirmation_validation),
                object : CallbackAlertDialog() {
                    override fun onClickAlertBtn(dialog: AlertDialog) {
                        dialog.dismiss()
                        savePinData()
                    }
                },
                object : CallbackAlertDialog() {
                    override fun onClickAlertBtn(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
                .show()
    }

    private fun savePinData() {

        // Only the previous state is passed in; the view model already holds the edited pin, and
        // the outcome comes back through isDataSaved.
        addPinViewModel.savePinData(oldPinModel)
    }


    private fun isValidatePinData(): Boolean {
        // A location description is always required.
        if (TextUtils.isEmpty(binding.locationModel!!.text)) {
            showToast(getString(R.string.location_description_validation), Toast.LENGTH_SHORT)
            return false
        }
        // Dimensions are checked only when a hole type is chosen. Unit measure 1 needs a height
        // and width, 2 needs a diameter, and any other unit is saved without dimension checks.
        if (!TextUtils.isEmpty(binding.edHoleType.text.toString().trim())) {


            if (binding.holeUnitMeasure != null && binding.holeUnitMeasure == 1) {
                if (TextUtils.isEmpty(binding.edHeight.text.toString().trim())) {
                    showToast(getString(R.string.height_validation), Toast.LENGTH_SHORT)

                    return false
                }
                // Text that does not parse as a number (e.g. ".") counts as not valid.
                if ((binding.edHeight.text.toString().toFloatOrNull() ?: 0F)==0F)
                {
                    showToast(getString(R.string.valid_height_validation), Toast.LENGTH_SHORT)
                    return false
                }
                if (TextUtils.isEmpty(binding.edWidth.text.toString().trim())) {
                    showToast(getString(R.string.width_validation), Toast.LENGTH_SHORT)
                    return false
                }
                if ((binding.edWidth.text.toString().toFloatOrNull() ?: 0F)==0F)
                {
                    showToast(getString(R.string.valid_width_validation), Toast.LENGTH_SHORT)
                    return false
                }
            } else if (binding.holeUnitMeasure != null && binding.holeUnitMeasure == 2) {
                if (TextUtils.isEmpty(binding.edDiameter.text.toString().trim())) {
                    showToast(getString(R.string.diameter_validation), Toast.LENGTH_SHORT)
                    return false
                }
                if ((binding.edDiameter.text.toString().toFloatOrNull() ?: 0F)==0F)
                {
                    showToast(getString(R.string.valid_diameter_validation), Toast.LENGTH_SHORT)
                    return false
                }
            }

        }
        return true
    }

    fun holeTypeOnClick(view: View) {
        Utills.hideSoftKeyboard(this)
        val items = ArrayList<String>()
        // The dialog items follow the order of holeTypeMasters, so which indexes that same list.
        for (item in addPinViewModel.holeTypeMasters.value!!)
            items.add(item.holeTitle!!)
        var alert: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.hole_type))
        builder.setItems(items.toTypedArray()) { dialog, which ->
            alert?.dismiss()
            addPinViewModel.pinModel.value!!.holeTitle = addPinViewModel.holeTypeMasters.value!![which].holeTitle
            addPinViewModel.pinModel.value!!.holeTypeId=addPinViewModel.holeTypeMasters.value!![which].holeTypeId!!
            addPinViewModel.pinModel.value!!.holeUnitMeasure=addPinViewModel.holeTypeMasters.value!![which].unitMeasure!!
            // Choosing a hole type clears all three dimensions, so values entered for the previous
            // unit measure do not carry over.
            addPinViewModel.pinModel.value!!.height=""
            addPinViewModel.pinModel.value!!.width=""
            addPinViewModel.pinModel.value!!.diameter=""
            binding.addPinViewModel=addPinViewModel
            // holeUnitMeasure on the binding decides which dimension fields the layout and
            // isValidatePinData use.
            binding.holeUnitMeasure=addPinViewModel.holeTypeMasters.value!![which].unitMeasure
            binding.llHoleTypeContainer.visibility = View.VISIBLE
        }
        alert = builder.create()
        alert.show()
    }

    fun fireRatingOnClick(view: View) {
        Utills.hideSoftKeyboard(this)
        val items = ArrayList<String>()
        // Item 0 is a fixed "none" entry, so the master list is shifted by one in the dialog.
        items.add("Select Fire Rating")
        for (item in addPinViewModel.fireRatingMasters.value!!)
        items.add("${item.fireRatingValue} minutes")
        var alert: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.fire_rating))
        builder.setItems(items.toTypedArray()) { dialog, which ->
            alert?.dismiss()
            // Picking any item, including the "none" entry, sets the text back to black, undoing
            // the red set in setData.
            binding.edFireRating?.setTextColor(resources.getColor(R.color.black))

            // Example: choosing item 2 reads fireRatingMasters[1]; choosing item 0 clears the
            // value and stores id "0".
            if(which==0) {
                addPinViewModel.pinModel.value!!.fireRatingValue = ""
                addPinViewModel.pinModel.value!!.fireRatingId = "0"
            }else {

                addPinViewModel.pinModel.value!!.fireRatingValue =
                        addPinViewModel.fireRatingMasters.value!![which -1].fireRatingValue.toString()
                addPinViewModel.pinModel.value!!.fireRatingId =
                        addPinViewModel.fireRatingMasters.value!![which -1].fireRatingId.toString()
            }
            binding.addPinViewModel = addPinViewModel
        }

        alert = builder.create()
        alert.show()
    }

    fun addMaterialOnClick(view: View) {
        Utills.hideSoftKeyboard(this)
        val materialList = ArrayList<String>()
        for (item in addPinViewModel.materialMasterDtos.value!!) {
            materialList.add(item.productCode!!)
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.add_new_material))
        builder.setItems(materialList.toTypedArray()) { dialog, which ->

            val materialDto =
                Gson().fromJson(Gson().toJson(addPinViewModel.materialMasterDtos.value!![which]), SelectedMaterialDto::class.java)
            // materialId is set explicitly as a Long from the master's materialId.
            materialDto.materialId = addPinViewModel.materialMasterDtos.value!![which].materialId!!.toLong()
            inputMaterialValue(materialDto, true)
        }
        builder.create().show()
    }

    /**
     * With fromAddMaterial true the dialog collects a value and appends a new entry; with false it
     * only shows an existing entry's value, with editing and saving disabled.
     */
    private fun inputMaterialValue(selectedMaterial: SelectedMaterialDto, fromAddMaterial: Boolean) {
        Utills.hideSoftKeyboard(this)
        val builder = AlertDialog.Builder(this)
        val dialogBinding = DialogAddMaterialBinding.inflate(LayoutInflater.from(this))
        builder.setView(dialogBinding.root)
        val alertDialog = builder.create()
        alertDialog.show()
        SetFilterOnEdit.setFilter(dialogBinding.edMaterialValue)


        // The prompt depends on the material's unit measure (1, 2 or 3); other values leave the
        // layout's default text.
        if (selectedMaterial.unitMeasure == 1) {
            dialogBinding.tvMaterialText.text = getString(R.string.material_linear_validation)
        }
        if (selectedMaterial.unitMeasure == 2) {
            dialogBinding.tvMaterialText.text = getString(R.string.area_validation)
        }
        if (selectedMaterial.unitMeasure == 3) {
            dialogBinding.tvMaterialText.text = getString(R.string.material_circle_validation)
        }
        dialogBinding.btnSave.setOnClickListener {
            Utills.hideSoftKeyboard(dialogBinding.edMaterialValue,this)
            // An empty value keeps the dialog open with a matching toast.
            if (dialogBinding.edMaterialValue.text.toString().trim().isEmpty()) {
                if (selectedMaterial.unitMeasure == 1)
                    showToast(getString(R.string.material_linear_validation), Toast.LENGTH_SHORT)
                if (selectedMaterial.unitMeasure == 2)
                    showToast(getString(R.string.area_validation), Toast.LENGTH_SHORT)
                if (selectedMaterial.unitMeasure == 3)
                    showToast(getString(R.string.material_circle_validation), Toast.LENGTH_SHORT)
            } else {
                selectedMaterial.value = dialogBinding.edMaterialValue.text.toString().trim()
                selectedMaterial.operativeId = addPinViewModel.operativeDto.companyUserId!!
                selectedMaterial.pinId = addPinViewModel.pinModel.value!!.pinId
                // Each save appends a new entry, even when the same material is already on the
                // pin, then redraws the chips.
                addPinViewModel.pinModel.value!!.materialList.add(selectedMaterial)
                addMaterial(addPinViewModel.pinModel.value!!.materialList)
                alertDialog.dismiss()
            }
        }
        // These view-only settings are applied after the dialog is shown, so they override the
        // add-mode setup above.
        if (!fromAddMaterial) {
            dialogBinding.tvNewMaterial.text = "Material"
            dialogBinding.edMaterialValue.setText(selectedMaterial.value)
            dialogBinding.edMaterialValue.isEnabled = fromAddMaterial
            dialogBinding.btnSave.visibility = View.GONE
        }


    }

    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {
        when (checkId) {
            R.id.rb_complete -> {
                // The binding's view model is addPinViewModel, so this writes the working pin's
                // completion flag.
                binding.addPinViewModel!!.pinModel.value!!.isPinComplete = true
            }
            R.id.rb_to_be_complete -> {
                binding.addPinViewModel!!.pinModel.value!!.isPinComplete = false
            }
        }
    }

    override fun onBackPressed() {
        exitOnClick(binding.root)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 1 comes from choosePhotoFromGallary; a denied or cancelled request, which gives
            // empty results, only shows a toast.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) openAlbum() else Toast.makeText(
                this,
                "You denied the permission",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getCompressedBm(file: File): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)

            val sampleSize = 1
            if (file.length() > 1L) {
                Math.round(file.length().toFloat() / 1L)
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // The camera branch runs before the null check because, with EXTRA_OUTPUT set, the camera
        // app may return no data Intent; the photo is already in the output file.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA) {
            getCompressedBm(File(output.path))
            val photosModel = PhotosModel()
            photosModel.drawingId = addPinViewModel.pinModel.value!!.documentId
            photosModel.projectId = mDrawingModel.projectId!!.toLong()
            photosModel.operativeId = addPinViewModel.operativeDto.companyUserId!!
            photosModel.companyId = addPinViewModel.operativeDto.companyId!!
            photosModel.url = output.path
            photosModel.pinId = addPinViewModel.pinModel.value!!.pinId
            // addedOn is the time in seconds, kept as text.
            photosModel.addedOn = (System.currentTimeMillis()/1000).toString()
            addPinViewModel.pinModel.value!!.photosList.add(photosModel)

            // Reopens the picture dialog so the user can add another photo.
            binding.tvTakePhoto.performClick()
        }



        if (data == null) {
            return
        }

        // Gallery and photo-viewer results need the returned Intent, so they run only when data is
        // present.
        if (requestCode == GALLERY) {
            saveGalleryImage(data,null,null)

        }



        if (requestCode == ConstantVariablesStatic.VIEW_PHOTO_REQUEST) {
            addPinViewModel.pinModel.value!!.photosList.clear()
            // The viewer's returned list replaces photosList, so removals made there apply to this
            // pin.
            addPinViewModel.pinModel.value!!.photosList = data.extras!!.getSerializable(PhotosModel::class.java.simpleName) as ArrayList<PhotosModel>
        }
    }



    private fun saveGalleryImage(data: Intent, progress: Int?, dialog: Dialog?) {

        if (data != null) {
            val contentURI = data.data
            try {
                val cw = ContextWrapper(applicationContext)
                cw.getDir(mDrawingModel.drawingName, Context.MODE_PRIVATE)
                // Gallery images are filed under the app's files directory by company id, project
                // id, drawing name and pin name; mkdirs creates any missing levels.
                val directoryPath =
                    filesDir.toString() + File.separator + operativeDto.companyId.toString() + File.separator + mDrawingModel.projectId.toString() + File.separator + mDrawingModel.drawingName + File.separator + pinName
                val directory = File(directoryPath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // The picked image is decoded from its content URI; the view model writes it into
                // the directory, named with the current time in seconds.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, contentURI)
                addPinViewModel.saveImage(bitmap, directory,pinName,mDrawingModel, (Utills.getGMTTime() / 1000).toString())
                // Reopens the picture dialog, as the camera branch does.
                binding.tvTakePhoto.performClick()
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException is caught here; the failure is shown as a toast and the screen
                // stays open.
                Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show()
            }
        }

    }


    private fun bitmapToFile(bitmap: Bitmap): Uri? {
        //create a file to write bitmap data
        var f: File? = null
        val cw = ContextWrapper(applicationContext)
        val directory = cw.getDir("Images", Context.MODE_PRIVATE)
        f = File(directory, UUID.randomUUID().toString() + ".jpg")
        try {
            val bos: OutputStream = FileOutputStream(f)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Uri.parse(f!!.absolutePath)
    }

}
