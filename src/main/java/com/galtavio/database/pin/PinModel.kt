package com.galtavio.database.pin

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

data class PinModel(
    var PinId: String = "",
    var LocalId: Long = 0L,
    var PinName: String = "",
    var IsNew: Boolean = false,
    var OperativeId: Long = 0L,
    @SerializedName("DrawingId")
    var DocumentId: Long = 0L,
    var IsPinComplete: Boolean = false,
    var IsOwner: Boolean = false,
    var CoordinateX: String = "",
    var CoordinateY: String = "",
    var IsSync: Boolean = false,

    /** Hole specific part */
    var HoleUnitMeasure: Int = 0,
    var HoleTitle: String? = "",
    var HoleTypeId: Int = 0,
    var Height: String? = "",
    var Width: String? = "",
    var IsDeleted: Boolean? = false,
    var Diameter: String? = "",
    var FireRatingId: String? = "",
    var FireRatingValue: String? = "",
    @SerializedName("UniqueIdentifier")
    var PinIdentifier: String? = UUID.randomUUID().toString(),

    ): Serializable {

    /**
     * Declared in the body, these lists are left out of equals, hashCode and toString.
     */
    @SerializedName("LocationDescList")
    var locationList: ArrayList<LocationModel> = arrayListOf()

    @SerializedName("MaterialList")
    var materialList: ArrayList<SelectedMaterialDto> = arrayListOf()

    @SerializedName("NotesDesclist")
    var notesList: ArrayList<NotesModel> = arrayListOf()

    @SerializedName("PhotosList")
    var photosList: ArrayList<PhotosModel> = arrayListOf()

    /**
     * Copies every field one by one because lists and FireRatingId/Value live outside or after the
     * primary constructor, so data-class copy() would drop the four lists.
     */
    constructor(pinModel: PinModel) : this() {
        PinId = pinModel.PinId
        LocalId = pinModel.LocalId
        PinName = pinModel.PinName
        IsNew = pinModel.IsNew
        OperativeId = pinModel.OperativeId
        DocumentId = pinModel.DocumentId
        IsPinComplete = pinModel.IsPinComplete
        IsOwner = pinModel.IsOwner
        CoordinateX = pinModel.CoordinateX
        CoordinateY = pinModel.CoordinateY
        IsSync = pinModel.IsSync

        // Copy hole specific part
        HoleUnitMeasure = pinModel.HoleUnitMeasure
        HoleTitle = pinModel.HoleTitle
        HoleTypeId = pinModel.HoleTypeId
        Height = pinModel.Height
        Width = pinModel.Width
        IsDeleted = pinModel.IsDeleted
        Diameter = pinModel.Diameter

        // Copy pin identifier
        PinIdentifier = pinModel.PinIdentifier

        // Copy lists (shared references, not deep copies)
        locationList = pinModel.locationList
        materialList = pinModel.materialList
        notesList = pinModel.notesList
        photosList = pinModel.photosList

        // Copy fire rating values
        FireRatingValue = pinModel.FireRatingValue
        FireRatingId = pinModel.FireRatingId
    }
}
