package com.galtavio.drawing;

import static com.galtavio.drawing_list.DocumentsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galtavio.R;
import com.galtavio.add_pin.AddPinActivity;
import com.galtavio.add_pin.location_notes.LocationAndNotesActivity;
import com.galtavio.add_pin.pin_list.PinListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ListInstallationGuide;
import com.galtavio.database.pin.PinModel;
import com.galtavio.drawing.installation_guide.InstallationGuideActivity;
import com.galtavio.drawing.installation_guide.LoadInstallationGuideActivity;
import com.galtavio.drawing_list.DocumentsTest;
import com.galtavio.photos.ViewPhotosActivity;
import com.galtavio.tutorial.TutorialActivity;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendStub;

/** The drawing menu, pin list and pin history, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrawingMenuTest {
    private Application app;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = System.getProperty("galtavio.baseUrl");
        DocumentsTest.signInAndSync(app);
    }

    @After
    public void tearDown() throws Exception {
        BackendStub.stop();
        DocumentsTest.useBaseUrl(baseUrl);
    }

    private static String post(String api, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStub.baseUrl() + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("AccessToken", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private AppDatabase db() {
        return AppDatabase.Companion.invoke(app);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /** Opens drawing 101 and takes it to work, as PinsTest does. */
    private DrawingActivity openDrawing() throws Exception {
        DrawingActivity drawing = open(DrawingActivity.class,
                new Intent().putExtra(DrawingModel.class.getSimpleName(), db().drawingDao().getDrawing(101L)));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> drawing.drawingViewModel.getMDrawingModel().getValue().getDrawingStatus() == 1L);
        return drawing;
    }

    /** Waits for the drawing's pins, which load 300 ms after a sync ends; the paused clock is moved on meanwhile. */
    private static void waitForPins(DrawingActivity drawing, int count) throws InterruptedException {
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return drawing.getPins().size() == count;
        });
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Sam, another operative, adds pin 1B on drawing 101 at the stand-in. */
    public static void samAddsAPin() throws Exception {
        String sam = JsonParser.parseString(post("Direct/OperativeLogin", "{\"CompanyId\":\"1001\",\"UserName\":\"sam.taylor@demo.example\","
                + "\"Password\":\"Firestop#2\"}", null)).getAsJsonObject().getAsJsonObject("Data").get("AccessToken").getAsString();
        post("DrawingPin/SavePins", "{\"PinList\":[{\"PinId\":\"0\",\"LocalId\":1,\"PinName\":\"1B\",\"OperativeId\":502,\"DrawingId\":101,"
                + "\"CoordinateX\":\"300\",\"CoordinateY\":\"200\",\"UniqueIdentifier\":\"u-1B\",\"LocationDescList\":[{\"Localid\":1,"
                + "\"Text\":\"Stair core\",\"AddedOn\":\"18-12-2026 10:00:00\",\"OperativeId\":502,\"OperativeName\":\"Sam Taylor\"}],"
                + "\"NotesDesclist\":[{\"Localid\":1,\"Text\":\"Two cables\",\"AddedOn\":\"18-12-2026 10:00:00\",\"OperativeId\":502,"
                + "\"OperativeName\":\"Sam Taylor\"}]}]}", sam);
    }

    @Test
    public void pinListOpensAnotherOperativesPinWithItsLocationAndNotesHistory() throws Exception {
        samAddsAPin();
        DrawingActivity drawing = openDrawing();
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        drawing.findViewById(R.id.fab_sync).performClick();
        waitForPins(drawing, 1); // the drawing's sync brings Sam's pin
        drawing.pinList(new View(app));
        Intent started = shadowOf(drawing).getNextStartedActivity();
        PinListActivity list = open(PinListActivity.class, started);
        View first = row(list, R.id.rcv_projects, 0);
        assertEquals("1B", ((TextView) ((android.view.ViewGroup) first).getChildAt(0)).getText().toString());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        first.performClick();
        Intent pinScreen = shadowOf(list).getNextStartedActivity();
        assertEquals("1B", ((PinModel) pinScreen.getSerializableExtra(PinModel.class.getSimpleName())).getPinName());
        AddPinActivity add = open(AddPinActivity.class, pinScreen);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150)); // the pin is set after 100 ms

        add.locationViewOnClick(new View(app));
        View location = row(open(LocationAndNotesActivity.class, shadowOf(add).getNextStartedActivity()), R.id.rcv_location_notes, 0);
        assertEquals("Stair core", text(location, R.id.tv_description));
        assertEquals("Sam Taylor", text(location, R.id.tv_operative_name));
        add.notesViewOnClick(new View(app));
        View note = row(open(LocationAndNotesActivity.class, shadowOf(add).getNextStartedActivity()), R.id.rcv_location_notes, 0);
        assertEquals("Two cables", text(note, R.id.tv_description));

        list.newPinOnclick(new View(app));
        AddPinActivity empty = open(AddPinActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("", ((TextView) empty.findViewById(R.id.ed_location_description)).getText().toString());
    }

    @Test
    public void theChosenHintPlaysOnTheDrawingAndBackReturnsToTheHints() throws Exception {
        DrawingActivity drawing = openDrawing();
        drawing.findViewById(R.id.fab_hints).performClick();
        ShadowActivity.IntentForResult hints = shadowOf(drawing).getNextStartedActivityForResult();
        assertEquals(1003, hints.requestCode);
        TutorialActivity tutorial = open(TutorialActivity.class, hints.intent);
        tutorial.findViewById(R.id.imv_press_hold).performClick();
        shadowOf(drawing).receiveResult(hints.intent, shadowOf(tutorial).getResultCode(), shadowOf(tutorial).getResultIntent());
        assertEquals(View.VISIBLE, drawing.binding.flGif.getVisibility());
        assertEquals(R.drawable.press_hold_gif, shadowOf(drawing.binding.gifImage.getDrawable()).getCreatedFromResId());
        drawing.onBackPressed();
        assertEquals(View.GONE, drawing.binding.flGif.getVisibility());
        assertEquals(1003, shadowOf(drawing).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void photosAndGuidesOpenWithTheDrawing() throws Exception {
        DrawingActivity drawing = openDrawing();
        drawing.findViewById(R.id.fab_view_photos).performClick();
        ShadowActivity.IntentForResult photos = shadowOf(drawing).getNextStartedActivityForResult();
        assertEquals(2001, photos.requestCode);
        assertEquals(DrawingActivity.class.getSimpleName(), photos.intent.getStringExtra(ConstantVariablesStatic.TYPE));
        assertNotNull(open(ViewPhotosActivity.class, photos.intent).findViewById(R.id.gv_photos));

        drawing.onInstallationGuideClick(new View(app)); // project 21 has two guides: their list
        Intent guides = shadowOf(drawing).getNextStartedActivity();
        assertEquals(InstallationGuideActivity.class.getName(), guides.getComponent().getClassName());
        assertEquals(2, ((RecyclerView) open(InstallationGuideActivity.class, guides).findViewById(R.id.rcv_projects)).getAdapter().getItemCount());
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE ListInstallationGuide SET IsDeleted = 1 WHERE Id = 62");
        drawing.onInstallationGuideClick(new View(app)); // one guide: opened directly
        Intent guide = shadowOf(drawing).getNextStartedActivity();
        assertEquals(LoadInstallationGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(61L, (long) ((ListInstallationGuide) guide.getSerializableExtra(ListInstallationGuide.class.getSimpleName())).getId());
        assertEquals(101L, (long) ((DrawingModel) guide.getSerializableExtra(DrawingModel.class.getSimpleName())).getDrawingId());
    }

    @Test
    public void aStopReachedAtThePinUploadLetsTheNextDrawingSyncRun() throws Exception {
        samAddsAPin();
        DrawingActivity drawing = openDrawing();
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        ConstantVariablesStatic.INSTANCE.setStopSyncing(true); // as the splash leaves it
        drawing.findViewById(R.id.fab_sync).performClick(); // stops at the pin upload
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        assertEquals(0, drawing.getPins().size());
        drawing.findViewById(R.id.fab_sync).performClick();
        waitForPins(drawing, 1); // Sam's pin
    }
}
