package com.galtavio;

import static com.galtavio.login.SignInTest.startWorkManager;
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.app_tutorial.AppTutorialActivity;
import com.galtavio.base.BaseActivity;
import com.galtavio.choose_company.ChooseCompanyActivity;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.Client;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.drawing_list.DrawingListActivity;
import com.galtavio.login.LoginActivity;
import com.galtavio.project_list.ProjectListActivity;
import com.galtavio.splash.SplashActivity;
import com.galtavio.tutorial.TutorialActivity;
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

import java.lang.reflect.Field;


/**
 * Opens the client list, drawing list, tutorial and the screens no caller starts, with the extras
 * their callers give and rows stored beforehand, offline (no call leaves the machine).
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
        startWorkManager(app);
    }

    @After
    public void tearDown() throws Exception {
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

    private void execSql(String sql, Object... args) {
        AppDatabase.Companion.invoke(app).getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    @Test
    public void clientListShowsAStoredClientAndAsksForASyncBeforeTheSettingsCame() throws InterruptedException {
        execSql("INSERT INTO Client (ClientId, ClientName, IsArchived, IsDeleted) VALUES (?,?,?,?)", 5, "Acme Build", 0, 0);
        Activity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        assertEquals("Acme Build", firstRow(clients, R.id.rcv_clients));
        // before the first sync has brought the app settings, a tap asks for a sync
        ((RecyclerView) clients.findViewById(R.id.rcv_clients)).getChildAt(0).performClick();
        idle();
        assertEquals(app.getString(R.string.sync_data_for_app_config_message), dialogMessage());
        assertNull(shadowOf(clients).getNextStartedActivity());
    }

    @Test
    public void archivingTheShownProjectLeadsBackToTheClientsProjects() throws InterruptedException {
        ProjectModel project = new Gson().fromJson(PROJECT, ProjectModel.class);
        ProjectModel other = new Gson().fromJson(PROJECT.replace("\"21\"", "\"22\""), ProjectModel.class);
        AppDatabase db = AppDatabase.Companion.invoke(app);
        db.syncDao().saveProject(java.util.Arrays.asList(project, other));
        db.syncDao().saveDrawing(java.util.Collections.singletonList(new Gson().fromJson(DRAWING, DrawingModel.class)));
        execSql("INSERT INTO Client (ClientId, ClientName, IsArchived, IsDeleted) VALUES (?,?,?,?)", 5, "Acme Build", 0, 0);
        Activity drawings = Robolectric.buildActivity(DrawingListActivity.class,
                new Intent(app, DrawingListActivity.class).putExtra(ProjectModel.class.getSimpleName(), project)).setup().get();
        assertEquals("Level 1", firstRow(drawings, R.id.rcv_drawings));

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
    public void tutorialReturnsTheChosenHint() {
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.imv_zoom_out).performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
        assertEquals(2, shadowOf(tutorial).getResultIntent().getIntExtra("Count", 0));
    }

    @Test
    public void screensWithoutACallerOpen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 3.4", text(splash, R.id.tv_version_number));
        assertNotNull(Robolectric.buildActivity(AppTutorialActivity.class).setup().get().findViewById(R.id.web_view));
        assertFalse(Robolectric.buildActivity(ChooseCompanyActivity.class).setup().get().isFinishing());
    }

    @Test
    public void anEndedTrialSignsTheOperativeOut() {
        BaseActivity screen = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        screen.initTrial(30, OPERATIVE);
        assertNull(dialogMessage());
        Prefs.INSTANCE.setString(app, "TrialStart11", String.valueOf(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
        screen.initTrial(30, OPERATIVE);
        assertEquals(app.getString(R.string.trial_expired), dialogMessage());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
