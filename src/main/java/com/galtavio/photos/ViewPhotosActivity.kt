/*
 * Shows the photos of one pin (when launched from AddPinActivity) or of a whole drawing in a grid,
 * and lets the user delete or edit them. onCreate loads the photos from the intent or the
 * database, drops duplicates and fills photoList and gridPhotoList; the adapter shows
 * gridPhotoList, and the two lists are kept at matching indexes so one grid position addresses
 * both. Delete and edit taps come back from PhotosAdapter through IPhotoCallbacks. Edit opens the
 * image editor and stores the index in position, which onActivityResult then uses to save the
 * edited copy, update the sync and audit tables in the background and replace the entry in both
 * lists. On back, only pin mode hands photoList back to the caller.
 */
package com.galtavio.photos

import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.galtavio.R
import com.galtavio.add_pin.AddPinActivity
import com.galtavio.base.BaseActivity
import com.galtavio.database.AppDatabase
import com.galtavio.database.audit.AuditDto
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.user.OperativeDto
import com.galtavio.databinding.ActivityViewPhotosBinding
import com.galtavio.drawing.DrawingActivity
import com.galtavio.util.Args
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Prefs
import com.galtavio.util.Utills
import com.google.gson.Gson
import com.solvovo.EditImageActivity
import com.solvovo.EditorViewType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.UUID
import org.apache.commons.io.FileUtils

/**
 * Acts as its own IPhotoCallbacks, so the adapter routes delete and edit taps back into this
 * activity.
 */
