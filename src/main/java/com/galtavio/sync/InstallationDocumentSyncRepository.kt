/*
 * Downloads the installation guide documents listed in the local database into the installation
 * guide directory, and deletes local copies that no row still needs. startSync does nothing unless
 * isTimeAutomatic is true. Otherwise it loads every ListInstallationGuide row and walks them in
 * saveInstallationDocument. Each missing document that is not flagged deleted goes to
 * downloadDocument, which copies it on its own new thread, so startSync returns before any
 * download finishes and no callback hears about the results.
 */
package com.galtavio.sync

import com.galtavio.base.ICommonViewCallbacks
import com.galtavio.client_list.ISyncCallback
import com.galtavio.database.client.ListInstallationGuide
import com.galtavio.util.Utills
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class InstallationDocumentSyncRepository(private val syncDao: SyncDao, private val iSyncCallback: ISyncCallback?, private val iCommonViewCallbacks: ICommonViewCallbacks, private val drawingId: Long?) {
    private val KILOBYTE: Int = 1024
    /**
     * 150 * 1024 = 153600 bytes; downloadDocument resets its running byte count each time the
     * count passes this value.
     */
    private val NOTIFY_PERIOD: Int = KILOBYTE * 150
    private val BUFFER_LEN: Int = KILOBYTE * 1
    /**
     * Set by startSync before saveInstallationDocument reads it, since a lateinit property read
     * before assignment throws.
     */
    private lateinit var installationGuideList: List<ListInstallationGuide>
    private var shouldShowProgress: Boolean = false

    fun startSync(shouldShowProgress: Boolean) {
        // When this check fails, nothing is read, downloaded or deleted.
        if (!iCommonViewCallbacks.isTimeAutomatic()) {
            return
        }
        this.shouldShowProgress = shouldShowProgress
        installationGuideList = syncDao.getInstallationGuide()
        saveInstallationDocument()
    }

    private fun saveInstallationDocument() {

        for (listInstallationGuide in installationGuideList) {
            System.gc()
            // The local path joins the installation guide directory with a name Utills derives
            // from installationName, which must be non-null; the same value is also the URL that
            // gets downloaded.
            val destinationPath = File(Utills.getInstallationGuideDirectory(), Utills.extractFileNameFromURL(listInstallationGuide.installationName!!))
            // A download happens only when the file is absent and the row is not deleted;
            // isDeleted must be non-null. A file that is already present, or a deleted row, falls
            // to the else branch.
            if (!destinationPath.exists() && !listInstallationGuide.isDeleted!!) {
                val documentUrl = listInstallationGuide.installationName
                downloadDocument(documentUrl!!, destinationPath.absolutePath)
            } else {
                // The file is removed only when no non-deleted row with this installationCode
                // remains; a present file that is still assigned is kept. delete just returns
                // false when there is no file.
                if (syncDao.getInstallationDocumentAssigned(listInstallationGuide.installationCode!!).isEmpty()) {
                    destinationPath.delete()
                }
            }
        }
    }

    private fun downloadDocument(documentUrl: String, destinationPath: String) {
        Thread(Runnable {
            var fos: FileOutputStream? = null
            var input: InputStream? = null
            try {
                val outputFile = File(destinationPath)
                // The output file is created before connecting, so an early failure leaves it
                // empty until a catch block removes it.
                fos = FileOutputStream(outputFile)
                var count: Int
                val url = URL(documentUrl)
                val conection = url.openConnection()

                var total = 0

                (conection as HttpURLConnection).getContentLength()


                val data = ByteArray(BUFFER_LEN)
                input = BufferedInputStream(conection.inputStream)
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written straight to the file.
                while (input.read(data).also { count = it } > 0) {

                    fos.write(data, 0, count)
                    total += count
                    // Example: after 151 full reads, total is 154624, which is above 153600, so it
                    // returns to 0.
                    if (total > NOTIFY_PERIOD) {
                        total = 0
                    }
                }
                conection.disconnect()
                fos.close()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                // Removing the partial file means the next sync finds it missing and tries the
                // download again.
                File(destinationPath).delete()
            } catch (e: IOException) {
                e.printStackTrace()
                File(destinationPath).delete()
            } finally {
                // Both streams are closed here on every path, including after the explicit close
                // above; errors from close are ignored.
                try { input?.close() } catch (e: IOException) { }
                try { fos?.close() } catch (e: IOException) { }
            }
        }).start()
    }
}
