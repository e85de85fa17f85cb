/*
 * Receives delete and edit taps on a photo row, with the row's position.
 */
package com.galtavio.photos

import com.galtavio.database.pin.PhotosModel

interface IPhotoCallbacks {
    fun deleteOnClick(position: Int, photosModel: PhotosModel)
    fun editOnClick(position: Int, photosModel: PhotosModel)
}
