package com.galtavio.drawing;

import static com.galtavio.login.SignInTest.startWorkManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import com.galtavio.R;
import com.galtavio.add_pin.AddPinActivity;
import com.galtavio.audit.AuditActivity;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.util.Utills;
import com.galtavio.webservice.ApiCallbacks;
import com.galtavio.webservice.ApiClient;
import com.galtavio.webservice.WebServiceCaller;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import stubs.backend.BackendStub;

/** The drawing screen and its pins, through the app's own classes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PinsTest {
    private Application app;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = System.getProperty("galtavio.baseUrl");
        BackendStub.start(0);
        useBaseUrl(BackendStub.baseUrl());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ConstantVariablesStatic.INSTANCE.setStopSyncing(false);
        Prefs.INSTANCE.setBoolean(app, ConstantVariablesStatic.IS_SYNC, false);
        JsonObject data = call("Direct/OperativeLogin", "CompanyId", "1001", "UserName", "alex.morgan@demo.example", "Password", "Passw0rd!");
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), data.toString()); // as sign-in keeps it
        Thread.sleep(1100);
        startWorkManager(app);
        Robolectric.buildActivity(ClientListActivity.class).setup();
        waitFor(() -> one("SELECT LastUpdatedTime FROM TimeStamp WHERE TableName = 'GET_PIN'") != null
                && !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
    }

    @After
    public void tearDown() throws Exception {
        BackendStub.stop();
        if (baseUrl != null) useBaseUrl(baseUrl);
    }

    private static void useBaseUrl(String url) throws Exception { // the app's Retrofit client is built once
        System.setProperty("galtavio.baseUrl", url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** Calls the stand-in through the app's web caller and returns the answer's Data. */
    private JsonObject call(String api, Object... fields) throws Exception {
        JsonObject body = new JsonObject(), out[] = new JsonObject[1];
        for (int i = 0; i < fields.length; i += 2) body.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
        WebServiceCaller.INSTANCE.callWebApi(body, api, new ApiCallbacks() {
            public void onSuccess(JsonObject json, String a) {
                out[0] = json.getAsJsonObject("Data");
            }
            public void onError(String json, String a) {}
            public void networkError(String message) {}
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    private void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(done.call());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String one(String sql) {
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private AppDatabase db() {
        return AppDatabase.Companion.invoke(app);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Dialog shown() {
        Dialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs())
            if (x.isShowing() && (x instanceof AlertDialog || x instanceof androidx.appcompat.app.AlertDialog)) d = x;
        return d;
    }

    /** Presses a button, or a list row, of the alert dialog shown last. */
    private static void answer(int button, int row) {
        Dialog d = shown();
        assertNotNull(ShadowToast.getTextOfLatestToast(), d);
        if (row >= 0) {
            ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                    : ((androidx.appcompat.app.AlertDialog) d).getListView();
            list.performItemClick(null, row, row);
        } else {
            Button b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(button)
                    : ((androidx.appcompat.app.AlertDialog) d).getButton(button);
            b.performClick();
        }
        idle(0);
    }

    /** Opens drawing 101 and takes it to work (Drawing/DrawingAssignToOperative), with its image shown. */
    private DrawingActivity openDrawing() throws Exception {
        DrawingModel model = db().drawingDao().getDrawing(101L);
        DrawingActivity drawing = Robolectric.buildActivity(DrawingActivity.class,
                new Intent(app, DrawingActivity.class).putExtra(DrawingModel.class.getSimpleName(), model)).setup().get();
        if (model.getDrawingStatus() == 0L) answer(Dialog.BUTTON_NEGATIVE, -1);
        waitFor(() -> drawing.drawingViewModel.getMDrawingModel().getValue().getDrawingStatus() == 1L);
        waitFor(() -> screenshot(drawing) != null && drawing.binding.imageView.isReady());
        return drawing;
    }

    private static Bitmap screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A long press on the drawing at view point (x, y), then the dialog's choice. */
    private static void hold(DrawingActivity drawing, float x, float y, int choice) {
        long t = SystemClock.uptimeMillis();
        drawing.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(1000);
        drawing.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        answer(choice, -1);
    }

    /** A long press on an empty spot: the pin screen it opens. */
    private AddPinActivity longPress(DrawingActivity drawing, float x, float y) {
        hold(drawing, x, y, Dialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult next = shadowOf(drawing).getNextStartedActivityForResult();
        assertEquals(1001, next.requestCode);
        return Robolectric.buildActivity(AddPinActivity.class, next.intent).setup().get();
    }

    /** Saves the pin screen (confirm, then the pin-saved message) and hands its result to the drawing. */
    private void save(DrawingActivity drawing, AddPinActivity add) throws Exception {
        add.findViewById(R.id.tv_save).performClick();
        answer(Dialog.BUTTON_POSITIVE, -1);
        waitFor(() -> shown() instanceof AlertDialog);
        answer(Dialog.BUTTON_POSITIVE, -1);
        assertTrue(add.isFinishing());
        shadowOf(drawing).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** A pin stored through the app's DAO, as a sync stores one. */
    private PinModel storePin(long localId, long drawingId, boolean complete) {
        PinModel pin = new PinModel();
        pin.setPinId(localId + "LOCAL");
        pin.setLocalId(localId);
        pin.setPinName(localId + "A");
        pin.setDocumentId(drawingId);
        pin.setOperativeId(501L);
        pin.setCoordinateX(String.valueOf(100 * localId));
        pin.setCoordinateY("200");
        pin.setPinComplete(complete);
        db().syncDao().savePin(pin);
        return pin;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressesAddPinsThatAreStoredShownWherePressedAndSynced() throws Exception {
        storePin(1, 102, false); // another drawing's pin: a new pin must not take its LocalId
        DrawingActivity drawing = openDrawing();
        Bitmap empty = screenshot(drawing);
        PointF source = drawing.binding.imageView.viewToSourceCoord(100, 150);
        AddPinActivity add = longPress(drawing, 100, 150);
        type(add, R.id.ed_location_description, "Riser 2 north wall");
        type(add, R.id.ed_notes_description, "Cable tray");
        add.findViewById(R.id.ed_hole_type).performClick();
        answer(0, 0); // Circular penetration: a diameter
        type(add, R.id.ed_diameter, "110");
        add.findViewById(R.id.auto_material).performClick();
        answer(0, 0);
        Dialog material = ShadowDialog.getLatestDialog();
        ((EditText) material.findViewById(R.id.ed_material_value)).setText("2.5");
        material.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.tv_take_photo).performClick();
        answer(0, 1); // camera, through the FileProvider
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(add.output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        shown().dismiss(); // the capture choice, offered again for a next photo
        save(drawing, add);
        assertEquals(String.valueOf((int) source.x), one("SELECT CoordinateX FROM Pin WHERE DocumentId = 101").replaceAll("\\..*", ""));
        assertEquals("Riser 2 north wall", one("SELECT Text FROM Location"));
        assertEquals("Cable tray", one("SELECT Text FROM Notes"));
        assertEquals("2.5", one("SELECT Value FROM SelectedMaterial"));
        assertEquals("1", one("SELECT COUNT(*) FROM PinPhotos"));
        assertTrue(Integer.parseInt(one("SELECT COUNT(*) FROM Audit")) >= 4);

        add = longPress(drawing, 220, 300);
        type(add, R.id.ed_location_description, "Riser 3");
        save(drawing, add);
        assertEquals("3", one("SELECT COUNT(*) FROM Pin"));
        // the sync after each save sends the pins and their audits (dropped here once the stand-in has them), then the photo
        waitFor(() -> "0".equals(one("SELECT COUNT(*) FROM PinAudit")) && "0".equals(one("SELECT COUNT(*) FROM PinPhotos WHERE IsSync = 0")));
        String pins = call("DrawingPin/GetPins", "DrawingId", 101, "Timestamp", 0).toString();
        assertTrue(pins, pins.contains("Riser 2 north wall") && pins.contains("Cable tray") && pins.contains("\"Value\":\"2.5\"")
                && pins.contains("photo-"));

        idle(400);
        Bitmap shot = screenshot(drawing);
        int[] at = new int[2];
        drawing.binding.imageView.getLocationInWindow(at);
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "pins-drawing.png")));
        assertTrue(pinned(empty, shot, at[0] + 100, at[1] + 150) && pinned(empty, shot, at[0] + 220, at[1] + 300));
        assertFalse(pinned(empty, shot, at[0] + 30, at[1] + 330));
    }

    /** Whether the pixels just above a point changed from the drawing without pins. */
    private static boolean pinned(Bitmap empty, Bitmap shot, int x, int y) {
        int changed = 0;
        for (int dy = 2; dy < 12; dy++) if (shot.getPixel(x, y - dy) != empty.getPixel(x, y - dy)) changed++;
        return changed > 6;
    }

    @Test
    public void aPressedPinIsEditedAndMovedEachLeavingItsAudit() throws Exception {
        DrawingActivity drawing = openDrawing();
        AddPinActivity add = longPress(drawing, 120, 160);
        type(add, R.id.ed_location_description, "Duct shaft");
        save(drawing, add);
        waitFor(() -> "0".equals(one("SELECT COUNT(*) FROM Pin WHERE IsSync = 0")));

        hold(drawing, 120, 156, Dialog.BUTTON_NEGATIVE); // on the pin: Edit
        ShadowActivity.IntentForResult edit = shadowOf(drawing).getNextStartedActivityForResult();
        assertEquals(1001, edit.requestCode);
        add = Robolectric.buildActivity(AddPinActivity.class, edit.intent).setup().get();
        idle(150);
        type(add, R.id.ed_location_description, "Duct shaft east");
        save(drawing, add);
        waitFor(() -> one("SELECT COUNT(*) FROM Audit WHERE text LIKE 'Location description updated%Duct shaft east%'").equals("1"));
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC)); // the edit's sync has ended

        hold(drawing, 120, 156, Dialog.BUTTON_POSITIVE); // Move
        ShadowActivity.IntentForResult move = shadowOf(drawing).getNextStartedActivityForResult();
        assertEquals(1002, move.requestCode);
        PinMoveActivity mover = Robolectric.buildActivity(PinMoveActivity.class, move.intent).setup().get();
        waitFor(() -> screenshot(mover) != null && mover.binding.imvDrawing.isReady());
        View pin = mover.findViewById(R.id.imv_pin);
        long t = SystemClock.uptimeMillis();
        pin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pin.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 90, 80, 0));
        idle(0);
        pin.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 90, 80, 0));
        String before = one("SELECT CoordinateX || ',' || CoordinateY FROM Pin");
        mover.findViewById(R.id.tv_done).performClick();
        waitFor(mover::isFinishing);
        assertEquals(2001, shadowOf(mover).getResultCode());
        assertFalse(before.equals(one("SELECT CoordinateX || ',' || CoordinateY FROM Pin")));
        assertEquals("1", one("SELECT COUNT(*) FROM Audit WHERE text LIKE 'moved Pin : 1A from%'"));
        View list = Robolectric.buildActivity(AuditActivity.class).setup().get().findViewById(R.id.rv_audit);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800); // the audit list: the move, by this operative
        assertTrue(((TextView) list.findViewById(R.id.tv_items)).getText().toString().startsWith("moved Pin : 1A"));
        assertEquals("alex.morgan@demo.example", ((TextView) list.findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    public void aPinMovedOnADrawingNotYetOnTheDeviceShowsWithItsTipOnItsPoint() throws Exception {
        PinModel pin = storePin(1, 101, true);
        DrawingModel model = db().drawingDao().getDrawing(101L);
        OperativeDto operative = new Gson().fromJson(Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()), OperativeDto.class);
        Utills.INSTANCE.getOutputMediaFile(model, operative.getCompanyId()).delete(); // so the screen downloads it
        PinMoveActivity mover = Robolectric.buildActivity(PinMoveActivity.class, new Intent(app, PinMoveActivity.class)
                .putExtra(PinModel.class.getSimpleName(), pin).putExtra(DrawingModel.class.getSimpleName(), model)).setup().get();
        View shown = mover.findViewById(R.id.imv_pin);
        waitFor(() -> screenshot(mover) != null && shown.getVisibility() == View.VISIBLE);
        PointF tip = mover.binding.imvDrawing.sourceToViewCoord(100, 200);
        assertEquals(tip.x - mover.pinComplete.getWidth() / 2, shown.getX(), 0.5f);
        assertEquals(tip.y - mover.pinComplete.getHeight(), shown.getY(), 0.5f);
    }

    private AddPinActivity newPinScreen(long status) {
        DrawingModel model = db().drawingDao().getDrawing(101L);
        model.setDrawingStatus(status);
        return Robolectric.buildActivity(AddPinActivity.class, new Intent(app, AddPinActivity.class)
                .putExtra(DrawingModel.class.getSimpleName(), model).putExtra("X", 40f).putExtra("Y", 60f)).setup().get();
    }

    @Test
    public void aSaveWithoutLocationOrWithASizeThatIsNotANumberShowsItsMessageAndStoresNothing() {
        AddPinActivity add = newPinScreen(1L);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(app.getString(R.string.location_description_validation), ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_location_description, "Plant room");
        add.findViewById(R.id.ed_hole_type).performClick();
        answer(0, 2); // Rectangular opening: height and width
        type(add, R.id.ed_height, ".");
        assertEquals(".", ((EditText) add.findViewById(R.id.ed_height)).getText().toString());
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(app.getString(R.string.valid_height_validation), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown());
        assertEquals("0", one("SELECT COUNT(*) FROM Pin"));
    }

    @Test
    public void viewOnlyRefusesEditsAndASave() {
        AddPinActivity add = newPinScreen(0L);
        assertEquals(View.GONE, add.findViewById(R.id.tv_save).getVisibility());
        assertFalse(add.findViewById(R.id.tv_save).isClickable());
        assertFalse(add.findViewById(R.id.ed_location_description).isEnabled());
        add.findViewById(R.id.tv_take_photo).performClick();
        assertEquals(app.getString(R.string.view_mode_validation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completeAndSubmitSetsTheDrawingStatusAtTheStandIn() throws Exception {
        storePin(1, 101, true);
        storePin(2, 101, true);
        DrawingActivity drawing = openDrawing();
        waitFor(() -> drawing.getPins().size() == 2 && drawing.getPins().get(0).getPinId().endsWith("LIVE"));
        drawing.findViewById(R.id.fab_complete_submit).performClick();
        assertEquals(app.getString(R.string.complete_and_submit_confirmation),
                ((TextView) shown().findViewById(android.R.id.message)).getText().toString());
        answer(Dialog.BUTTON_POSITIVE, -1);
        waitFor(() -> shown() instanceof AlertDialog);
        answer(Dialog.BUTTON_POSITIVE, -1); // the server's "Drawing completed."
        assertTrue(drawing.isFinishing());
        assertEquals("2", one("SELECT drawingStatus FROM Drawing WHERE drawingId = 101"));
        long status = -1;
        for (com.google.gson.JsonElement d : call("Drawing/GetDrawingListForWebApi", "ProjectId", 21, "Timestamp", 0).getAsJsonArray("DrawingList"))
            if (d.getAsJsonObject().get("DrawingId").getAsLong() == 101) status = d.getAsJsonObject().get("DrawingStatus").getAsLong();
        assertEquals(2, status);
    }

    @Test
    public void workOnADrawingAfterTheTrialDaysIsRefused() throws Exception {
        Prefs.INSTANCE.setString(app, "TrialStart501", String.valueOf(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
        openDrawing(); // the seeded app config has TrialDays 30
        waitFor(() -> shown() != null);
        assertEquals(app.getString(R.string.trial_expired), ((TextView) shown().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aCameraPhotoReturningToARecreatedScreenIsKept() throws Exception {
        DrawingModel model = db().drawingDao().getDrawing(101L);
        model.setDrawingStatus(1L);
        ActivityController<AddPinActivity> screen = Robolectric.buildActivity(AddPinActivity.class, new Intent(app, AddPinActivity.class)
                .putExtra(DrawingModel.class.getSimpleName(), model).putExtra("X", 40f).putExtra("Y", 60f)).setup();
        screen.get().findViewById(R.id.tv_take_photo).performClick();
        answer(0, 1); // camera
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        File photo = screen.get().output;
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.recreate(); // turned while the camera app is open
        AddPinActivity add = screen.get();
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(1, add.addPinViewModel.getPinModel().getValue().getPhotosList().size());
        assertEquals(photo.getPath(), add.addPinViewModel.getPinModel().getValue().getPhotosList().get(0).getUrl());
    }
}
