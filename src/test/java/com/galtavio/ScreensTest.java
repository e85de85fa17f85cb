package com.galtavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.app_tutorial.AppTutorialActivity;
import com.galtavio.choose_company.ChooseCompanyActivity;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.Client;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.user.OperativeDto;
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
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the sign-in, list, document and helper screens with the extras their callers give and
 * rows stored beforehand, offline (no call leaves the machine).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static {
        System.setProperty("galtavio.baseUrl", "http://127.0.0.1:9/API/api/");
    }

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

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), OPERATIVE);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the first list row, laid out at a phone's size. */
    private String firstRow(Activity activity, int listId) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(list.getAdapter().getItemCount() > 0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        return ((TextView) row.getChildAt(0)).getText().toString();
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
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.valid_email_address_validation), message.getText().toString());
    }

    @Test
    public void clientListShowsAStoredClient() {
        execSql("INSERT INTO Client (ClientId, ClientName, IsArchived, IsDeleted) VALUES (?,?,?,?)", 5, "Acme Build", 0, 0);
        Activity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        assertEquals("Acme Build", firstRow(clients, R.id.rcv_clients));
    }

    @Test
    public void projectAndDrawingListsShowStoredRows() {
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
