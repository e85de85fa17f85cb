/*
 * Room data-access interface for pins, their locations, notes, materials and photos, and for the
 * audit tables. Audit rows hang off an AuditParentDto: insertParentAudit returns the new parent's
 * row id, the AuditDto rows carry that id as parentId, and getAudits, deleteAudit and
 * deleteParentAudit all work by it. Room generates the implementation. These methods are not
 * suspend functions, so each one blocks its calling thread until the query finishes.
 */
package com.galtavio.add_pin

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.galtavio.database.audit.AuditDto
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.pin.LocationModel
import com.galtavio.database.pin.NotesModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.pin.SelectedMaterialDto

@Dao
interface AuditDao {

    @Query("Select * from PinModel where pinId = :pinId")
    fun getPin(pinId: String): PinModel

    @Query("Select * from SelectedMaterialDto where pinId = :pinId")
    fun getMaterials(pinId: String): List<SelectedMaterialDto>

    @Query("Select * from LocationModel where localId = :localId and companyUserId= :companyUserId  ")
    fun getLocation(localId: Long, companyUserId: Long?): LocationModel

    @Query("Select * from NotesModel where localId = :localId and operativeId= :operativeId")
    fun getNotes(localId: Long, operativeId: Long): NotesModel

    /**
     * Returns the operative's latest location, chosen by the highest localId rather than by any
     * date column.
     */
    @Query("Select * from LocationModel where operativeId =:operativeId order by localId DESC limit 1")
    fun getLastLocation(operativeId: Long): LocationModel


    /**
     * Copies parentId into pinId on photos whose slatId equals localId. updatePhotoAuditId below
     * works the other way, writing slatId for every photo with a given pinId.
     */
    @Query("Update PhotosModel set pinId = :parentId where slatId = :localId")
    fun updatePhotoAudit(localId: Long, parentId: String)

    @Query("Update PhotosModel set slatId = :auditId where pinId = :id")
    fun updatePhotoAuditId(auditId: String, id: String)


    @Insert()
    fun insertAudit(auditDto: AuditDto)

    @Insert()
    fun insertAudits(auditDtos: List<AuditDto>)

    /**
     * The returned row id is the parentId that the child AuditDto rows must carry.
     */
    @Insert()
    fun insertParentAudit(auditParentDto: AuditParentDto):Long

    @Query("Select * from AuditDto ")
    fun getAudit(): List<AuditDto>

    @Query("Select * from AuditParentDto ")
    fun getParentAudit(): List<AuditParentDto>

    /**
     * Removes only the parent row. Its AuditDto rows are removed separately with deleteAudit,
     * using the same id.
     */
    @Query("Delete from AuditParentDto where parentId = :parentId")
    fun deleteParentAudit(parentId: Long)

    @Query("Delete from AuditDto where parentId = :parentId")
    fun deleteAudit(parentId: Long)

    @Query("Select * from AuditDto where parentId = :id")
    fun getAudits(id: Long): List<AuditDto>

    /**
     * Returns the rows themselves, not a number, so a caller wanting the count takes the list's
     * size.
     */
    @Query("Select * from AuditDto where parentId = :parentId")
    fun getAuditCount(parentId: Long): List<AuditDto>

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's primary key.
     * deleteMaterial below follows the same rule.
     */
    @Update()
    fun updateMaterial(selectedMaterialDto: SelectedMaterialDto): Int

    @Delete()
    fun deleteMaterial(selectedMaterialDto: SelectedMaterialDto): Int

    @Query("Select * from SelectedMaterialDto where localId= :localId")
    fun getMaterial(localId :Long): SelectedMaterialDto
}
