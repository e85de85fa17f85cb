package com.galtavio.drawing_list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.galtavio.R;
import com.galtavio.SyncManager.InstallationSyncWorkManager;
import com.galtavio.SyncManager.SyncWorkManager;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ListInstallationGuide;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.drawing.DrawingActivity;
import com.galtavio.drawing.installation_guide.InstallationGuideActivity;
import com.galtavio.drawing.installation_guide.LoadInstallationGuideActivity;
import com.galtavio.drawing_list.document.DrawingDocumentActivity;
import com.galtavio.dto.AppConfigDto;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.util.Utills;
import com.galtavio.webservice.ApiClient;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;

/** Method statement, risk assessment and installation guides against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private Application app;
    private AppDatabase db;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = System.getProperty("galtavio.baseUrl");
        signInAndSync(app);
        db = AppDatabase.Companion.invoke(app);
    }

    /** Starts the stand-in, signs in as the seeded operative and runs the app's full sync. */
    public static void signInAndSync(Application app) throws Exception {
        BackendStub.start(0);
        useBaseUrl(BackendStub.baseUrl());
        ConstantVariablesStatic.INSTANCE.setStopSyncing(false);
        Utills.INSTANCE.setContexts(app);
        JsonObject login = new JsonObject();
        login.addProperty("CompanyId", "1001");
        login.addProperty("UserName", "alex.morgan@demo.example");
        login.addProperty("Password", "Passw0rd!");
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(),
                JsonParser.parseString(post("Direct/OperativeLogin", login.toString())).getAsJsonObject().get("Data").toString());
        Prefs.INSTANCE.setBoolean(app, ConstantVariablesStatic.IS_SYNC, false);
        new SyncWorkManager(app, params()).doWork();
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
    }

    @After
    public void tearDown() throws Exception {
        BackendStub.stop();
        useBaseUrl(baseUrl);
    }

    public static void useBaseUrl(String url) throws Exception {
        if (url == null) System.clearProperty("galtavio.baseUrl");
        else System.setProperty("galtavio.baseUrl", url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    private static String post(String api, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStub.baseUrl() + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    public static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    private static boolean progressShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return true;
        return false;
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void signedMethodStatementIsUploadedAndLetsTheDrawingOpen() throws Exception {
        ProjectModel project = db.projectDao().getProjectWithId(21);
        DrawingDocumentActivity doc = open(DrawingDocumentActivity.class, new Intent()
                .putExtra(ProjectModel.class.getSimpleName(), project)
                .putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.METHOD_ASSESSMENT));
        PDFView pdf = doc.findViewById(R.id.pdfView);
        waitFor(() -> pdf.getPageCount() == 2);
        assertFalse(progressShown());

        doc.findViewById(R.id.bt_add_sign).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        View signature = ((ViewGroup) pad.findViewById(R.id.linearLayout)).getChildAt(0);
        touch(signature, MotionEvent.ACTION_DOWN, 10, 10);
        touch(signature, MotionEvent.ACTION_MOVE, 60, 40);
        touch(signature, MotionEvent.ACTION_UP, 90, 20);
        pad.findViewById(R.id.tv_done).performClick();
        doc.findViewById(R.id.btn_save_and_exit).performClick();
        waitFor(() -> !db.projectDao().getProjectWithId(21).getMethodAssessment().getSignatureUrl().isEmpty());
        ProjectModel signed = db.projectDao().getProjectWithId(21);
        byte[] png = get(signed.getMethodAssessment().getSignatureUrl());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        assertEquals("30", signed.getMethodAssessment().getInterval());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(doc::isFinishing);
        Activity again = open(DrawingDocumentActivity.class, new Intent(doc.getIntent()).putExtra(ProjectModel.class.getSimpleName(), signed));
        assertEquals(View.GONE, again.findViewById(R.id.bt_add_sign).getVisibility());

        // the drawing opens once its risk assessment is signed and in date too
        for (long id : new long[]{101L, 102L}) {
            DrawingModel drawing = db.drawingDao().getDrawing(id);
            drawing.getRiskDocument().setSignatureUrl(signed.getMethodAssessment().getSignatureUrl());
            drawing.getRiskDocument().setSignedOn(new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH).format(new Date()).toUpperCase());
            db.signatureDao().updateDrawing(drawing);
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTheFirstDrawingOpens(signed);
    }

    /** Opens the project's drawing list and taps its first drawing, which opens. */
    private void assertTheFirstDrawingOpens(ProjectModel project) throws InterruptedException {
        Activity list = open(DrawingListActivity.class, new Intent().putExtra(ProjectModel.class.getSimpleName(), project));
        RecyclerView rows = list.findViewById(R.id.rcv_drawings);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), started);
        assertEquals(DrawingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void savingUnsignedShowsTheMessageAndAFailedDownloadSaysSo() throws Exception {
        DrawingModel drawing = db.drawingDao().getDrawing(101L);
        drawing.getRiskDocument().setDocumentUrl("http://127.0.0.1:" + new URL(BackendStub.baseUrl()).getPort() + "/API/files/none.pdf");
        DrawingDocumentActivity doc = open(DrawingDocumentActivity.class, new Intent()
                .putExtra(DrawingModel.class.getSimpleName(), drawing)
                .putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.RISK_DOCUMENT));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(progressShown());
        doc.findViewById(R.id.btn_save_and_exit).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.sign_document_validation), message.getText().toString());
    }

    @Test
    public void aDocumentThatIsNoPdfHidesTheProgressAndSaysSo() throws Exception {
        DrawingModel drawing = db.drawingDao().getDrawing(101L);
        drawing.getRiskDocument().setDocumentUrl(drawing.getDocumentURL());
        open(DrawingDocumentActivity.class, new Intent().putExtra(DrawingModel.class.getSimpleName(), drawing)
                .putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.RISK_DOCUMENT));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(progressShown());
    }

    @Test
    public void guideOpensFromItsListAndIsDownloadedOnce() throws Exception {
        Intent withDrawing = new Intent().putExtra(DrawingModel.class.getSimpleName(), db.drawingDao().getDrawing(101L));
        Prefs.INSTANCE.putObjectIntoPref(app, new Gson().fromJson("{\"Package\":1}", AppConfigDto.class), AppConfigDto.class.getSimpleName());
        Activity lite = open(InstallationGuideActivity.class, new Intent(withDrawing));
        assertEquals(0, ((RecyclerView) lite.findViewById(R.id.rcv_projects)).getAdapter().getItemCount());
        Prefs.INSTANCE.putObjectIntoPref(app, new Gson().fromJson("{\"Package\":0}", AppConfigDto.class), AppConfigDto.class.getSimpleName());
        Activity guides = open(InstallationGuideActivity.class, new Intent(withDrawing));
        RecyclerView rows = guides.findViewById(R.id.rcv_projects);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals("Pipe collar installation guide.pdf", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Intumescent mastic guide.pdf", ((TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(guides).getNextStartedActivity();
        ListInstallationGuide guide = (ListInstallationGuide) started.getSerializableExtra(ListInstallationGuide.class.getSimpleName());
        PDFView pdf = open(LoadInstallationGuideActivity.class, new Intent(started)).findViewById(R.id.pdfView);
        waitFor(() -> pdf.getPageCount() > 0);
        File file = new File(Utills.INSTANCE.getInstallationGuideDirectory(), Utills.INSTANCE.extractFileNameFromURL(guide.getInstallationName()));
        assertTrue(file.exists());

        BackendStub.stop();
        PDFView again = open(LoadInstallationGuideActivity.class, new Intent(started)).findViewById(R.id.pdfView);
        waitFor(() -> again.getPageCount() == pdf.getPageCount());

        // a download that fails leaves no file behind to be taken for the guide
        ListInstallationGuide gone = new ListInstallationGuide(false, guide.getId(), guide.getInstallationCode(), guide.getProjectId(),
                guide.getOriginalInstallationFileName(), guide.getInstallationName().replace(".pdf", "-gone.pdf"), guide.getInstallationType());
        open(LoadInstallationGuideActivity.class, new Intent(started).putExtra(ListInstallationGuide.class.getSimpleName(), gone));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(new File(file.getPath().replace(".pdf", "-gone.pdf")).exists());
    }

    @Test
    public void guideWorkerDownloadsAssignedGuidesAndRemovesUnassignedOnes() throws Exception {
        ListInstallationGuide dropped = db.projectDao().getProjectInstallationGuide(23).get(0);
        File droppedFile = new File(Utills.INSTANCE.getInstallationGuideDirectory(), Utills.INSTANCE.extractFileNameFromURL(dropped.getInstallationName()));
        assertTrue(droppedFile.createNewFile());
        db.syncDao().saveInstallationGuide(new ListInstallationGuide(true, dropped.getId(), dropped.getInstallationCode(),
                dropped.getProjectId(), dropped.getOriginalInstallationFileName(), dropped.getInstallationName(), dropped.getInstallationType()));

        ListInstallationGuide assigned = db.projectDao().getProjectInstallationGuide(21).get(0);
        File assignedFile = new File(Utills.INSTANCE.getInstallationGuideDirectory(), Utills.INSTANCE.extractFileNameFromURL(assigned.getInstallationName()));
        byte[] pdf = get(assigned.getInstallationName());

        Utills.INSTANCE.setMContext(null); // the worker may run with no screen opened
        new InstallationSyncWorkManager(app, params()).doWork();
        waitFor(() -> assignedFile.length() == pdf.length);
        assertArrayEquals(pdf, java.nio.file.Files.readAllBytes(assignedFile.toPath()));
        assertFalse(droppedFile.exists());
    }

    @Test
    public void aSignedDrawingAndItsRiskDocumentOpenOnADeviceInAnotherLanguage() throws Exception {
        String signedOn = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH).format(new Date()).toUpperCase(Locale.ENGLISH);
        ProjectModel project = db.projectDao().getProjectWithId(21);
        project.getMethodAssessment().setSignatureUrl(BackendStub.baseUrl() + "sign.png");
        project.getMethodAssessment().setSignedOn(signedOn);
        db.signatureDao().updateProject(project);
        for (long id : new long[]{101L, 102L}) {
            DrawingModel drawing = db.drawingDao().getDrawing(id);
            drawing.getRiskDocument().setSignatureUrl(project.getMethodAssessment().getSignatureUrl());
            drawing.getRiskDocument().setSignedOn(signedOn); // as the server sends it, e.g. "19-DEC-2026 12:53 PM"
            db.signatureDao().updateDrawing(drawing);
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            assertTheFirstDrawingOpens(project);
            Activity doc = open(DrawingDocumentActivity.class, new Intent().putExtra(DrawingModel.class.getSimpleName(), db.drawingDao().getDrawing(101L))
                    .putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.RISK_DOCUMENT));
            assertEquals(View.GONE, doc.findViewById(R.id.bt_add_sign).getVisibility());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
