/*
 * Persists the parts of a pin (the pin itself, materials, photos, location and notes) and reads
 * back the master lists and saved pin details through two DAOs. It also writes a human-readable
 * audit trail. newPinTrail and updatePinTrail each open a parent audit row keyed by the pin id,
 * then add one child entry per recorded change, linking it through the returned parent id. Both
 * trail methods should run after the pin's data is saved, since they only read the models passed
 * in. The update trail needs the pin as it was before the edit in order to compare old and new
 * values.
 */
package com.galtavio.add_pin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galtavio.database.audit.AuditDto
import com.galtavio.database.audit.AuditParentDto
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
import com.galtavio.util.ConstantVariablesStatic
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Holds no state of its own beyond the context and the two DAOs, so every call goes straight
 * through to a DAO.
 */
class AddPinRepository(
    val context: Context,
    val addPinDao: AddPinDao,
    val auditDao: AuditDao
) {


    /**
     * The lookup methods here post results with postValue, so they can run off the main thread;
     * observers receive the list later on the main thread.
     */
    fun getMaterialMaster(materialMasterDtos: MutableLiveData<List<MaterialMasterDto>>) {
        materialMasterDtos.postValue(addPinDao.getMaterialMaster())
    }

    fun getHoleTypeMaster(holeTypeMasters: MutableLiveData<List<HoleTypeMaster>>) {
        holeTypeMasters.postValue(addPinDao.getHoleTypeList())
    }

    fun getFireRating(fireRatingMasters: MutableLiveData<List<FireRatingMaster>>) {
        fireRatingMasters.postValue(addPinDao.getFireRatingMaster())
    }

    fun getHoleTypeUnitMeasure(holeTypeUnitMeasures: MutableLiveData<List<HoleTypeUnitMeasure>>) {
        holeTypeUnitMeasures.postValue(addPinDao.getHoleTypeUnitMeasure())
    }

    fun savePin(value: PinModel){
        addPinDao.savePin(value)
    }

    fun saveSelectedMaterial(value: List<SelectedMaterialDto>){
        addPinDao.saveMaterial(value)
    }


    fun savePhotos(value: List<PhotosModel>): List<Long> = addPinDao.savePhotos(value)
    /**
     * The location is written only when none is stored for this localId and companyUserId, or when
     * the stored text differs. For example, a stored "Bay 3" with a new "Bay 3" writes nothing and
     * returns 0; otherwise the DAO's return value is passed back.
     */
    fun saveLocation(value: LocationModel, companyUserId: Long?): Long {
        return if (auditDao.getLocation(value.localId, companyUserId) == null || auditDao.getLocation(value.localId, companyUserId)!!.text != value.text)
            addPinDao.saveLocation(value)
        else return 0
    }

    /**
     * Follows the same rule as saveLocation, but looks the existing notes up by localId and
     * operativeId. Unchanged text returns 0 without writing.
     */
    fun saveNotes(value: NotesModel): Long {
      return  if (auditDao.getNotes(value.localId, value.operativeId) == null ||
            auditDao.getNotes(value.localId, value.operativeId)!!.text != value.text)
            addPinDao.saveNotes(value)
      else return 0
    }


    fun getLocationDescription(pinId: String, operativeId: Long): LocationModel?{
        return addPinDao.getLocation(pinId, operativeId)
    }

    fun getNotesDescription(PinId: String, operativeId: Long): NotesModel?{
        return addPinDao.getNotes(PinId, operativeId)
    }

    fun getSelectedMaterial(PinId: String): List<SelectedMaterialDto>{
        return addPinDao.getSelectedMaterials(PinId)
    }

    /**
     * In the AuditDto rows below, the second argument marks the area changed: 1 position, 2
     * location, 3 notes, 4 hole type, 5 material, 6 status, 7 photo and 8 fire rating, matching
     * each message. The fourth argument is 1 beside "added" messages, 2 beside "updated" and 3
     * beside "deleted".
     */
    fun newPinTrail(
        pinModel: PinModel,
        locationModel: LocationModel,
        notesModel: NotesModel,
        selectedMaterialDtos: ArrayList<SelectedMaterialDto>,
        operativeDto: OperativeDto
    ) {
        // The parent row is inserted first because every child entry needs its generated id.
        val parentId = auditDao.insertParentAudit(
            AuditParentDto(
                0L,
                1,
                columnUniqueRef = pinModel.pinId,
                isSync = false
            )
        )
        auditDao.insertAudit(
            AuditDto(
                0L,
                1,
                0L,
                1,
                "New pin added at x= '${pinModel.coordinateX}' y= '${pinModel.coordinateY}'",
                parentId
            )
        )
        // A location entry is always written for a new pin, even when the text is empty; notes
        // below are logged only when non-empty.
        auditDao.insertAudit(
            AuditDto(
                0L,
                2,
                0L,
                1,
                "New Location description added '${locationModel.text}'",
                parentId
            )
        )

        if (!notesModel.text.isNullOrEmpty()) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    3,
                    0L,
                    1,
                    "New Notes added '${notesModel.text}'",
                    parentId
                )
            )
        }

        // A holeTypeId of 0 skips the hole entry. An empty diameter selects the height-and-width
        // message, so height and width must then be non-null. DecimalFormat("##.##") keeps at most
        // two decimals, so "100.456" prints as 100.46 and "3.000" as 3.
        if (pinModel.holeTypeId != 0) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    4,
                    pinModel.holeTypeId.toLong(),
                    1,
                    if (pinModel.diameter!!.isEmpty()) "New Hole type added '${pinModel.holeTitle}' with height '${DecimalFormat("##.##").format(BigDecimal(pinModel.height!!))}' and width '${DecimalFormat("##.##").format(BigDecimal(pinModel.width!!))}'"
                    else "New Hole type added '${pinModel.holeTitle}' with diameter '${DecimalFormat("##.##").format(BigDecimal(pinModel.diameter!!))}'",
                    parentId
                )
            )
        }

        // Writes one entry per selected material, using its materialId as the reference. A null
        // value throws.
        selectedMaterialDtos.forEach {
            auditDao.insertAudit(

                AuditDto(
                    0L,
                    5,
                    it.materialId,
                    1,
                    "New Material added '${it.productCode}' with value '${DecimalFormat("##.##").format(BigDecimal(it.value!!))}'",
                    parentId
                )
            )
        }

        // Status is always recorded, with a reference of 1 for complete and 0 otherwise.
        auditDao.insertAudit(
            AuditDto(
                0L,
                6,
                if (pinModel.isPinComplete) 1 else 0,
                1,
                "Pin status ${if (pinModel.isPinComplete) "'completed'" else "'to be completed'"}",
                parentId
            )
        )

        // fireRatingId is stored as text and must parse as a Long here.
        if (!pinModel.fireRatingId.isNullOrEmpty()) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    8,
                    pinModel.fireRatingId!!.toLong(),
                    1,
                    "New fire rating added with value ${pinModel.fireRatingValue}",
                    parentId
                )
            )
        }

        // Photos that have no auditId are tagged with the parent id followed by
        // ConstantVariablesStatic.LOCAL. For a new pin, no photo child entry is inserted.
        pinModel.photosList.forEach { photoBean ->
            if (photoBean.auditId.isNullOrEmpty())
                auditDao.updatePhotoAudit(
                    photoBean.localId,
                    "$parentId${ConstantVariablesStatic.LOCAL}"
                )
        }
    }

    /**
     * An id of 0 deletes the row; any other id updates it instead. Either way, the DAO's Int
     * result is returned.
     */
    fun removeMaterial(selectedMaterialDto: SelectedMaterialDto): Int {
        return if (selectedMaterialDto.id == 0L)
            auditDao.deleteMaterial(selectedMaterialDto)
        else
            auditDao.updateMaterial(selectedMaterialDto)
    }

    fun updatePinTrail(
        pinModel: PinModel,
        locationModel: LocationModel,
        notesModel: NotesModel,
        selectedMaterialDtos: ArrayList<SelectedMaterialDto>,
        operativeDto: OperativeDto,
        oldPinModel: PinModel,
    ) {

        // This parent is created up front and deleted at the end if no child entry ends up
        // referencing it.
        val parentId = auditDao.insertParentAudit(
            AuditParentDto(
                0L,
                2,
                columnUniqueRef = pinModel.pinId,
                isSync = false
            )
        )

        // A move is logged under its own parent row of kind 3, not under parentId. A move alone
        // therefore still leaves parentId without children, and it is deleted at the end.
        if (oldPinModel.coordinateX != pinModel.coordinateX || oldPinModel.coordinateY != pinModel.coordinateY) {


            val auditParent = auditDao.insertParentAudit(
                AuditParentDto(
                    0L,
                    3,
                    columnUniqueRef = pinModel.pinId,
                    isSync = false
                )
            )


            auditDao.insertAudit(
                AuditDto(
                    0L,
                    1,
                    0L,
                    2,
                    "Pin moved from x= '${oldPinModel.coordinateX}' y= '${oldPinModel.coordinateY}' to x= '${pinModel.coordinateX}' y= '${pinModel.coordinateY}'",
                    auditParent
                )
            )
        }

        // Only the first entry of the old location list is compared. An old "Bay 3" against a new
        // "Bay 4" logs an update; an empty old list with non-empty new text logs an addition.
        if (oldPinModel.locationList != null && oldPinModel.locationList!!.isNotEmpty() && oldPinModel.locationList!![0].text != locationModel.text) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    2,
                    0L,
                    2,
                    "Location description updated from '${oldPinModel.locationList!![0].text}' to '${locationModel.text}'",
                    parentId
                )
            )
        } else if ((oldPinModel.locationList == null || oldPinModel.locationList!!.size == 0) && locationModel.text.isNotEmpty()) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    2,
                    0L,
                    1,
                    "New Location description added '${locationModel.text}'",
                    parentId
                )
            )
        }



        // Mirrors the location logic, comparing only the first old note.
        if (oldPinModel.notesList != null && oldPinModel.notesList!!.size != 0 && oldPinModel.notesList!![0].text != notesModel.text) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    3,
                    0L,
                    2,
                    "Notes updated from '${oldPinModel.notesList!![0].text}' to '${notesModel.text}'",
                    parentId
                )
            )

        } else if ((oldPinModel.notesList == null || oldPinModel.notesList!!.size == 0) && !notesModel.text.isNullOrEmpty()) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    3,
                    0L,
                    1,
                    "New Notes added '${notesModel.text}'",
                    parentId
                )
            )
        }



        var holeTypeDescription = ""

        // At most one hole message is built. A change of type wins over a change of height or
        // width, which in turn wins over a change of diameter. Height and width are checked with
        // plain inequality, so a null-to-value change also goes into the height branch, which
        // needs all four values to be non-null.
        if (oldPinModel.holeTypeId != pinModel.holeTypeId) {

            holeTypeDescription = "Hole type updated from '${oldPinModel.holeTitle}' to '${pinModel.holeTitle}' with ${
                if (pinModel.diameter == null || pinModel.diameter!!.isEmpty())
                    "height '${DecimalFormat("##.##").format(BigDecimal(pinModel.height!!))}' and width '${
                        DecimalFormat("##.##").format(BigDecimal(pinModel.width!!))
                    }'"
                else
                    "diameter '${DecimalFormat("##.##").format(BigDecimal(pinModel.diameter!!))}'"
            }"
        } else if (oldPinModel.holeTypeId == pinModel.holeTypeId && (oldPinModel.height != pinModel.height || oldPinModel.width != pinModel.width)) {
            holeTypeDescription = "Hole type height updated from '${
                DecimalFormat("##.##").format(BigDecimal(oldPinModel.height!!))
            }' to '${
                DecimalFormat("##.##").format(
                    BigDecimal(pinModel.height!!)
                )
            }' and width updated from '${
                DecimalFormat("##.##").format(BigDecimal(oldPinModel.width!!))
            }' to '${DecimalFormat("##.##").format(BigDecimal(pinModel.width!!))}'"
        } else if (oldPinModel.holeTypeId == pinModel.holeTypeId && oldPinModel.diameter != pinModel.diameter) {
            // holeTypeDescription is still empty at this point, so the concatenation leaves only
            // the diameter message.
            holeTypeDescription += "" + "Hole type diameter updated from '${
                DecimalFormat("##.##").format(oldPinModel.diameter!!.toBigDecimal())
            }' to '${
                DecimalFormat("##.##").format(
                    pinModel.diameter!!.toBigDecimal()
                )
            }'"
        }

        // The entry takes the current holeTypeId as its reference, even when the message describes
        // the old type.
        if (holeTypeDescription.isNotEmpty()) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    4,
                    pinModel.holeTypeId.toLong(),
                    2,
                    holeTypeDescription,
                    parentId
                )
            )
        }

        // removeAll mutates the caller's list, dropping every item equal to one in the old list,
        // so only new or changed materials remain. Of those, deleted items log a deletion and
        // items with a localId of 0 log an addition. A null old list logs no material changes at
        // all.
        if (oldPinModel.materialList != null) {
            selectedMaterialDtos.removeAll(oldPinModel.materialList!!)
            selectedMaterialDtos.forEach {
                if (it.isDeleted!!) {
                    auditDao.insertAudit(
                        AuditDto(
                            0L,
                            5,
                            it.materialId,
                            3,
                            "Material deleted '${it.productCode}'",
                            parentId
                        )
                    )
                } else if (it.localId == 0L) {
                    auditDao.insertAudit(
                        AuditDto(
                            0L,
                            5,
                            it.materialId,
                            1,
                            "New Material added '${it.productCode}' with value '${DecimalFormat("##.##").format(BigDecimal(it.value!!))}'",
                            parentId
                        )
                    )
                }

            }

        }

        // Nothing is recorded when the pin had no fire rating before and still has none.
        if (oldPinModel.fireRatingValue != null || !pinModel.fireRatingValue.isNullOrEmpty()) {
            // An old value that is null or empty, paired with a non-empty new value, counts as an
            // addition. Otherwise, any differing non-null new value is logged, and an empty new
            // value reads as a removal. Both branches need a non-null fireRatingId.
            if (oldPinModel.fireRatingValue == null && pinModel.fireRatingValue!!.isNotEmpty() || oldPinModel.fireRatingValue!!.isEmpty() && pinModel.fireRatingValue!!.isNotEmpty()) {

                auditDao.insertAudit(
                    AuditDto(
                        0L,
                        8,
                        pinModel.fireRatingId!!.toLong(),
                        1,
                        "New fire rating added with value ${pinModel.fireRatingValue}",
                        parentId
                    )
                )

            } else if (pinModel.fireRatingValue != null && oldPinModel.fireRatingValue != pinModel.fireRatingValue) {

                auditDao.insertAudit(
                    AuditDto(
                        0L,
                        8,
                        pinModel.fireRatingId!!.toLong(),
                        1,
                        if (pinModel.fireRatingValue!!.isEmpty()) "Fire rating removed" else "Fire rating updated from value ${oldPinModel.fireRatingValue} to ${pinModel.fireRatingValue}",
                        parentId
                    )
                )
            }
        }

        // The message picks its wording from the old status, since the new status is necessarily
        // the opposite.
        if (oldPinModel.isPinComplete != pinModel.isPinComplete) {
            auditDao.insertAudit(
                AuditDto(
                    0L,
                    6,
                    if (pinModel.isPinComplete) 1 else 0,
                    2,
                    "Status updated from ${if (oldPinModel.isPinComplete) "'completed' to 'to be completed'" else "'to be completed' to 'completed'"}",
                    parentId
                )
            )
        }

        // Only photos with no auditId that are not yet synced are handled. Each gets an entry of
        // kind 7 with empty text, then is tagged with the parent id followed by
        // ConstantVariablesStatic.LOCAL, just as in newPinTrail.
        pinModel.photosList.forEach { photoBean ->
            if (photoBean.auditId.isNullOrEmpty() && !photoBean.isSync) {

                auditDao.insertAudit(
                    AuditDto(
                        0L,
                        7,
                        0L,
                        1,
                        "",
                        parentId
                    )
                )

                auditDao.updatePhotoAudit(
                    photoBean.localId,
                    "$parentId${ConstantVariablesStatic.LOCAL}"
                )
            }

        }

        // Drop the parent entry when no change was recorded under it.
        if (auditDao.getAuditCount(parentId).isEmpty()) {
            auditDao.deleteParentAudit(parentId)
        }


    }


    fun getDrawingSuffix(drawingId: Long?): String? {
        return addPinDao.getDrawingSuffix(drawingId)
    }

    /**
     * Throws a NullPointerException if the DAO returns null.
     */
    fun getPinCount(): Long {
        return addPinDao.getPinCount()!!
    }

}
