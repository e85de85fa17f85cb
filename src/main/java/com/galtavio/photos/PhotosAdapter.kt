/*
 * Binds a list of PhotosModel rows into item_image views. Each row shows a sync dot, an optional
 * pin name looked up through PinDao, and the photo. The photo comes from the host activity's
 * universal image loader when url is a valid URL, otherwise it is decoded from the local path by
 * Utills.getBitmap. Tapping the photo opens FullScreenImageActivity with that url, and delete or
 * edit taps are passed to the IPhotoCallbacks owner. The context must be a BaseActivity, because
 * it is cast for both the inflater and the loader.
 */
package com.galtavio.photos

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinDao
import com.galtavio.database.user.OperativeDto
import com.galtavio.util.Utills
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

class PhotosAdapter(
    val context: Context,
    val photoList: ArrayList<PhotosModel>,
    val iPhotoCallbacks: IPhotoCallbacks,
    val pinDao: PinDao,
    val isNameVisible: Boolean,
    val operativeDto: OperativeDto,
    val assigned: Boolean
) : BaseAdapter() {

    /**
     * Recycled views keep their earlier state, so the image, the control visibility and the click
     * listeners are set again on every call. isNameVisible is fixed per adapter, so a pin name
     * view hidden here never needs to be shown again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val myView: View

        if (convertView == null) {
            val layoutInflater = (context as BaseActivity).layoutInflater
            myView = layoutInflater.inflate(R.layout.item_image, parent, false)

            val holder = ViewHolder()
            myView.tag = holder
        } else {
            myView = convertView
            val holder = myView.tag as ViewHolder
        }

        // Red dot for unsynced photos, green for synced ones.
        myView.findViewById<ImageView>(R.id.imv_image_status).setImageResource(if (!photoList[position].isSync) R.drawable.red_dot else R.drawable.green_dot)
        if (isNameVisible) {
            // One DAO lookup per bind, made on the thread that calls getView.
            myView.findViewById<TextView>(R.id.tv_pin_name).text =
                pinDao.getPinName(photoList[position].pinId)
        } else {
            myView.findViewById<TextView>(R.id.tv_pin_name).visibility = View.GONE
        }

        if (URLUtil.isValidUrl(photoList[position].url)) {
            (context as BaseActivity).getUniImageLoader()?.displayImage(
                photoList[position].url,
                myView.findViewById<ImageView>(R.id.imv_photo),
                object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String, view: View) {

                    }

                    override fun onLoadingFailed(
                        imageUri: String,
                        view: View,
                        failReason: FailReason
                    ) {

                    }

                    override fun onLoadingComplete(
                        imageUri: String,
                        view: View,
                        loadedImage: Bitmap
                    ) {
                        // The listener captured myView; a rebind of that view cancels or replaces
                        // this load before it finishes, so the bitmap is not delivered to another row.
                        myView.findViewById<ImageView>(R.id.imv_photo)
                            .setImageBitmap(loadedImage)
                    }

                    override fun onLoadingCancelled(imageUri: String, view: View) {

                    }

                })
        } else {
            (context as BaseActivity).getUniImageLoader()
                ?.cancelDisplayTask(myView.findViewById<ImageView>(R.id.imv_photo))
            // The pending URL load on this recycled ImageView was cancelled just above, so it
            // cannot later overwrite the local bitmap set here.
            myView.findViewById<ImageView>(R.id.imv_photo)
                .setImageBitmap(Utills.getBitmap(photoList[position].url))
        }

        // Listeners are replaced on every bind, so a recycled view always opens the url of its
        // current row.
        myView.findViewById<ImageView>(R.id.imv_photo).setOnClickListener {
            context.startActivity(
                Intent(context, FullScreenImageActivity::class.java).putExtra(
                    "URL",
                    photoList[position].url
                )
            )
        }

        // Edit and delete are only offered to the operative who owns the photo, and only while assigned
        val assignedOperativeId =
            photoList[position].operativeId
        val currentOperativeId = operativeDto.companyUserId
        // Controls show only when the ids are non-null and equal and assigned is true. For
        // example, equal ids with assigned false hide both controls.
        if (currentOperativeId == null || currentOperativeId != assignedOperativeId || !assigned) {
            myView.findViewById<ImageView>(R.id.imv_delete).visibility = View.GONE
            myView.findViewById<ImageView>(R.id.imv_edit).visibility = View.GONE
        } else {
            // These must be set to VISIBLE explicitly, because a recycled view may have been
            // hidden for an earlier row.
            myView.findViewById<ImageView>(R.id.imv_delete).visibility = View.VISIBLE
            myView.findViewById<ImageView>(R.id.imv_edit).visibility = View.VISIBLE
        }

        myView.findViewById<ImageView>(R.id.imv_delete).setOnClickListener {
            // The position and model from this bind are passed, and the owner decides what
            // deleting means for the list.
            iPhotoCallbacks.deleteOnClick(position, photoList[position])
        }

        myView.findViewById<ImageView>(R.id.imv_edit).setOnClickListener {
            iPhotoCallbacks.editOnClick(position, photoList[position])
        }

        return myView
    }

    override fun getItem(position: Int): Any {
        return photoList.size
    }

    override fun getItemId(position: Int): Long {
        // Row ids come straight from each model's id.
        return photoList[position].id
    }

    override fun getCount(): Int {
        // The list size sets how many positions getView is asked to bind.
        return photoList.size
    }

    public class ViewHolder

}
