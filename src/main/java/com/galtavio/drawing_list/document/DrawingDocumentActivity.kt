/*
 * Shows a PDF for either a project's method assessment or a drawing's risk document and lets the
 * user sign it. Which one depends on whether the intent carries a ProjectModel extra. onCreate
 * reads the model, decides whether the sign and save buttons show, sets observers and the view
 * model, then downloads the PDF into the cache directory on a background thread and hands the file
 * to the PDF view. onSave sends the signature through the view model. Its response observer writes
 * the returned signature data onto the model, stores it off the main thread, and closeActivity
 * then either routes an API status or shows the message and finishes.
 */
package com.galtavio.drawing_list.document

import android.content.DialogInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galtavio.R
import com.galtavio.base.BaseActivity
import com.galtavio.constants.ApiUtils
import com.galtavio.custom.SignatureImageView
import com.galtavio.database.AppDatabase
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel
import com.galtavio.databinding.ActivityDrawingDocumentBinding
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.galtavio.util.ConstantVariablesStatic
import com.galtavio.util.Utills
import com.galtavio.webservice.WebServiceCaller
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The activity is itself the page-change, load and page-error listener handed to the PDF builder
 * in notifySuccessOnUiThread.
 */
class DrawingDocumentActivity : BaseActivity(), OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener {
    lateinit var binding: ActivityDrawingDocumentBinding
    lateinit var drawingDocumentViewModel: DrawingDocumentViewModel
    lateinit var documentUrl: String
    var projectId: Long = 0
    var drawingId: Long = 0
    var drawingModel: DrawingModel? = null
    var projectModel: ProjectModel? = null
    /**
     * Filled from the TYPE extra in initialize and sent as docTypeId; the response observer
     * compares it with METHOD_ASSESSMENT, while onCreate picks its branch only by which model
     * extra is present.
     */
    var type: Int? = 0

    private val KILOBYTE = 1024

    /**
     * 150 * 1024 = 153600 bytes must be read since the last progress post before another one is
     * sent.
     */
    val NOTIFY_PERIOD = KILOBYTE * 150