class ViewPhotosActivity : BaseActivity(), IPhotoCallbacks {
    /**
     * Working list of non-deleted, de-duplicated photos; in pin mode it is the list returned to
     * the caller on back.
     */
    var photoList = ArrayList<PhotosModel>()
    /**
     * Holds the same items as photoList and is the list given to the adapter, so every change to
     * it must be followed by notifyDataSetChanged.
     */
    var gridPhotoList = ArrayList<PhotosModel>()
    lateinit var binding: ActivityViewPhotosBinding
    /**
     * Index of the photo last sent to the editor; onActivityResult reads it to know which entry to
     * replace.
     */
    var position = 0
    /**
     * Simple name of the launching screen: AddPinActivity's name selects pin mode, and any other
     * value selects drawing mode.
     */
    lateinit var type: String
    var isAssigned = false
    lateinit var pinModel: PinModel
    /**
     * Stays true in pin mode when the pin has no visible photos, because the status check below is
     * skipped.
     */
    var isEditable = true
    lateinit var customAdapter: PhotosAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_photos)
        // Throws if the intent has no extras, so every caller must pass TYPE.
        type = intent.extras!![ConstantVariablesStatic.TYPE].toString()
        if (type == AddPinActivity::class.java.simpleName) {
            pinModel = intent.extras!![PinModel::class.java.simpleName] as PinModel
            val database: AppDatabase = AppDatabase(this)
            // The non-null assertion throws if the stored drawing has no isAssigned value.
            isAssigned = database.baseObserverDao().getDrawingData(pinModel.documentId).isAssigned!!
            var filteredPhotos = ArrayList<PhotosModel>()
            // Photos flagged isDeleted are left out, so soft-deleted photos never reach the grid.
            for(model in pinModel.photosList){
                if(!model.isDeleted){
                    filteredPhotos.add(model)
                }
            }
            photoList.addAll(removeDuplicate(filteredPhotos))
            if (photoList.size > 0) {
                // Editability is taken from the drawing of the first filtered photo, with the
                // query run on the main thread.
                val drawingData = AppDatabase(this).baseObserverDao()
                    .getDrawingData(filteredPhotos[0].drawingId)
                // Photos stay editable only while the drawing status is 1
                isEditable =
                    drawingData.drawingStatus == 1L
            }
            // A pin with localId 0 is observed by its documentId under the drawing key; any other
            // pin is observed by its localId under this screen's key.
            if(pinModel.localId == 0L){
                setObservers(pinModel.documentId, DrawingActivity::class.java.simpleName)
            }else{
                setObservers(pinModel.localId, ViewPhotosActivity::class.java.simpleName)
            }
        } else {
            // Drawing mode: photos come from the database by drawingId, not from the intent.
            val drawingModel = intent.extras!![DrawingModel::class.java.simpleName] as DrawingModel
            isAssigned = drawingModel.isAssigned!!
            photoList.addAll(
                AppDatabase(applicationContext).addPinDao().getDrawingPhotos(
                    drawingModel.drawingId!!)
            )
            isEditable =
                drawingModel.drawingStatus == 1L
            setObservers(drawingModel.drawingId!!, DrawingActivity::class.java.simpleName)
        }
        // Runs in both modes; in pin mode the list is already unique, so only drawing photos can
        // change here.
        photoList = removeDuplicate(photoList)
        gridPhotoList.addAll(photoList)
        binding.size = gridPhotoList.size

        // The fifth argument is true only in drawing mode, and the operative is parsed from the
        // JSON stored in Prefs.
        customAdapter = PhotosAdapter(this, gridPhotoList, this, AppDatabase(this).pinDao(),
            type != AddPinActivity::class.java.simpleName,
            Gson().fromJson(
                Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
                OperativeDto::class.java
            ),isAssigned)
        binding.gvPhotos.adapter = customAdapter
    }

    /**
     * Keeps the first occurrence of each photo in its original order, comparing through contains
     * and so PhotosModel equality; for example [A, B, A] becomes [A, B]. Each check scans the
     * result so far, so the cost grows with the square of the list size.
     */
    fun removeDuplicate(list: ArrayList<PhotosModel>): ArrayList<PhotosModel> {
        val uniqueList = ArrayList<PhotosModel>()
        for (model in list) {
            if (!uniqueList.contains(model)) {
                uniqueList.add(model)
            }
        }
        return uniqueList
    }

    fun onBack(view: View) {
        onBackPressed()
    }

    /**
     * Asks for confirmation first; the no button only dismisses the dialog. A photo whose id is 0
     * has its row removed outright, and any other photo is first flagged as deleted and unsynced.
     */
    override fun deleteOnClick(position: Int, photosModel: PhotosModel) {
        Utills.showDialog(
            this, getString(R.string.app_name),
            getString(R.string.image_delete_confirmation_message),
            getString(R.string.yes), getString(R.string.no),
            { dialog, id ->
                if (gridPhotoList[position].id == 0L) {
                    // The database delete runs off the UI thread, and the grid is changed back on
                    // the UI thread after it.
                    AsyncTask.execute {
                        val db = AppDatabase(this)
                        db.addPinDao().deleteLocalPhoto(photoList[position])
                        photoList.removeAt(position)
                        runOnUiThread {
                            gridPhotoList.removeAt(position)
                            customAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // The flags are set on the in-memory model and the grid entry is removed at
                    // once, while deletePhoto by id runs in the background.
                    photoList[position].isDeleted = true
                    photoList[position].isSync = false
                    gridPhotoList.removeAt(position)
                    AsyncTask.execute {
                        AppDatabase(this).addPinDao().deletePhoto(photoList[position].id)
                        photoList.removeAt(position)
                        runOnUiThread {
                            customAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }) { dialog, id -> dialog.dismiss() }.show()
    }

    /**
     * Opens EditImageActivity with every editor view type enabled and the photo's url under
     * extra_image_paths; request code 1001 is what comes back to onActivityResult.
     */
    override fun editOnClick(position: Int, photosModel: PhotosModel) {
        Log.e(ConstantVariablesStatic.IMAGE_TEST, "edit clicked")
        this.position = position
        startActivityForResult(
            Intent(this, EditImageActivity::class.java)
                .putExtra(EditorViewType::class.java.name, EditorViewType.ALL)
                .putExtra(
                    "extra_image_paths",
                    photoList[position].url
                )
            ,
            1001
        )
    }

    /**
     * Drawing mode returns an empty result, while pin mode returns the current photoList so the
     * pin screen sees the deletions and edits.
     */
    override fun onBackPressed() {
        if (type != AddPinActivity::class.java.simpleName) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            val intent = Intent()
            intent.putExtra(PhotosModel::class.java.simpleName, photoList)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Runs for any returned Intent that has data, and takes the edited image's location from its
     * path extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(ConstantVariablesStatic.IMAGE_TEST, "edit done")
        if (data != null) {
            val operativeDto: OperativeDto = Gson().fromJson(
                Prefs.getString(applicationContext, OperativeDto::class.java.simpleName),
                OperativeDto::class.java
            )
            val bundle = data.extras
            val path = bundle?.getString("path")

            // Integer division of Utills.getGMTTime() by 1000; the same string is used in the file
            // name and as addedOn.
            val timeStamp: String =
                (Utills.getGMTTime() / 1000).toString()
            // The directory is built from the company, project, drawing and pin segments, and the
            // name is timestamp_pinName.jpg. The pin name comes from pinModel in pin mode and is
            // otherwise looked up by pinId, once for each place it is used.
            val file = File(
                Utills.getPointFileDirectory(
                    operativeDto.companyId!!, Args.project + photoList[position].projectId,
                    Args.drawing + photoList[position].drawingId, Args.PIN + (if (type == AddPinActivity::class.java.simpleName) {
                        pinModel.pinName
                    } else{
                        AppDatabase.invoke(this).pinDao().getPinName(photoList[position].pinId)
                    })
                ),
                timeStamp + "_" + (if (type == AddPinActivity::class.java.simpleName) {
                    pinModel.pinName
                } else{
                    AppDatabase.invoke(this).pinDao().getPinName(photoList[position].pinId)
                }) + ".jpg"
            )
            // The edited image is copied into place, then decoded and re-encoded as JPEG at
            // quality 100 over the same file; bmp!! throws if the copy cannot be decoded.
            Utills.copyFile(File(path!!), file)
            val bmp = Utills.getBitmap(file.path)
            val bos = ByteArrayOutputStream()
            bmp!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val fo: FileOutputStream
            // Write failures are only printed, and the photo record below is saved either way.
            try {
                file.createNewFile()
                fo = FileOutputStream(file)
                fo.use { it.write(bos.toByteArray()) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The new record copies the identifying fields and server id of the edited entry,
            // points at the new file, is marked unsynced and gets a fresh UUID identifier.
            val photosModel = PhotosModel()
            photosModel.drawingId = photoList[position].drawingId
            photosModel.projectId = photoList[position].projectId
            photosModel.operativeId = photoList[position].operativeId
            photosModel.companyId = photoList[position].companyId
            photosModel.id = photoList[position].id
            photosModel.url = file.path
            photosModel.pinId = photoList[position].pinId
            photosModel.addedOn = timeStamp
            photosModel.isSync = false
            photosModel.photoIdentifier = UUID.randomUUID().toString()
            // The id that savePhoto returns becomes localId, and the insert runs on the main
            // thread.
            photosModel.localId =
                AppDatabase.invoke(this).addPinDao().savePhoto(photosModel)

            Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo added " +
                    "Local id : " + photosModel.localId + " Live id : " + photosModel.id + "  IsDelete " + photosModel
                .isDeleted +
                    " IsSync " + photosModel.isSync + " Identifier : " + photosModel.photoIdentifier + "on " + Date(
                System.currentTimeMillis()
            ))

            // Looks up the sync record of the photo being replaced by its localId, which decides
            // between the two branches below.
            val syncPhoto =
                AppDatabase(this).syncDao()
                    .getPinPhotoByLocalId(photoList[position].localId)

            // An already uploaded photo: drop its old record and carry its audit over
            if (syncPhoto != null && syncPhoto.id != 0L) {
                // The sync table is changed off the UI thread and the lists on it. position is read
                // again inside this block, so it must not change before the block runs.
                AsyncTask.execute {
                    AppDatabase(this).syncDao().deletePhoto(
                        syncPhoto.localId
                    )
                    Log.e(ConstantVariablesStatic.IMAGE_TEST, "Photo deleted " +
                            "Local id : " + photosModel.localId + " Live id : " + photosModel.id + "  IsDelete " + photosModel
                        .isDeleted +
                            " IsSync " + photosModel.isSync + " Identifier : " + photosModel.photoIdentifier + "on " + Date(
                        System.currentTimeMillis()
                    ))
                    photosModel.auditId = syncPhoto.auditId
                    AppDatabase(this).auditDao()
                        .updatePhotoAudit(photosModel.localId, syncPhoto.auditId)
                    // When the old record has no audit id, a parent audit and one child audit are
                    // created, and the new parent id with the LOCAL suffix is written to both the
                    // old and the new photo.
                    if (syncPhoto.auditId.isEmpty()) {
                        val id =
                            AppDatabase(this).auditDao().insertParentAudit(AuditParentDto(0, 2, 0, syncPhoto.pinId, false))
                        AppDatabase(this).auditDao().updatePhotoAudit(syncPhoto.localId, id.toString() + ConstantVariablesStatic.LOCAL)
                        AppDatabase(this).auditDao().insertAudit(
                            AuditDto(
                                0,
                                7,
                                0,
                                2,
                                "",
                                id
                            )
                        )
                        photosModel.auditId = id.toString() + ConstantVariablesStatic.LOCAL

                        AppDatabase(this).auditDao()
                            .updatePhotoAudit(photosModel.localId, id.toString() + ConstantVariablesStatic.LOCAL)
                    }
                    // The edited photo takes the old one's index in both lists, so grid positions
                    // stay aligned.
                    runOnUiThread {
                        photoList.removeAt(position)
                        photoList.add(position, photosModel)

                        gridPhotoList.removeAt(position)
                        gridPhotoList.add(position, photosModel)
                        customAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                // Otherwise the old photo's local sync record is deleted in the background.
                AsyncTask.execute {
                    AppDatabase(this).syncDao().deleteLocalPhoto(photoList[position])
                    // The audit entries are created only in drawing mode, and only when the new
                    // photo has no audit id yet.
                    if(type != AddPinActivity::class.java.simpleName) {

                        if (photosModel.auditId.isEmpty()) {
                            val id =
                                AppDatabase(this).auditDao().insertParentAudit(AuditParentDto(0, 2, 0, photosModel.pinId, false))
                            AppDatabase(this).auditDao()
                                .updatePhotoAudit(photosModel.localId, id.toString() + ConstantVariablesStatic.LOCAL)
                            AppDatabase(this).auditDao().insertAudit(
                                AuditDto(
                                    0,
                                    7,
                                    0,
                                    2,
                                    "",
                                    id
                                )
                            )
                            photosModel.auditId = id.toString() + ConstantVariablesStatic.LOCAL
                            AppDatabase(this).auditDao()
                                .updatePhotoAudit(photosModel.localId, id.toString() + ConstantVariablesStatic.LOCAL)
                        }
                    }
                    // Same in-place replacement as in the other branch, done on the UI thread
                    // after the database work.
                    runOnUiThread {
                        photoList.removeAt(position)
                        photoList.add(position, photosModel)

                        gridPhotoList.removeAt(position)
                        gridPhotoList.add(position, photosModel)
                        customAdapter.notifyDataSetChanged()
                    }
                }

            }
            // Removes the editor's output once it has been copied; the background tasks above use
            // only the copy.
            FileUtils.forceDelete(File(path))
        }
    }
}
