/*
 * Displays one installation guide PDF, downloading it first when no local copy exists. onCreate
 * derives a file in the installation guide directory from the guide's URL. When a download is
 * needed and the device is online, downloadDocument streams the URL into that file on a background
 * thread and posts the path to notifySuccessOnUiThread. Otherwise the existing path goes straight
 * there. notifySuccessOnUiThread loads the file into the PDF view with this activity as listener,
 * and loadComplete hides the progress indicator.
 */
package com.galtavio.drawing.installation_guide

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ListInstallationGuide
import com.galtavio.databinding.ActivityLoadInstationGuideBinding
import com.galtavio.drawing.DrawingActivity
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.galtavio.util.Utills
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class LoadInstallationGuideActivity : BaseActivity(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener {
    lateinit var mBinding: ActivityLoadInstationGuideBinding
    lateinit var listInstallationGuide: ListInstallationGuide
    /**
     * NOTIFY_PERIOD is 150 × 1024 = 153600 bytes and BUFFER_LEN is 1024 bytes.
     */
    private val KILOBYTE = 1024
    val NOTIFY_PERIOD = 150 * KILOBYTE
    val BUFFER_LEN = 1 * KILOBYTE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_load_instation_guide)
        listInstallationGuide = intent.getSerializableExtra(ListInstallationGuide::class.java.simpleName) as ListInstallationGuide
        var drawingModel = intent.getSerializableExtra(DrawingModel::class.java.simpleName) as DrawingModel
        setObservers(drawingModel.drawingId!!, DrawingActivity::class.java.simpleName)
        val pdfDirectory = Utills.getInstallationGuideDirectory()
        val pdfName = Utills.extractFileNameFromURL(listInstallationGuide.installationName!!)
        var pdfFile: File = File(pdfDirectory, pdfName)
        // Downloads only when the file is missing and isDeleted is false. If the file exists, or
        // the guide is flagged deleted, the path goes to the viewer directly. If a download is
        // needed but the device is offline, nothing is loaded.
        if (!pdfFile.exists() && !listInstallationGuide.isDeleted!!) {
            if (Utills.isOnline(mActivity, true)) {
                downloadDocument(
                    listInstallationGuide.installationName!!,
                    pdfFile.absolutePath
                )
            }
        } else {
            notifySuccessOnUiThread(listInstallationGuide.installationName!!, pdfFile.absolutePath)
        }
    }

    private fun downloadDocument(
        documentUrl: String,
        destinationPath: String
    ) {
        showProgress()

        // Network and file I/O run on this worker thread; every view update is posted back with
        // runOnUiThread.
        Thread(object : Runnable {
            override fun run() {
                var openedStream: FileOutputStream? = null
                try {
                    // 1. Open a new file for writing the downloaded document
                    val destinationFile = File(destinationPath)
                    // The destination file is created before connecting; a failed download deletes it.
                    val fileOutputStream = FileOutputStream(destinationFile)
                    // Kept outside the try so both catch blocks can close the stream before
                    // deleting the file.
                    openedStream = fileOutputStream

                    // 2. Open a connection to the document URL
                    val url = URL(documentUrl)
                    val urlConnection = url.openConnection() as HttpURLConnection

                    // 3. Set up variables for the download progress
                    val fileSize = urlConnection.contentLength
                    var bytesRead = 0
                    var bytesReadBetweenPeriods = 0
                    val buffer = ByteArray(BUFFER_LEN)

                    // 4. Start the download
                    val inputStream = BufferedInputStream(urlConnection.inputStream)
                    var read = 0
                    while (true) {
                        read = inputStream.read(buffer)
                        // read returns -1 at end of stream, which ends the loop.
                        if (read <= 0) {
                            break
                        }

                        fileOutputStream.write(buffer, 0, read)

                        bytesRead += read
                        bytesReadBetweenPeriods += read

                        // 5. Update the progress every NOTIFY_PERIOD bytes
                        if (bytesReadBetweenPeriods > NOTIFY_PERIOD) {
                            bytesReadBetweenPeriods = 0
                            // Notify your progress update logic on the UI thread here
                            runOnUiThread(object : Runnable {
                                override fun run() {
                                    // bytesRead is a captured var, so this reads its value when
                                    // the UI thread runs, which may be past the threshold value.
                                    notifyProgressOnUiThread(bytesRead, fileSize)
                                }

                            })

                        }
                    }

                    // 6. Close the connection and the file
                    urlConnection.disconnect()
                    fileOutputStream.close()

                    // Posted only after the file is closed, so the viewer reads the complete
                    // download.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            // Download complete
                            notifySuccessOnUiThread(documentUrl, destinationPath)
                        }

                    })

                } catch (e: MalformedURLException) {
                    // MalformedURLException is caught before the broader IOException. It hides the
                    // progress indicator directly and shows no toast.
                    hideProgress()

                    e.printStackTrace()
                    closeQuietly(openedStream)
                    File(destinationPath).delete()

                } catch (e: IOException) {
                    // Deleting the partial file matters because onCreate treats any existing file
                    // as downloaded. A truncated PDF left behind would be opened instead of
                    // fetched again.
                    e.printStackTrace()
                    closeQuietly(openedStream)
                    File(destinationPath).delete()

                    // Handle potential exceptions and notify the error on the UI thread
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            hideProgress()
                            showToast("File not found")
                        }

                    })

                }
            }
        }).start()

    }

    fun notifyProgressOnUiThread(bytesRead: Int, fileSize: Int) {
        // Download progress is not displayed
    }

    /**
     * Errors on close are only printed, so the caller still goes on to delete the file.
     */
    private fun closeQuietly(stream: FileOutputStream?) {
        try {
            stream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun notifySuccessOnUiThread(
        documentUrl: String,
        destinationPath: String
    ) {
        // Opens the local file from page 0 with annotations rendered and 10 spacing between pages;
        // documentUrl does not affect what is shown.
        mBinding.pdfView.fromUri(Uri.fromFile(File(destinationPath)))
            .defaultPage(0)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .spacing(10)
            .onPageError(this)
            .load()

    }

    /**
     * Called by the PDF view once the document loads, ending the progress shown when the download
     * started.
     */
    override fun loadComplete(nbPages: Int) {
        hideProgress()
    }

    fun onBack(view: View) {
        finish()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    /**
     * Page render errors are ignored here, so a bad page shows nothing extra.
     */
    override fun onPageError(page: Int, t: Throwable?) {

    }

}
