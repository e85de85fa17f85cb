package com.galtavio.constants;

import static com.galtavio.login.SignInTest.startWorkManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galtavio.login.SignInTest.useBaseUrl;
import static com.galtavio.login.SignInTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtavio.R;
import com.galtavio.app_tutorial.AppTutorialActivity;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.pin.PhotosModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.drawing.DrawingActivity;
import com.galtavio.drawing_list.DrawingListActivity;
import com.galtavio.dto.AppConfigDto;
import com.galtavio.login.LoginActivity;
import com.galtavio.login.WebViewActivity;
import com.galtavio.setup_device.SetupDeviceActivity;
import com.galtavio.util.Args;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.util.Utills;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubs.backend.BackendStub;

/** The backend's ApiStatus answers, the status broadcast, logout and the screens no screen starts. */
@RunWith(RobolectricTestRunner.class)
public class ApiStatusTest {
    private static final String BASE_URL = "galtavio.baseUrl";
    private static final String OPERATIVE = "{\"UserName\":\"op@site.test\",\"CompanyId\":7,\"FirstName\":\"Ann\","
            + "\"AccessToken\":\"t\",\"CompanyUserId\":11,\"LastName\":\"Lee\",\"RoleId\":1}";
    private static final String PROJECT = "{\"ProjectId\":\"21\",\"SiteName\":\"North Site\",\"ClientId\":\"5\","
            + "\"ProjectNumber\":\"P-21\",\"AdditionalProjectNumber\":\"\",\"IsArchive\":false,\"IsClosed\":false,"
            + "\"IsDeleted\":false,\"IsActiveDrawing\":true,\"DeletedDrawingids\":\"\",\"Lat\":51.5,\"Long\":-0.1,\"Range\":500,"
            + "\"TotalRecord\":1,\"timeStamp\":\"0\"}";
    private static final String DRAWING = "{\"DrawingId\":31,\"IsDeleted\":false,\"IsAssigned\":false,\"ProjectId\":21,"
            + "\"DrawingName\":\"Level 1\",\"DrawingStatus\":0,\"DrawingResolution\":\"200x100\",\"Suffix\":\"A\","
            + "\"DocumentURL\":\"http://127.0.0.1:9/d.png\",\"ClientId\":5,\"Id\":31,\"timeStamp\":\"0\"}";

