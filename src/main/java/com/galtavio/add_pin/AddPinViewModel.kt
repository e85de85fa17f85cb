/*
 * Holds the state of one pin being added or edited and writes it out through AddPinRepository. The
 * four master-data loaders pass their LiveData to the repository, which fills it for the screen to
 * observe. pinModel, locationModel and notesModel must hold values, and operativeDto must be set,
 * before savePinData, saveImage or the description getters run, because each reads them with !!.
 * saveImage writes a JPEG to disk and appends a PhotosModel to the pin's photosList, which
 * savePinData later stores. When the background save ends, isDataSaved is posted true.
 */
package com.galtavio.add_pin

import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.masterdata.FireRatingMaster
import com.galtavio.database.masterdata.HoleTypeMaster
import com.galtavio.database.masterdata.HoleTypeUnitMeasure
import com.galtavio.database.masterdata.MaterialMasterDto
import com.galtavio.database.pin.LocationModel
import com.galtavio.database.pin.NotesModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.pin.SelectedMaterialDto
import com.galtavio.database.user.OperativeDto
import com.galtavio.util.Args
import com.galtavio.util.Utills
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

class AddPinViewModel(var repository: AddPinRepository) : ViewModel() {
    /**
     * Must be assigned before any save, image or description call, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operativeDto: OperativeDto
    var pinModel = MutableLiveData<PinModel>()
    var locationModel = MutableLiveData<LocationModel>()
    var notesModel = MutableLiveData<NotesModel>()
    var materialMasterDtos = MutableLiveData<List<MaterialMasterDto>>()
    var holeTypeMasters = MutableLiveData<List<HoleTypeMaster>>()
    var fireRatingMasters = MutableLiveData<List<FireRatingMaster>>()
    var holeTypeUnitMeasures = MutableLiveData<List<HoleTypeUnitMeasure>>()
    /**
     * Set to true only after every repository write in savePinData has returned. Nothing here sets
     * it back to false.
     */
    var isDataSaved = MutableLiveData<Boolean>()

    fun getMasterMaterial() {
        repository.getMaterialMaster(materialMasterDtos)

    }

    fun getHoleTypeMaster() {
        repository.getHoleTypeMaster(holeTypeMasters)
    }

    fun getFireRating() {
        repository.getFireRating(fireRatingMasters)
    }

    fun getHoleTypeUnitMeasure() {
        repository.getHoleTypeUnitMeasure(holeTypeUnitMeasures)
    }

    fun savePinData(oldPinModel: PinModel?) {
        // The save runs on AsyncTask's shared executor, off the main thread, so the result is
        // published with postValue rather than by setting value.
        AsyncTask.execute {
            // Every save marks the pin unsynced and gives it a fresh random UUID pinIdentifier,
            // whether the pin is new or edited.
            pinModel.value!!.isSync = false
            pinModel.value!!.pinIdentifier = UUID.randomUUID().toString()
            Log.d(
                "pinModelDetails",
                "save new :- ${Gson().toJson(pinModel.value)} }"
            )
            repository.savePin(pinModel.value!!)
            locationModel.value!!.apply {
                addedOn = Utills.getDateString(
                    Calendar.getInstance().timeInMillis,
                    SimpleDateFormat("dd MMMM yyyy")
                )
                // The value saveLocation returns becomes localId before the trail calls below
                // receive this same model.
                localId =
                    repository.saveLocation(locationModel.value!!, operativeDto.companyUserId)
            }
            notesModel.value!!.apply {
                addedOn = Utills.getDateString(
                    Calendar.getInstance().timeInMillis,
                    SimpleDateFormat("dd MMMM yyyy")
                )
                localId = repository.saveNotes(notesModel.value!!)
            }
            repository.saveSelectedMaterial(pinModel.value!!.materialList)
            // savePhotos returns one value per photo, in list order. Element i becomes the localId
            // of photo i, so longs must be at least as long as photosList or the indexing throws.
            val longs = repository.savePhotos(pinModel.value!!.photosList)
            var i = 0
            pinModel.value!!.photosList.forEach {
                pinModel.value!!.photosList[i].localId = longs[i]
                i++
            }
            // A null isNew counts as false, so the update path runs, and then oldPinModel must be
            // non-null.
            if (pinModel.value!!.isNew ?: false)
                repository.newPinTrail(
                    pinModel.value!!,
                    locationModel.value!!,
                    notesModel.value!!,
                    pinModel.value!!.materialList,
                    operativeDto
                )
            else
                repository.updatePinTrail(
                    pinModel.value!!,
                    locationModel.value!!,
                    notesModel.value!!,
                    pinModel.value!!.materialList,
                    operativeDto, oldPinModel!!
                )
            Log.d(
                "pinModelDetails",
                "updated  locationModel:- ${Gson().toJson(locationModel.value)} }"
            )
            isDataSaved.postValue(true)
        }
    }

    /**
     * This is a getter, so every read runs a new repository lookup keyed by the current pinId and
     * the operative's companyUserId.
     */
    val locationDescription: LocationModel? get() {
        return repository.getLocationDescription(pinModel.value!!.pinId, operativeDto.companyUserId!!)
    }

    val notesDescription: NotesModel? get() {
        return repository.getNotesDescription(pinModel.value!!.pinId, operativeDto.companyUserId!!)
    }

    val selectedMaterial: List<SelectedMaterialDto> get() {
        return repository.getSelectedMaterial(pinModel.value!!.pinId)
    }
    fun getSuffix(drawingId: Long?): String? {
        return repository.getDrawingSuffix(drawingId)
    }

    fun saveImage(
        myBitmap: Bitmap?,
        directory: File,
        pinName: String,
        mDrawingModel: DrawingModel,
        time: String
    ) {
        val bytes = ByteArrayOutputStream()

        // Quality 100 keeps full JPEG quality. The whole image is buffered in memory before the
        // file is written.
        myBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // The file sits in a directory per company, project, drawing and pin. For example, time
        // "123" and pinName "P1" give the file name 123_P1.jpg.
        val mImageFile = File(
            Utills.getPointFileDirectory(
                operativeDto.companyId!!,
                Args.project + mDrawingModel.projectId,
                Args.drawing + mDrawingModel.drawingId,
                Args.PIN + pinName
            ), "$time${"_$pinName.jpg"}"
        )
        // A failed write is only printed. The PhotosModel below is still added, with a url
        // pointing at the intended path.
        try {
            mImageFile.createNewFile()
            FileOutputStream(mImageFile).use { fo ->
                fo.write(bytes.toByteArray())
            }
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        val photosModel = PhotosModel()
        // drawingId is taken from the pin's documentId, not from mDrawingModel.
        photosModel.drawingId = pinModel.value!!.documentId
        photosModel.projectId = mDrawingModel.projectId!!.toLong()
        photosModel.operativeId = operativeDto.companyUserId!!
        photosModel.companyId = operativeDto.companyId!!
        photosModel.url = mImageFile.path
        photosModel.pinId = pinModel.value!!.pinId
        // Seconds since the epoch, as a string. For example, 1700000000123 ms becomes
        // "1700000000".
        photosModel.addedOn =
            (System.currentTimeMillis() / 1000).toString()
        // The photo is appended in memory only. It reaches the database when savePinData calls
        // savePhotos.
        pinModel.value!!.photosList.add(photosModel)
    }


    val pinCount: Long get() {
        return repository.getPinCount()
    }


}