    val BUFFER_LEN = KILOBYTE * 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawing_document)
        // This is the method assessment path; the project is watched by its own id.
        if (intent.extras != null && intent.extras!!.containsKey(ProjectModel::class.java.simpleName)) {
            projectModel = intent.extras!!.getSerializable(ProjectModel::class.java.simpleName) as ProjectModel
            documentUrl = projectModel!!.methodAssessment!!.documentUrl
            // Once a signature URL exists, signing is hidden for good; otherwise the buttons keep
            // the visibility the layout gives them.
            if (!TextUtils.isEmpty(projectModel!!.methodAssessment?.signatureUrl)) {
                binding.btAddSign.visibility = View.GONE
                binding.btnSaveAndExit.visibility = View.GONE
            }

            setObservers(projectModel!!.projectId.toLong(), DrawingDocumentActivity::class.java.simpleName)

        } else {
            // Without a ProjectModel extra, the extras must hold a DrawingModel; a missing one
            // makes this cast throw.
            drawingModel = intent.extras?.getSerializable(DrawingModel::class.java.simpleName) as DrawingModel
            documentUrl = drawingModel!!.riskDocument!!.documentUrl!!


            // An empty signedOn leaves the buttons as laid out; a null one throws here.
            if (!drawingModel!!.riskDocument?.signedOn!!.isEmpty()) {
                val cal = Calendar.getInstance()
                // The first parse uses the default locale with AM/PM rewritten as a.m./p.m.; on
                // any failure the raw text is parsed again with English month and marker names.
                val signedCalTimeInMills = try {
                    val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm aa")
                    val changedSignedOn = drawingModel!!.riskDocument?.signedOn?.replace("AM", "a.m.")?.replace("PM", "p.m.")
                    simpleDateFormat.parse(changedSignedOn).time
                } catch (e: Exception) {
                    val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH)
                    simpleDateFormat.parse(drawingModel!!.riskDocument?.signedOn).time
                }

                val cal2 = Calendar.getInstance()
                cal2.timeInMillis = signedCalTimeInMills

                // Signing is offered again only once the document's interval has elapsed since the last signature
                if (drawingModel!!.riskDocument!!.interval != 0 && TimeUnit.DAYS.convert(Math.abs(cal.timeInMillis - cal2.timeInMillis), TimeUnit.MILLISECONDS) >= drawingModel!!.riskDocument!!.interval!!) {
                    // With interval 30, a signature 45 days old gives 45 >= 30 and both buttons
                    // show; at 29 days 23 hours DAYS.convert truncates to 29 and they stay hidden,
                    // and interval 0 always hides them.
                    binding.btAddSign.visibility = View.VISIBLE
                    binding.btnSaveAndExit.visibility = View.VISIBLE
                } else {
                    binding.btAddSign.visibility = View.GONE
                    binding.btnSaveAndExit.visibility = View.GONE
                }
            }

            setObservers(drawingModel!!.drawingId!!, ConstantVariablesStatic.RISK_DOCUMENT_ACTIVITY)
        }
        initialize()
        val fileName = Utills.extractFileNameFromURL(documentUrl)

        // The cached file is named after the URL's file name, so reopening the same document
        // writes over the same path.
        val outputRefrencePath = File(cacheDir, fileName).absolutePath
        downloadDocument(documentUrl, outputRefrencePath)
    }


    /**
     * Shows progress, then streams the URL into destinationPath on a plain Thread; success and I/O
     * failure are posted back with runOnUiThread.
     */
    private fun downloadDocument(documentUrl: String, destinationPath: String) {
        showProgress()
        object : Thread() {
            override fun run() {
                try {
                    val output = File(destinationPath)
                    val os = FileOutputStream(output)

                    val url = URL(documentUrl)
                    val urlConnection = url.openConnection() as HttpURLConnection

                    //this will be used in reading the data from the internet
                    val inputStream = urlConnection.inputStream

                    //this is the total size of the file
                    val totalSize: Int = urlConnection.contentLength

                    //create a buffer...
                    val buffer = ByteArray(BUFFER_LEN)
                    var bufferlength = 0
                    var downloadedSize = 0

                    val bis = BufferedInputStream(inputStream)
                    // The inner loop copies 1024-byte reads until more than NOTIFY_PERIOD bytes
                    // have built up, posts progress and breaks, so the outer loop resets curSize;
                    // a read of 0 or -1 ends both loops. With full reads, the 151st read brings
                    // curSize to 154624 > 153600 and triggers a post.
                    outer@ while(true){
                        var curSize = 0
                        while(true) {
                            bufferlength = bis.read(buffer)
                            if (bufferlength <= 0)
                                break@outer
                            os.write(buffer, 0, bufferlength)
                            downloadedSize += bufferlength
                            curSize += bufferlength
                            if(curSize > NOTIFY_PERIOD) {
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        // downloadedSize is a captured var, so this reads its
                                        // value when the runnable runs, which may be past the
                                        // count at posting.
                                        notifyProgressOnUiThread(downloadedSize, totalSize)
                                    }
                                })
                                break
                            }
                        }
                    }
                    //close the output stream when complete //
                    urlConnection.disconnect()
                    os.close();

                    // The PDF view is touched only on the UI thread, hence the hop before loading.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            notifySuccessOnUiThread(documentUrl, destinationPath)

                        }
                    })

                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Download I/O failures reuse the page-error path with page 0, which hides the
                    // progress and shows the toast.
                    runOnUiThread { onPageError(0, e) }
                }
            }
        }.start()
    }

    internal fun notifyProgressOnUiThread(downloadedSize: Int, totalSize: Int) {
    }

    internal fun notifySuccessOnUiThread(documentUrl: String, destinationPath: String) {
        // The PDF is loaded only after the whole file has been written and closed. loadComplete
        // then hides the progress started by downloadDocument.
        binding.pdfView.fromUri(Uri.fromFile(File(destinationPath))).defaultPage(0).onPageChange(this)
                .enableAnnotationRendering(true).onLoad(this).spacing(10).onPageError(this)
                .onError { onPageError(0, it) }.load()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    /**
     * Also reached for download and load errors, so every failure shows the same message.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        hideProgress()
        showToast("File not found")
    }

    override fun initialize() {
        // getInt returns 0 when TYPE is absent.
        type = intent.extras!!.getInt(ConstantVariablesStatic.TYPE)
        val dao = AppDatabase(applicationContext).signatureDao()

        val repository = DrawingDocumentRepository(this, dao)
        drawingDocumentViewModel = ViewModelProviders.of(this, DrawingDocumentFactory(repository)).get(DrawingDocumentViewModel::class.java)
        // A missing ApiStatus key makes get return null, whose toString() is "null". Only a
        // non-empty ApiStatus array goes to checkApiStatus with code 1; anything else, or text
        // that fails to parse as JSON, is shown as a toast.
        drawingDocumentViewModel.errorMessage.observe(this, Observer<String> { response ->
            try {
                val jsonObject = Gson().fromJson<JsonObject>(response, JsonObject::class.java)
                if (jsonObject["ApiStatus"].toString() != "null" && jsonObject["ApiStatus"].asJsonArray.size() != 0) {
                    isObserve = false
                    ApiUtils.checkApiStatus(jsonObject, 1, null)
                } else {
                    showToast(response)
                }
            } catch (e: Exception) {
                showToast(response)
            }
        })
        drawingDocumentViewModel.response.observe(this, androidx.lifecycle.Observer {
            if (type == ConstantVariablesStatic.METHOD_ASSESSMENT) {
                projectModel?.methodAssessment?.signatureUrl = WebServiceCaller.getResponseData(it).get("signImageUrl").asString
                // signedOn arrives in seconds and is multiplied by 1000. It is formatted in
                // English, upper-cased and stripped of dots, giving the same shape that onCreate
                // parses.
                projectModel?.methodAssessment?.signedOn = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH).format(Date(WebServiceCaller.getResponseData(it).get("signedOn").asLong * 1000)).uppercase().replace(".", "")
                // interval is stored as a string on the method assessment but as an int on the
                // risk document.
                projectModel?.methodAssessment?.interval = WebServiceCaller.getResponseData(it).get("interval").asString
                binding.btAddSign.visibility = View.GONE
                // The database update runs on a background thread; closeActivity then posts its
                // dialog back to the UI thread.
                AsyncTask.execute {
                    drawingDocumentViewModel.updateProject(projectModel!!)
                    closeActivity(it)
                }
            } else {
                drawingModel?.riskDocument?.signatureUrl = WebServiceCaller.getResponseData(it).get("signImageUrl").asString
                drawingModel?.riskDocument?.signedOn = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH).format(Date(WebServiceCaller.getResponseData(it).get("signedOn").asLong * 1000)).uppercase().replace(".", "")
                drawingModel?.riskDocument?.interval = WebServiceCaller.getResponseData(it).get("interval").asInt
                AsyncTask.execute {
                    drawingDocumentViewModel.updateDrawing(drawingModel!!)
                    closeActivity(it)
                }
            }
        })
    }

    /**
     * Runs on the UI thread because it is called from the AsyncTask worker after the database
     * update.
     */
    internal fun closeActivity(it: JsonObject) {
        runOnUiThread {
            if (it["ApiStatus"].toString() != "null" && it["ApiStatus"].asJsonArray.size() != 0) {
                isObserve = false
                // Method assessments pass status code 4 and risk documents pass 1.
                ApiUtils.checkApiStatus(it, if (type == ConstantVariablesStatic.METHOD_ASSESSMENT) 4 else 1, null)
            } else {
                // The dialog closes the activity only when its button is pressed.
                Utills.showDialog(this, getString(R.string.app_name), WebServiceCaller.getResponseMessage(it.toString()),
                        DialogInterface.OnClickListener {
                            _, _ ->
                            finish()
                        }).show()
            }
        }
    }

    fun onBack(view: View) {
        finish()
    }

    fun onSave(view: View) {
        // Saving needs both a visible sign button and a captured signature; either missing shows
        // the same validation dialog.
        if (binding.btAddSign.visibility == View.VISIBLE) {
            if (binding.signatureOperative.imageBase64 != null) {
                if (isOnline(true)) {
                    var saveSignatureRequest = SaveSignatureRequest()
                    saveSignatureRequest.docTypeId = this.type.toString()
                    // For a method assessment drawingId is "0" and refId is the project id; for a
                    // drawing both are the drawing id.
                    saveSignatureRequest.drawingId = if (drawingModel != null) drawingModel!!.drawingId.toString() else "0"
                    saveSignatureRequest.refId = if (drawingModel != null) drawingModel!!.drawingId.toString() else projectModel!!.projectId
                    saveSignatureRequest.assessmentDocId = if (drawingModel != null) drawingModel!!.riskDocument?.id.toString() else projectModel?.methodAssessment?.id.toString()
                    saveSignatureRequest.postPhoto = binding.signatureOperative.imageBase64
                    // projectId comes from the project when present, otherwise from the drawing.
                    saveSignatureRequest.projectId = if (projectModel == null) drawingModel?.projectId.toString() else projectModel!!.projectId
                    drawingDocumentViewModel.saveSignature(SignatureImageView.file, saveSignatureRequest)
                }
            } else {
                Utills.showDialog(this, getString(R.string.app_name), getString(R.string.sign_document_validation)).show()
            }
        } else {
            Utills.showDialog(this, getString(R.string.app_name), getString(R.string.sign_document_validation)).show()
        }
    }

    fun addSignatureOnClick(view: View) {
        // Swaps the PDF panel for the signature panel and clicks the signature view so capture
        // starts at once.
        binding.rrDocument.visibility = View.GONE
        binding.rrSignature.visibility = View.VISIBLE
        binding.signatureOperative.performClick()
    }

    fun showDocument(view: View) {
        // Only switches panels back; the captured signature is kept.
        binding.rrDocument.visibility = View.VISIBLE
        binding.rrSignature.visibility = View.GONE
    }


    override fun loadComplete(nbPages: Int) {

        // Ends the progress that downloadDocument started once the PDF has rendered.
        hideProgress()
    }
}
