/*
 * Defines the Room document table; every column has a default, so a DocumentModel can be built
 * with no arguments.
 */
package com.galtavio.database.client

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * DocumentId is the primary key without autoGenerate, so a value of 0 is stored as a real key;
 * DrawingResolution maps to the drawingHeight column.
 */
@Entity(tableName = "document")
data class DocumentModel(

    @PrimaryKey
    @ColumnInfo(name = "documentId")
    var DocumentId: Long = 0,

    @ColumnInfo(name = "drawingName")
    var DrawingName: String = "",

    @ColumnInfo(name = "projectId")
    var ProjectID: Int = 0,

    @ColumnInfo(name = "isDeleted")
    var IsDeleted: Boolean = false,

    @ColumnInfo(name = "documentName")
    var DocumentName: String = "",

    @ColumnInfo(name = "drawingStatusId")
    var DrawingStatusID: Long = 0,

    @ColumnInfo(name = "docType")
    var DocType: Int = 0,

    @ColumnInfo(name = "projectDocumentURL")
    var ProjectDocumentURL: String = "",

    @ColumnInfo(name = "drawingHeight")
    var DrawingResolution: String = "1920x1080",

    @ColumnInfo(name = "suffix")
    var Suffix: String = ""

) : Serializable
