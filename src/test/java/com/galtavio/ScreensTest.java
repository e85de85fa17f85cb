package com.galtavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.galtavio.app_tutorial.AppTutorialActivity;
import com.galtavio.choose_company.ChooseCompanyActivity;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.Client;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.dto.LoginRequestDto;
import com.galtavio.drawing_list.DrawingListActivity;
import com.galtavio.drawing_list.document.DrawingDocumentActivity;
import com.galtavio.login.LoginActivity;
import com.galtavio.login.WebViewActivity;
import com.galtavio.project_list.ProjectListActivity;
import com.galtavio.setup_device.SetupDeviceActivity;
import com.galtavio.splash.SplashActivity;
import com.galtavio.tutorial.TutorialActivity;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.webservice.ApiClient;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import stubs.backend.BackendStub;

/**
 * Opens the sign-in, list, document and helper screens with the extras their callers give and
 * rows stored beforehand, offline (no call leaves the machine).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String BASE_URL = "galtavio.baseUrl";
    private static final String OPERATIVE = "{\"UserName\":\"op@site.test\",\"CompanyId\":7,\"FirstName\":\"Ann\","
            + "\"AccessToken\":\"t\",\"CompanyUserId\":11,\"LastName\":\"Lee\",\"RoleId\":1}";
    private static final String PROJECT = "{\"ProjectId\":\"21\",\"SiteName\":\"North Site\",\"ClientId\":\"5\","
            + "\"ProjectNumber\":\"P-21\",\"AdditionalProjectNumber\":\"\",\"IsArchive\":false,\"IsClosed\":false,"
            + "\"IsDeleted\":false,\"IsActiveDrawing\":true,\"DeletedDrawingids\":\"\",\"Lat\":51.5,\"Long\":-0.1,"
            + "\"Range\":500,\"TotalRecord\":1,\"timeStamp\":\"0\",\"MethodDocument\":{\"Id\":3,"
            + "\"DocumentUrl\":\"http://127.0.0.1:9/method.pdf\",\"SignatureUrl\":\"\",\"interval\":\"0\",\"SignedOn\":\"\"}}";
    private static final String DRAWING = "{\"DrawingId\":31,\"IsDeleted\":false,\"IsAssigned\":false,\"ProjectId\":21,"
            + "\"DrawingName\":\"Level 1\",\"RiskDocument\":{\"DocumentUrl\":\"http://127.0.0.1:9/risk.pdf\",\"interval\":0,"
            + "\"Id\":4,\"SignedOn\":\"\",\"SignatureUrl\":\"\"},\"DrawingStatus\":0,\"DrawingResolution\":\"100x100\","
            + "\"Suffix\":\"A\",\"DocumentURL\":\"http://127.0.0.1:9/d.png\",\"TotalRecord\":1,\"ClientId\":5,\"Id\":31,"
            + "\"timeStamp\":\"0\"}";

    private Application app;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = System.getProperty(BASE_URL);
        useBaseUrl("http://127.0.0.1:9/API/api/");
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), OPERATIVE);
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    @After
    public void tearDown() throws Exception {
        AppDatabase.Companion.invoke(app).clearAllTables();
        BackendStub.stop();
        useBaseUrl(baseUrl);
    }

    /** Points the app's Retrofit client (built once, then cached) at the given base URL. */
    private static void useBaseUrl(String url) throws Exception {
        if (url == null) System.clearProperty(BASE_URL);
        else System.setProperty(BASE_URL, url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the first list row, laid out at a phone's size. */
    private String firstRow(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Room delivers the rows from a background thread
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(list.getAdapter().getItemCount() > 0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    private static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private long count(String sql) {
        android.database.Cursor c = AppDatabase.Companion.invoke(app).getOpenHelper().getReadableDatabase().query(sql);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    private void execSql(String sql, Object... args) {
        AppDatabase.Companion.invoke(app).getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    @Test
    public void splashShowsVersion() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 3.4", text(splash, R.id.tv_version_number));
        assertFalse(Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
    }

    @Test
    public void loginRejectsABadEmailBeforeAnyCall() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_company_id)).setText("7");
        ((TextView) login.findViewById(R.id.ed_email)).setText("not-an-email");
        ((TextView) login.findViewById(R.id.ed_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(app.getString(R.string.valid_email_address_validation), dialogMessage());
    }

    @Test
    public void clientListShowsAStoredClient() throws InterruptedException {
        execSql("INSERT OR REPLACE INTO Client (ClientId, ClientName, IsArchived, IsDeleted) VALUES (?,?,?,?)", 5, "Acme Build", 0, 0);
        Activity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        assertEquals("Acme Build", firstRow(clients, R.id.rcv_clients));
        // before the first sync has brought the app settings, a tap asks for a sync
        ((RecyclerView) clients.findViewById(R.id.rcv_clients)).getChildAt(0).performClick();
        idle();
        assertEquals(app.getString(R.string.sync_data_for_app_config_message), dialogMessage());
        assertNull(shadowOf(clients).getNextStartedActivity());
    }

    @Test
    public void signInSavesTheOperativeAndOpensTheClientsWhichSyncEverything() throws Exception {
        BackendStub.start(0);
        useBaseUrl(BackendStub.baseUrl());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_company_id)).setText("1001");
        ((TextView) login.findViewById(R.id.ed_email)).setText("alex.morgan@demo.example");
        ((TextView) login.findViewById(R.id.ed_password)).setText("Passw0rd!");
        ((CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(ClientListActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        OperativeDto operative = new Gson().fromJson(Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()), OperativeDto.class);
        assertEquals(Long.valueOf(501), operative.getCompanyUserId());
        assertFalse(operative.getAccessToken().isEmpty());
        LoginRequestDto request = new Gson().fromJson(Prefs.INSTANCE.getString(app, LoginRequestDto.class.getSimpleName()), LoginRequestDto.class);
        assertTrue(request.getRememberMe());
        assertEquals("1001", request.getCompanyId());

        // the client list then runs the full sync: masters, clients, projects, drawings, a pin made
        // offline is sent (and comes back under its server id), audits, pins
        execSql("INSERT OR REPLACE INTO Pin (LocalId, PinId, PinName, IsNew, OperativeId, DocumentId, IsPinComplete, IsOwner,"
                + " CoordinateX, CoordinateY, IsSync, HoleUnitMeasure, HoleTypeId, IsDeleted, PinIdentifier)"
                + " VALUES (1, '1LOCAL', 'A1', 1, 501, 101, 0, 1, '10', '20', 0, 0, 0, 0, 'pin-a1')");
        execSql("INSERT INTO Location (Id, PinId, Text, AddedOn, OperativeId, OperativeName) VALUES (0, '1LOCAL', 'Riser 2', '', 501, 'Alex')");
        execSql("DELETE FROM TimeStamp");
        Activity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        // the last step stores the GET_PIN time stamp (the photo worker clears IS_SYNC on its own)
        for (int i = 0; i < 600 && count("SELECT COUNT(*) FROM TimeStamp WHERE TableName = 'GET_PIN'") == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Northgate Developments", firstRow(clients, R.id.rcv_clients));
        assertEquals(4, count("SELECT COUNT(*) FROM Drawing WHERE drawingId IN (101, 102, 103, 104)"));
        assertEquals(1, count("SELECT COUNT(*) FROM Pin p JOIN Location l ON l.PinId = p.PinId"
                + " WHERE p.PinIdentifier = 'pin-a1' AND p.PinId LIKE '%LIVE' AND p.IsSync = 1 AND l.Id > 0"));
    }

    @Test
    public void projectAndDrawingListsShowStoredRows() throws InterruptedException {
        ProjectModel project = new Gson().fromJson(PROJECT, ProjectModel.class);
        DrawingModel drawing = new Gson().fromJson(DRAWING, DrawingModel.class);
        AppDatabase db = AppDatabase.Companion.invoke(app);
        db.syncDao().saveProject(java.util.Collections.singletonList(project));
        db.syncDao().saveDrawing(java.util.Collections.singletonList(drawing));
        Client client = new Gson().fromJson("{\"ClientId\":5,\"ClientName\":\"Acme Build\"}", Client.class);

        Activity projects = Robolectric.buildActivity(ProjectListActivity.class,
                new Intent(app, ProjectListActivity.class).putExtra(Client.class.getSimpleName(), client)).setup().get();
        assertEquals("P-21", firstRow(projects, R.id.rcv_projects));

        Activity drawings = Robolectric.buildActivity(DrawingListActivity.class,
                new Intent(app, DrawingListActivity.class).putExtra(ProjectModel.class.getSimpleName(), project)).setup().get();
        assertEquals("Level 1", firstRow(drawings, R.id.rcv_drawings));
    }

    @Test
    public void archivingTheShownProjectLeadsBackToTheClientsProjects() throws InterruptedException {
        ProjectModel project = new Gson().fromJson(PROJECT, ProjectModel.class);
        ProjectModel other = new Gson().fromJson(PROJECT.replace("\"21\"", "\"22\""), ProjectModel.class);
        AppDatabase db = AppDatabase.Companion.invoke(app);
        db.syncDao().saveProject(java.util.Arrays.asList(project, other));
        db.syncDao().saveDrawing(java.util.Collections.singletonList(new Gson().fromJson(DRAWING, DrawingModel.class)));
        execSql("INSERT OR REPLACE INTO Client (ClientId, ClientName, IsArchived, IsDeleted) VALUES (?,?,?,?)", 5, "Acme Build", 0, 0);
        Activity drawings = Robolectric.buildActivity(DrawingListActivity.class,
                new Intent(app, DrawingListActivity.class).putExtra(ProjectModel.class.getSimpleName(), project)).setup().get();
        idle();

        execSql("UPDATE Project SET IsArchive = 1 WHERE ProjectId = ?", "21");
        db.getInvalidationTracker().refreshVersionsAsync();
        for (int i = 0; i < 100 && dialogMessage() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(drawings).getNextStartedActivity();
        assertEquals(ProjectListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Acme Build", ((Client) next.getSerializableExtra(Client.class.getSimpleName())).getClientName());
    }

    @Test
    public void riskDocumentOffersSigning() {
        DrawingModel drawing = new Gson().fromJson(DRAWING, DrawingModel.class);
        Intent intent = new Intent(app, DrawingDocumentActivity.class)
                .putExtra(DrawingModel.class.getSimpleName(), drawing)
                .putExtra(ConstantVariablesStatic.TYPE, ConstantVariablesStatic.RISK_DOCUMENT);
        Activity document = Robolectric.buildActivity(DrawingDocumentActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, document.findViewById(R.id.bt_add_sign).getVisibility());
        document.findViewById(R.id.bt_add_sign).performClick();
        assertEquals(View.VISIBLE, document.findViewById(R.id.rr_signature).getVisibility());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_done));
    }

    @Test
    public void tutorialReturnsTheChosenHint() {
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.imv_zoom_out).performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
        assertEquals(2, shadowOf(tutorial).getResultIntent().getIntExtra("Count", 0));
    }

    @Test
    public void helperScreensOpen() {
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "http://127.0.0.1:9/help")).setup().get();
        assertEquals("http://127.0.0.1:9/help", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNotNull(Robolectric.buildActivity(AppTutorialActivity.class).setup().get().findViewById(R.id.web_view));
        assertNotNull(Robolectric.buildActivity(SetupDeviceActivity.class).setup().get().findViewById(R.id.ed_device_name));
        assertFalse(Robolectric.buildActivity(ChooseCompanyActivity.class).setup().get().isFinishing());
    }
}
