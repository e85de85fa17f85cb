package com.galtavio.util

/**
 * App-wide keys and values, and the few flags shared between screens and the sync.
 */
object ConstantVariablesStatic {
    const val IS_SYNC = "IS_SYNC"
    const val LIVE = "LIVE"
    const val LOCAL = "LOCAL"
    const val TYPE = "TYPE"
    const val PIN_ID = "PIN_ID"
    const val IMAGE_TEST = "IMAGE_TEST"
    const val STATUS_CHECK_RECEIVER = "com.galtavio.STATUS_CHECK_RECEIVER"
    const val RISK_DOCUMENT_ACTIVITY = "RiskDocumentActivity"
    const val APP_SPACTOR_KEY_LIVE = "galtavio-live-key"

    const val pageSize = 50
    const val pinPageSize = 50

    // DocTypeIds of the signed documents
    const val METHOD_ASSESSMENT = 1
    const val RISK_DOCUMENT = 2

    const val VIEW_PHOTO_REQUEST = 1004

    // SyncRepository.startSync apiNumber: send the pins of the drawing and go on from there
    const val SYNC_START_COMPLETE = 8
    const val SYNC_COMPLETE_DRAWING = 8
    const val SYNC_USER_FINAL_COMPLETE_DRAWING = 8

    var stopSyncing = false
    var shouldShowLogoutMessage = false
    var messageNotification = ""
}