    private Application app;
    private String baseUrl;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.Companion.invoke(app);
        baseUrl = System.getProperty(BASE_URL);
        BackendStub.start(0);
        useBaseUrl(BackendStub.baseUrl());
        ConstantVariablesStatic.INSTANCE.setStopSyncing(false);
        startWorkManager(app);
    }

    @After
    public void tearDown() throws Exception {
        BackendStub.stop();
        useBaseUrl(baseUrl);
    }

    private static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for a dialog with this message and presses its first button. */
    private static void confirm(String message) throws InterruptedException {
        waitFor(() -> message.equals(dialogMessage()));
        assertEquals(message, dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void signIn() throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_company_id)).setText("1001");
        ((TextView) login.findViewById(R.id.ed_email)).setText("alex.morgan@demo.example");
        ((TextView) login.findViewById(R.id.ed_password)).setText("Passw0rd!");
        ((CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(ClientListActivity.class.getName(), next(login));
        Prefs.INSTANCE.setBoolean(app, ConstantVariablesStatic.IS_SYNC, false);
    }

    /** Signs in, lets the stand-in answer the endpoint with the status, opens the client list; returns it once the status's dialog shows. */
    private Activity clientsAnswered(String endpoint, int code, String message) throws InterruptedException {
        signIn();
        BackendStub.answerNextWith(endpoint, code, message, 0);
        // a stored config: the list starts one sync, not a config-only one beside it
        if (Prefs.INSTANCE.getObjectFromPref(app, AppConfigDto.class.getSimpleName()) == null)
            Prefs.INSTANCE.putObjectIntoPref(app, new AppConfigDto(), AppConfigDto.class.getSimpleName());
        Activity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        waitFor(() -> message.equals(dialogMessage()));
        return clients;
    }

    private void assertSignedOut(Activity from) throws InterruptedException {
        waitFor(from::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(from));
        assertEquals("", Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()));
    }

    private long count(String sql, Object... args) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private void broadcast(int code, long refId, String message) {
        broadcast(String.valueOf(refId), "{\"ResponseCode\":" + code + ",\"ResponseMessage\":\"" + message + "\"}");
    }

    private void broadcast(String refId, String statuses) {
        String json = "{\"ResponseCode\":200,\"Data\":{\"RefId\":" + refId + "},\"ApiStatus\":[" + statuses + "]}";
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(ConstantVariablesStatic.STATUS_CHECK_RECEIVER)
                .putExtra("JsonObject", json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guidesRemovedThenSignedOut() throws Exception {
        for (int code : new int[]{206, 207}) {
            Utills.INSTANCE.setContexts(app);
            File guide = new File(Utills.INSTANCE.getInstallationGuideDirectory(), "g.pdf");
            guide.getParentFile().mkdirs();
            assertTrue(guide.createNewFile() || guide.exists());
            Activity clients = clientsAnswered("common/getappconfig", code, "Your guides were withdrawn.");
            assertFalse(guide.exists());
            confirm("Your guides were withdrawn.");
            assertSignedOut(clients);
        }
    }

    @Test
    public void syncStoppedSendsTheUnsyncedDataThenSignsOut() throws Exception {
        for (int code : new int[]{208, 217, 219}) {
            Activity clients = clientsAnswered("common/getappconfig", code, "Please send your work.");
            pin("L1", false);
            confirm("Please send your work.");
            assertSignedOut(clients);
            assertEquals(0, count("SELECT COUNT(*) FROM Pin WHERE IsSync = 0"));
        }
    }

    @Test
    public void forcedUpdateLowersTheStoredVersionAndOpensTheClientList() throws Exception {
        Activity clients = clientsAnswered("master/getmaterialmaster", 218, "Please update the app.");
        AppConfigDto config = (AppConfigDto) Prefs.INSTANCE.getObjectFromPref(app, AppConfigDto.class.getSimpleName());
        assertEquals(2.4f, config.getAppVersion(), 0.001f);
        confirm("Please update the app.");
        assertEquals(ClientListActivity.class.getName(), next(clients));
    }

    private PinModel pin(String id, boolean synced) {
        PinModel pin = new PinModel();
        pin.setPinId(id);
        pin.setLocalId(id.hashCode() & 0xffff);
        pin.setPinName("A1");
        pin.setDocumentId(31L);
        pin.setOperativeId(11L);
        pin.setCoordinateX("50");
        pin.setCoordinateY("40");
        pin.setIsSync(synced);
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Pin WHERE LocalId = ?", new Object[]{pin.getLocalId()});
        db.syncDao().savePin(pin);
        return pin;
    }

    /** Offline, with a client, project, drawing and a server pin with a photo stored; the client list listens. */
    private Activity offlineWithRows() throws Exception {
        useBaseUrl("http://127.0.0.1:9/API/api/");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), OPERATIVE);
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO Client (ClientId, ClientName, IsArchived, IsDeleted) VALUES (5, 'Acme', 0, 0)");
        db.syncDao().saveProject(Collections.singletonList(new Gson().fromJson(PROJECT, ProjectModel.class)));
        db.syncDao().saveDrawing(Collections.singletonList(new Gson().fromJson(DRAWING, DrawingModel.class)));
        pin("77" + ConstantVariablesStatic.LIVE, true);
        PhotosModel photo = new PhotosModel();
        photo.setPinId("77" + ConstantVariablesStatic.LIVE);
        photo.setDrawingId(31L);
        db.syncDao().savePhoto(photo);
        return Robolectric.buildActivity(ClientListActivity.class).setup().get();
    }

    @Test
    public void broadcastStatusesStoreTheirChange() throws Exception {
        offlineWithRows();
        String pin = "77" + ConstantVariablesStatic.LIVE;
        Object[][] cases = {
                {209, 5L, "SELECT IsArchived FROM Client WHERE ClientId = 5"},
                {211, 21L, "SELECT IsClosed FROM Project WHERE ProjectId = '21'"},
                {216, 31L, "SELECT DrawingStatus = 2 FROM Drawing WHERE DrawingId = 31"},
                {221, 31L, "SELECT isNewDataAvailable FROM Drawing WHERE DrawingId = 31"},
                {213, 77L, "SELECT IsDeleted FROM Pin WHERE PinId = '" + pin + "'"}};
        for (Object[] c : cases) {
            broadcast((int) c[0], (long) c[1], "Changed.");
            waitFor(() -> count((String) c[2]) == 1);
            assertEquals("status " + c[0], 1, count((String) c[2]));
        }
        assertEquals(0, count("SELECT COUNT(*) FROM PinPhotos WHERE PinId = ?", pin));
    }

    @Test
    public void logoutStatusSignsOut() throws Exception {
        Activity clients = offlineWithRows();
        broadcast(215, 0, "Signed out.");
        assertSignedOut(clients);
    }

    @Test
    public void forcedUpdateAfterAnotherStatusWithANullRefIdShowsItsOwnMessage() throws Exception {
        Activity clients = offlineWithRows();
        broadcast("null", "{\"ResponseCode\":221,\"ResponseMessage\":\"New drawing data.\"},"
                + "{\"ResponseCode\":218,\"ResponseMessage\":\"Please update the app.\"}");
        confirm("Please update the app.");
        assertEquals(ClientListActivity.class.getName(), next(clients));
    }

    @Test
    public void drawingDeletedBroadcastClosesThatDrawing() throws Exception {
        offlineWithRows();
        DrawingModel drawing = db.baseObserverDao().getDrawingData(31L);
        File image = Utills.INSTANCE.getOutputMediaFile(drawing, 7L);
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity screen = Robolectric.buildActivity(DrawingActivity.class, new Intent(app, DrawingActivity.class)
                .putExtra(DrawingModel.class.getSimpleName(), drawing)).setup().get();
        confirm(app.getString(R.string.work_or_view_only_confirmation)); // view only
        broadcast(212, 31, "This drawing was deleted.");
        confirm("This drawing was deleted.");
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawingListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("21", ((ProjectModel) list.getSerializableExtra(ProjectModel.class.getSimpleName())).getProjectId());
    }

    @Test
    public void signInHelpAndTheWebPageScreenLoadPagesFromTheStandIn() {
        String page = BackendStub.baseUrl().replace("/api/", "/files/") + "user-guide.html";
        String guide = System.setProperty("galtavio.userGuideUrl", page);
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.tv_help).performClick();
            Activity help = Robolectric.buildActivity(AppTutorialActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            assertEquals(page, shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
        } finally {
            if (guide == null) System.clearProperty("galtavio.userGuideUrl");
            else System.setProperty("galtavio.userGuideUrl", guide);
        }
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", page)).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void deviceSetupStoresTheName() {
        SetupDeviceActivity setup = Robolectric.buildActivity(SetupDeviceActivity.class).setup().get();
        ((TextView) setup.findViewById(R.id.ed_device_name)).setText("Site tablet 2");
        setup.onDeviceRegistered(1);
        assertEquals("Site tablet 2", Prefs.INSTANCE.getString(app, Args.DEVICE_NAME));
        assertTrue(setup.isFinishing());
    }
}
