/*
 * Groups an optional pin with its location, material, note and photo lists; each list starts empty
 * and pinModel starts null.
 */
package com.galtavio.database.pin

class PinRelationModel {
    var pinModel: PinModel? = null

    var locationModels: List<LocationModel> = emptyList()

    var materialList: List<SelectedMaterialDto> = emptyList()

    var notesList: List<NotesModel> = emptyList()

    var photosList: List<PhotosModel> = emptyList()
}
