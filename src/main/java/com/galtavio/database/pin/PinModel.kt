/*
 * Holds one pin on a drawing, with its position, owner, sync and completion flags, hole size and
 * fire rating, read and written by Gson under the JSON keys in each SerializedName. The four lists
 * are declared in the class body, so the data class's equals, hashCode, copy and toString ignore
 * them. The secondary constructor copies every field from another pin but shares its lists. Each
 * instance built without an identifier gets a fresh random UUID.
 */
package com.galtavio.database.pin

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

data class PinModel(
    @SerializedName("PinId") var pinId: String = "",
    @SerializedName("LocalId") var localId: Long = 0L,
    @SerializedName("PinName") var pinName: String = "",
    @get:JvmName("getIsNew") @SerializedName("IsNew") var isNew: Boolean = false,
    @SerializedName("OperativeId") var operativeId: Long = 0L,
    @SerializedName("DrawingId")
    var documentId: Long = 0L,
    @get:JvmName("getIsPinComplete") @SerializedName("IsPinComplete") var isPinComplete: Boolean = false,
    @get:JvmName("getIsOwner") @SerializedName("IsOwner") var isOwner: Boolean = false,
    @SerializedName("CoordinateX") var coordinateX: String = "",
    @SerializedName("CoordinateY") var coordinateY: String = "",
    @get:JvmName("getIsSync") @SerializedName("IsSync") var isSync: Boolean = false,

    /** Hole specific part */
    @SerializedName("HoleUnitMeasure") var holeUnitMeasure: Int = 0,
    @SerializedName("HoleTitle") var holeTitle: String? = "",
    @SerializedName("HoleTypeId") var holeTypeId: Int = 0,
    @SerializedName("Height") var height: String? = "",
    @SerializedName("Width") var width: String? = "",
    @get:JvmName("getIsDeleted") @SerializedName("IsDeleted") var isDeleted: Boolean? = false,
    @SerializedName("Diameter") var diameter: String? = "",
    @SerializedName("FireRatingId") var fireRatingId: String? = "",
    @SerializedName("FireRatingValue") var fireRatingValue: String? = "",
    @SerializedName("UniqueIdentifier")
    var pinIdentifier: String? = UUID.randomUUID().toString(),

    ): Serializable {

    // Body properties like this one have no constructor parameter, so they must be set after
    // construction.
    @SerializedName("LocationDescList")
    var locationList: ArrayList<LocationModel> = arrayListOf()

    @SerializedName("MaterialList")
    var materialList: ArrayList<SelectedMaterialDto> = arrayListOf()

    @SerializedName("NotesDesclist")
    var notesList: ArrayList<NotesModel> = arrayListOf()

    @SerializedName("PhotosList")
    var photosList: ArrayList<PhotosModel> = arrayListOf()

    // Calling this() first fills every field with its default and draws a throwaway UUID, which is
    // then overwritten by the copied pinIdentifier.
    constructor(pinModel: PinModel) : this() {
        pinId = pinModel.pinId
        localId = pinModel.localId
        pinName = pinModel.pinName
        isNew = pinModel.isNew
        operativeId = pinModel.operativeId
        documentId = pinModel.documentId
        isPinComplete = pinModel.isPinComplete
        isOwner = pinModel.isOwner
        coordinateX = pinModel.coordinateX
        coordinateY = pinModel.coordinateY
        isSync = pinModel.isSync

        // Copy hole specific part
        holeUnitMeasure = pinModel.holeUnitMeasure
        // The nullable fields copy null as null, and no default is put back in its place.
        holeTitle = pinModel.holeTitle
        holeTypeId = pinModel.holeTypeId
        height = pinModel.height
        width = pinModel.width
        isDeleted = pinModel.isDeleted
        diameter = pinModel.diameter

        // Copy pin identifier
        pinIdentifier = pinModel.pinIdentifier

        // Copy lists (shared references, not deep copies)
        locationList = pinModel.locationList
        // Adding to or clearing one of these lists through either object changes what the other
        // object sees.
        materialList = pinModel.materialList
        notesList = pinModel.notesList
        photosList = pinModel.photosList

        // Copy fire rating values
        fireRatingValue = pinModel.fireRatingValue
        fireRatingId = pinModel.fireRatingId
    }

    /** PinMoveActivity calls the setter in its Java form. */
    fun setIsSync(isSync: Boolean) {
        // The property's own Java setter is named setSync, so this adds a setIsSync name; the
        // assignment goes through the property's setter.
        this.isSync = isSync
    }
}
