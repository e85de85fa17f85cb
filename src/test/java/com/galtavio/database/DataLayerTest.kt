package com.galtavio.database

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.pin.LocationModel
import com.galtavio.database.pin.NotesModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.pin.SelectedMaterialDto
import com.galtavio.database.timestamp.TimeStamp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data layer as the app reaches it: AppDatabase(context) and its DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = AppDatabase(RuntimeEnvironment.getApplication())
        db.clearAllTables()
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun pin(localId: Long, pinId: String, drawingId: Long = 7, isSync: Boolean = false) =
        PinModel(pinId = pinId, localId = localId, pinName = "P$localId", operativeId = 3, documentId = drawingId,
            coordinateX = "10", coordinateY = "20", isSync = isSync)

    private fun photo(pinId: String, id: Long = 0, isDeleted: Boolean = false) =
        PhotosModel(id = id, drawingId = 7, projectId = 5, operativeId = 3, url = "/p/$pinId.jpg", pinId = pinId,
            isDeleted = isDeleted, addedOn = "01 May 2024")

    @Test
    fun pinSavedThroughAddPinDaoIsReadBackWithItsChildrenThroughPinDao() {
        val addPinDao = db.addPinDao()
        addPinDao.savePin(pin(1, "1LOCAL").apply { holeTitle = "Duct"; fireRatingValue = "60" })
        addPinDao.saveLocation(LocationModel(pinId = "1LOCAL", text = "Level 2", addedOn = "01 May 2024", operativeId = 3, operativeName = "Ann"))
        addPinDao.saveNotes(NotesModel(text = "Sealed", addedOn = "01 May 2024", operativeId = 3, operativeName = "Ann", pinId = "1LOCAL"))
        addPinDao.saveMaterial(listOf(SelectedMaterialDto(0, 0, false, 1, "M-1", "2.5", "1LOCAL", 3, 11)))
        addPinDao.savePhoto(photo("1LOCAL"))

        val pins = db.pinDao().getAllPins()

        assertEquals(1, pins.size)
        val read = pins[0]
        assertEquals("1LOCAL", read.pinModel!!.pinId)
        assertEquals("Duct", read.pinModel!!.holeTitle)
        assertEquals("60", read.pinModel!!.fireRatingValue)
        assertEquals(listOf("Level 2"), read.locationModels.map { it.text })
        assertEquals(listOf("Sealed"), read.notesList.map { it.text })
        assertEquals(listOf("M-1" to "2.5"), read.materialList.map { it.productCode to it.value })
        assertEquals(listOf("/p/1LOCAL.jpg"), read.photosList.map { it.url })
    }

    @Test
    fun unsyncedPinAndItsPhotoAreToSyncUntilMarkedSynced() {
        val syncDao = db.syncDao()
        db.addPinDao().savePin(pin(1, "1LOCAL"))
        db.addPinDao().savePhoto(photo("1LOCAL"))

        assertEquals(listOf("1LOCAL"), syncDao.getPinsToSync().map { it.pinId })
        assertEquals(1, syncDao.getPinsSyncStatus())
        // a photo waits until its pin is on the server
        assertNull(syncDao.getUnSyncPhoto())

        syncDao.updatePin(pin(1, "40LIVE", isSync = true))
        syncDao.updatePhotos(syncDao.getPinPhotos("1LOCAL").onEach { it.pinId = "40LIVE" })

        assertTrue(syncDao.getPinsToSync().isEmpty())
        assertEquals(0, syncDao.getPinsSyncStatus())
        val toUpload = syncDao.getUnSyncPhoto()!!
        assertEquals("40LIVE", toUpload.pinId)
        assertEquals(toUpload.localId, syncDao.getDrawingUnSyncPhoto(7)!!.localId)
        assertNull(syncDao.getDrawingUnSyncPhoto(8))

        // the upload answer re-saves the same row with the server id
        toUpload.id = 900
        toUpload.isSync = true
        syncDao.saveSinglePhoto(toUpload)

        assertNull(syncDao.getUnSyncPhoto())
        assertEquals(listOf(900L), syncDao.getPinPhotos("40LIVE").map { it.id })
    }

    @Test
    fun drawingAndProjectSavedBySyncDaoAreListedByDrawingDaoAndProjectDao() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val syncDao = db.syncDao()
        syncDao.saveProject(listOf(
            ProjectModel("5", "Site", "2", "PN-5", "", false, false, false, true, "", 51.5, -0.1, 200.0, 1, "0", null, null),
            ProjectModel("6", "Closed", "2", "PN-6", "", false, true, false, true, "", 51.5, -0.1, 200.0, 1, "0", null, null)))
        syncDao.saveDrawing(listOf(
            DrawingModel(70, false, false, 5, "Ground floor", null, 0, "1x1", "A", "http://127.0.0.1/d.pdf", 1, 2, 1, "0"),
            DrawingModel(71, true, false, 5, "Removed", null, 0, "1x1", "B", "http://127.0.0.1/e.pdf", 1, 2, 2, "0")))

        assertEquals(listOf("5"), db.projectDao().getProjectListValue(2).map { it.projectId })
        var drawings: List<DrawingModel>? = null
        db.drawingDao().getDrawingList("2", "5").observeForever { drawings = it }
        assertEquals(listOf(70L), drawings!!.map { it.drawingId })
        assertEquals(listOf(70L), syncDao.getDrawing().map { it.drawingId })
    }

    @Test
    fun signingStoresAProjectAndADrawingNotYetSavedAndReplacesThemAfter() {
        val signatureDao = db.signatureDao()
        signatureDao.updateProject(ProjectModel("5", "Site", "2", "PN-5", "", false, false, false, true, "", 51.5, -0.1, 200.0, 1, "0", null, null))
        signatureDao.updateDrawing(DrawingModel(70, false, false, 5, "Ground floor", null, 0, "1x1", "A", "http://127.0.0.1/d.pdf", 1, 2, 1, "0"))
        signatureDao.updateDrawing(DrawingModel(70, false, false, 5, "Ground floor", null, 1, "1x1", "A", "http://127.0.0.1/d.pdf", 1, 2, 1, "0"))

        assertEquals("Site", db.baseObserverDao().getProjectData(5).siteName)
        assertEquals(listOf(1L), db.syncDao().getDrawing().map { it.drawingStatus })
    }

    @Test
    fun timeStampIsWrittenWhenNoRowExistsAndReplacedAfter() {
        val syncDao = db.syncDao()
        assertNull(syncDao.getTimeStamp("CLIENT"))

        syncDao.updateTimeStamp(TimeStamp(4, "CLIENT", "1700"))
        syncDao.updateTimeStamp(TimeStamp(4, "CLIENT", "1800"))

        assertEquals("1800", syncDao.getTimeStamp("CLIENT")!!.lastUpdatedTime)
        assertEquals(1, syncDao.getTimeStamps().size)
    }

    @Test
    fun deletedPinsAreNotSentAndOnlyServerPhotosAreDeletedThere() {
        val syncDao = db.syncDao()
        db.addPinDao().savePin(pin(1, "1LOCAL").apply { isDeleted = true })
        db.addPinDao().savePin(pin(2, "2LOCAL", drawingId = 8))
        db.addPinDao().savePhoto(photo("9LIVE", id = 0, isDeleted = true))
        db.addPinDao().savePhoto(photo("9LIVE", id = 55, isDeleted = true))

        assertEquals(listOf("2LOCAL"), syncDao.getPinsToSync().map { it.pinId })
        assertTrue(syncDao.getUnSyncDrawingPins(7).isEmpty())
        assertEquals(listOf("2LOCAL"), syncDao.getUnSyncDrawingPins(8).map { it.pinId })
        assertEquals(listOf(55L), syncDao.getDeletedPhotos().map { it.id })
    }

    @Test
    fun savedPinsMoveTheirAuditsToTheServerPinId() {
        val auditDao = db.auditDao()
        auditDao.insertParentAudit(AuditParentDto(0, 1, columnUniqueRef = "1LOCAL", isSync = false))
        auditDao.insertParentAudit(AuditParentDto(0, 2, columnUniqueRef = "2LOCAL", isSync = false))

        db.syncDao().updateParentAudit("1LOCAL", "40LIVE")

        val audits = db.syncDao().getAudit().associateBy { it.operation }
        assertEquals("40LIVE", audits[1]!!.pinId)
        assertTrue(audits[1]!!.isSync)
        assertEquals("2LOCAL", audits[2]!!.pinId)
        assertFalse(audits[2]!!.isSync)
        assertFalse(db.syncDao().getMigrationStatus())
    }
}
