package com.galtavio.database.pin

/**
 * Groups a pin with its related rows; pinModel stays null until assigned.
 */
class PinRelationModel {
    var pinModel: PinModel? = null

    var LocationModels: List<LocationModel> = emptyList()

    var MaterialList: List<SelectedMaterialDto> = emptyList()

    var NotesList: List<NotesModel> = emptyList()

    var PhotosList: List<PhotosModel> = emptyList()
}
