package com.galtavio.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.galtavio.R;
import com.galtavio.SyncManager.PhotoSyncWorkManager;
import com.galtavio.SyncManager.SyncWorkManager;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.Client;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.drawing_list.DrawingListActivity;
import com.galtavio.drawing_list.document.DrawingDocumentActivity;
import com.galtavio.dto.AppConfigDto;
import com.galtavio.project_list.ProjectListActivity;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.webservice.ApiCallbacks;
import com.galtavio.webservice.ApiClient;
import com.galtavio.webservice.WebServiceCaller;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.backend.BackendStub;

/** The full sync against the backend stand-in, the client, project and drawing lists, the sync worker. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private Application app;
    private String baseUrl;
    private int port;
    private WorkManagerImpl workManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = System.getProperty("galtavio.baseUrl");
        port = BackendStub.start(0);
        useBaseUrl(BackendStub.baseUrl());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ConstantVariablesStatic.INSTANCE.setStopSyncing(false);
        Prefs.INSTANCE.setBoolean(app, ConstantVariablesStatic.IS_SYNC, false);
        // a WorkManager of this test's application (Robolectric runs no startup provider and leaves the
        // manifest's process name unset; work-testing isn't served)
        Configuration config = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        workManager = WorkManagerImpl.getInstance();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        signIn();
    }

    @After
    public void tearDown() throws Exception {
        WorkManagerImpl.setDelegate(workManager);
        BackendStub.stop();
        if (baseUrl == null) System.clearProperty("galtavio.baseUrl");
        useBaseUrl(baseUrl);
    }

    private static void useBaseUrl(String url) throws Exception {
        if (url != null) System.setProperty("galtavio.baseUrl", url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** Signs in through the app's web caller and keeps the operative where the app reads it. */
    private void signIn() throws Exception {
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), "");
        JsonObject body = new JsonObject();
        body.addProperty("CompanyId", "1001");
        body.addProperty("UserName", "alex.morgan@demo.example");
        body.addProperty("Password", "Passw0rd!");
        WebServiceCaller.INSTANCE.callWebApi(body, "Direct/OperativeLogin", new ApiCallbacks() {
            public void onSuccess(JsonObject json, String api) {
                Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), json.get("Data").toString());
            }
            public void onError(String json, String api) {
            }
            public void networkError(String message) {
            }
        });
        waitFor(() -> !Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()).isEmpty());
        // the stand-in stamps its seed with its start second: a sync a second later asks only for changes
        Thread.sleep(1100);
    }

    private void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private String one(String sql, Object... args) {
        try (Cursor c = AppDatabase.Companion.invoke(app).getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void exec(String sql) {
        AppDatabase.Companion.invoke(app).getOpenHelper().getWritableDatabase().execSQL(sql);
    }

    private int count(String table) {
        return Integer.parseInt(one("SELECT COUNT(*) FROM " + table));
    }

    private boolean synced() {
        return one("SELECT LastUpdatedTime FROM TimeStamp WHERE TableName = 'GET_PIN'") != null
                && !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC);
    }

    /** Opens the client list, which syncs on opening, and waits for the chain's last step. */
    private ClientListActivity syncFromClientList() throws Exception {
        ClientListActivity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        waitFor(this::synced);
        return clients;
    }

    @Test
    public void fullSyncStoresEverythingAndTheNextAsksOnlyForChanges() throws Exception {
        ClientListActivity clients = syncFromClientList();
        assertEquals(2, count("Client"));
        assertEquals(3, count("Project"));
        assertEquals(4, count("Drawing"));
        assertEquals(4, count("MaterialMaster"));
        assertEquals(3, count("HoleTypeMaster"));
        assertEquals(4, count("FireRatingMaster"));
        assertEquals(4, count("ListInstallationGuide"));
        assertTrue(count("MaterialUnitMeasure") > 0);
        String clientStamp = one("SELECT LastUpdatedTime FROM TimeStamp WHERE TableName = 'CLIENT'");
        assertNotEquals("0", clientStamp);

        // a local edit survives a second sync, which sends the stored stamps and gets nothing back
        exec("UPDATE Client SET ClientName = 'Kept' WHERE ClientId = 11");
        exec("DELETE FROM TimeStamp WHERE TableName = 'GET_PIN'");
        clients.findViewById(R.id.button).performClick();
        waitFor(this::synced);
        assertEquals("Kept", one("SELECT ClientName FROM Client WHERE ClientId = 11"));
        assertEquals(2, count("Client"));
        assertEquals(4, count("Drawing"));
    }

    /** The list laid out at a phone's size once Room has delivered its rows. */
    private RecyclerView rows(Activity activity, int id) throws Exception {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void aClientOpensItsProjectsAndAProjectItsDrawingsOnlyWithinItsRadius() throws Exception {
        ClientListActivity clients = syncFromClientList();
        RecyclerView clientRows = rows(clients, R.id.rcv_clients);
        // a newer app version in the stored config shows its description instead
        AppConfigDto config = (AppConfigDto) Prefs.INSTANCE.getObjectFromPref(app, AppConfigDto.class.getSimpleName());
        config.setAppVersion(9.9f);
        Prefs.INSTANCE.putObjectIntoPref(app, config, AppConfigDto.class.getSimpleName());
        clientRows.getChildAt(0).performClick();
        assertEquals(config.getVersionDesc(), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(clients).getNextStartedActivity());
        config.setAppVersion(3.4f);
        Prefs.INSTANCE.putObjectIntoPref(app, config, AppConfigDto.class.getSimpleName());
        clientRows.getChildAt(0).performClick();
        Intent open = shadowOf(clients).getNextStartedActivity();
        assertEquals(11L, ((Client) open.getSerializableExtra(Client.class.getSimpleName())).getClientId());

        // a latitude where the sum before acos comes out a hair above 1 on the project's own point
        exec("UPDATE Project SET Lat = 50.0043 WHERE ProjectId = '22'");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity projects = Robolectric.buildActivity(ProjectListActivity.class, open).setup().get();
        RecyclerView list = rows(projects, R.id.rcv_projects);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick(); // no fix yet
        assertEquals(app.getString(R.string.unable_to_find_location), ShadowToast.getTextOfLatestToast());
        setLocation(50.0043, -0.0922); // on project 22's point (first row: newest id first), 300 m range
        list.getChildAt(0).performClick();
        Intent next = shadowOf(projects).getNextStartedActivity();
        assertEquals("22", ((ProjectModel) next.getSerializableExtra(ProjectModel.class.getSimpleName())).getProjectId());
        setLocation(50.0043 + 0.9 * 300 / 111195, -0.0922); // 270 m north
        list.getChildAt(0).performClick();
        assertNotNull(shadowOf(projects).getNextStartedActivity());

        setLocation(50.0043 + 1.2 * 300 / 111195, -0.0922); // 360 m north
        list.getChildAt(0).performClick();
        assertNull(shadowOf(projects).getNextStartedActivity());
        assertEquals(app.getString(R.string.not_in_working_radius), ShadowToast.getTextOfLatestToast());
    }

    private void setLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    @Test
    public void anUnsignedDrawingAsksForTheSignatureAndTheDocumentsOpen() throws Exception {
        syncFromClientList();
        ProjectModel project = AppDatabase.Companion.invoke(app).syncDao().getProjects().get(0);
        DrawingListActivity drawings = Robolectric.buildActivity(DrawingListActivity.class,
                new Intent(app, DrawingListActivity.class).putExtra(ProjectModel.class.getSimpleName(), project)).setup().get();
        RecyclerView list = rows(drawings, R.id.rcv_drawings);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.method_document_sign_validation), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drawings).getNextStartedActivity());

        list.getChildAt(0).findViewById(R.id.tv_risk_assessment).performClick();
        Intent risk = shadowOf(drawings).getNextStartedActivity();
        assertEquals(DrawingDocumentActivity.class.getName(), risk.getComponent().getClassName());
        assertEquals(ConstantVariablesStatic.RISK_DOCUMENT, risk.getIntExtra(ConstantVariablesStatic.TYPE, -1));
        drawings.showMethodStatement(list);
        Intent method = shadowOf(drawings).getNextStartedActivity();
        assertEquals(ConstantVariablesStatic.METHOD_ASSESSMENT, method.getIntExtra(ConstantVariablesStatic.TYPE, -1));
    }

    @Test
    public void theSyncWorkerSendsALocalPinAndKeepsItsPhotoForTheUpload() throws Exception {
        exec("INSERT INTO Pin (LocalId, PinId, PinName, IsNew, OperativeId, DocumentId, IsPinComplete, IsOwner, CoordinateX,"
                + " CoordinateY, IsSync, HoleUnitMeasure, HoleTypeId, IsDeleted, PinIdentifier) VALUES"
                + " (1, '1LOCAL', 'P1', 1, 501, 101, 0, 1, '10', '20', 0, 1, 1, 0, 'pin-1')");
        exec("INSERT INTO Location (Id, PinId, Text, AddedOn, OperativeId, OperativeName) VALUES (0, '1LOCAL', 'Riser 2', '', 501, 'Alex')");
        exec("INSERT INTO PinPhotos (Id, DrawingId, ProjectId, OperativeId, CompanyId, Base64, Url, IsSync, AddedOn, PinId, IsDeleted,"
                + " AuditId, PhotoIdentifier) VALUES (0, 101, 21, 501, 1001, '', 'p1.jpg', 0, '', '1LOCAL', 0, '', 'photo-1')");
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(SyncWorkManager.class));
        waitFor(this::synced);
        assertEquals(3, count("Project"));
        // sent (step 8), then fetched back (step 10) under its server id
        String pinId = one("SELECT PinId FROM Pin WHERE LocalId = 1 AND IsSync = 1");
        assertTrue(pinId.matches("\\d+LIVE"));
        assertEquals(pinId, one("SELECT PinId FROM Location WHERE Text = 'Riser 2' AND Id > 0"));
        assertEquals(pinId, one("SELECT PinId FROM PinPhotos WHERE PhotoIdentifier = 'photo-1' AND IsSync = 0"));
    }

    @Test
    public void aPhotoUploadThatCannotConnectEndsThePhotoSync() throws Exception {
        exec("INSERT INTO Pin (LocalId, PinId, PinName, IsNew, OperativeId, DocumentId, IsPinComplete, IsOwner, CoordinateX,"
                + " CoordinateY, IsSync, HoleUnitMeasure, HoleTypeId, IsDeleted) VALUES (1, '7LIVE', 'P1', 0, 501, 101, 0, 1, '1', '2', 1, 1, 1, 0)");
        exec("INSERT INTO PinPhotos (Id, DrawingId, ProjectId, OperativeId, CompanyId, Base64, Url, IsSync, AddedOn, PinId, IsDeleted,"
                + " AuditId, PhotoIdentifier) VALUES (0, 101, 21, 501, 1001, '', 'p1.jpg', 0, '', '7LIVE', 0, '', 'photo-1')");
        BackendStub.stop();
        OneTimeWorkRequest photos = OneTimeWorkRequest.from(PhotoSyncWorkManager.class);
        WorkManager.getInstance(app).enqueue(photos);
        waitFor(() -> WorkManager.getInstance(app).getWorkInfoById(photos.getId()).get().getState().isFinished());
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        assertEquals("0", one("SELECT IsSync FROM PinPhotos WHERE PhotoIdentifier = 'photo-1'"));
    }

    @Test
    public void aFailedSyncLeavesTheAppAbleToSyncAgain() throws Exception {
        BackendStub.stop();
        ClientListActivity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        assertEquals(0, count("Client"));
        BackendStub.start(port); // a new start forgets the session
        signIn();
        clients.findViewById(R.id.button).performClick();
        waitFor(this::synced);
        assertEquals(2, count("Client"));
    }
}
