/*
 * Lists endpoint paths as relative strings with no leading slash, grouped by a controller prefix
 * such as Direct, Drawing or DrawingPin. Against a Retrofit base URL ending in api/, LOGIN
 * resolves to api/Direct/OperativeLogin. A leading slash would instead drop the base path and
 * resolve from the host root.
 */
package com.galtavio.webservice

object WebApiUrls {

    const val COMPANY_LIST = "Direct/CompanyList"
    const val LOGIN = "Direct/OperativeLogin"
    const val GET_PROJECT_LIST = "Project/GetProjectList"
    const val GET_CLIENT_LIST = "Client/GetClientList"
    const val GET_DRAWING_LIST = "Drawing/GetDrawingListForWebAPI"
    const val GET_PINS = "DrawingPin/GetPins"
    const val ASSIGN_DRAWING_TO_OPERATIVE = "Drawing/DrawingAssignToOperative"
    const val GET_APP_CONFIG = "Common/GetAppConfig"
    const val SAVE_PINS = "DrawingPin/SavePins"
    const val DRAWING_COMPLETE_BY_OPERATIVE = "Drawing/DrawingCompleteByOperative"
    const val SAVE_OPERATIVE_SIGN_DOCUMENT = "Drawing/SaveOperativeSignDocument"
    const val DELETE_PHOTOS = "DrawingPin/DeleteDrawingPinPhoto"
    const val SAVE_DRAWING_PIN_PHOTO = "DrawingPin/SaveDrawingPinPhoto"
    const val GET_FIRE_RATING_MASTER = "Master/GetFireRatingMaster"
    const val GET_MATERIAL_MASTER = "Master/GetMaterialMaster"
    const val GET_HOLE_TYPE_MASTER = "Master/GetHoleTypeMaster"
    const val MEASUREMENT_LIST = "Master/MeasurementsList"
    const val SAVE_AUDIT = "DrawingPin/SavePinAudit"
    const val LOGOUT = "Operative/OperativeLogout"


}
