package com.galtavio.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.R;
import com.galtavio.add_pin.AddPinActivity;
import com.galtavio.add_pin.location_notes.LocationAndNotesActivity;
import com.galtavio.add_pin.pin_list.PinListActivity;
import com.galtavio.audit.AuditActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ListInstallationGuide;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.dto.AppConfigDto;
import com.galtavio.drawing.installation_guide.InstallationGuideActivity;
import com.galtavio.drawing.installation_guide.LoadInstallationGuideActivity;
import com.galtavio.photos.FullScreenImageActivity;
import com.galtavio.photos.ViewPhotosActivity;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.galtavio.util.Utills;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.solvovo.EditImageActivity;
import com.solvovo.EditorViewType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

/**
 * Opens the drawing, pin, photo, guide and photo-editor screens with the extras their callers give
 * and rows stored beforehand, offline.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingScreensTest {
    static {
        System.setProperty("galtavio.baseUrl", "http://127.0.0.1:9/API/api/");
    }

    private static final String OPERATIVE = "{\"UserName\":\"op@site.test\",\"CompanyId\":7,\"FirstName\":\"Ann\","
            + "\"AccessToken\":\"t\",\"CompanyUserId\":11,\"LastName\":\"Lee\",\"RoleId\":1}";
    private static final String DRAWING = "{\"DrawingId\":31,\"IsDeleted\":false,\"IsAssigned\":true,\"ProjectId\":21,"
            + "\"DrawingName\":\"Level 1\",\"DrawingStatus\":1,\"DrawingResolution\":\"200x100\",\"Suffix\":\"A\","
            + "\"DocumentURL\":\"http://127.0.0.1:9/d.png\",\"TotalRecord\":1,\"ClientId\":5,\"Id\":31,\"timeStamp\":\"0\"}";

    private Application app;
    private DrawingModel drawing;
    private PinModel pin;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), OPERATIVE);
        Utills.INSTANCE.setContexts(app);
        drawing = new Gson().fromJson(DRAWING, DrawingModel.class);
        AppDatabase db = AppDatabase.Companion.invoke(app);
        db.syncDao().saveDrawing(Collections.singletonList(drawing));
        pin = new PinModel();
        pin.setPinId("41");
        pin.setLocalId(1L);
        pin.setPinName("A1");
        pin.setDocumentId(31L);
        pin.setOperativeId(11L);
        pin.setCoordinateX("50");
        pin.setCoordinateY("40");
        pin.setIsSync(true);
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Pin");
        db.syncDao().savePin(pin);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(app, type)).setup().get();
    }

    private Intent withDrawing() {
        return new Intent().putExtra(DrawingModel.class.getSimpleName(), drawing);
    }

    private static File png(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private String firstRow(Activity activity, int listId) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    @Test
    public void drawingShowsTheStoredDrawingWithItsMenu() throws Exception {
        png(Utills.INSTANCE.getOutputMediaFile(drawing, 7L), 200, 100);
        DrawingActivity activity = open(DrawingActivity.class, withDrawing());
        assertTrue(activity.findViewById(R.id.menu_yellow) instanceof FloatingActionMenu);
        assertNotNull(activity.findViewById(R.id.fab_sync));
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(31L, (long) activity.drawingViewModel.getMDrawingModel().getValue().getDrawingId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, activity.getPins().size());
    }

    @Test
    public void completeAndSubmitNeedsTwoCompletedPinsThenAsksFirst() throws Exception {
        png(Utills.INSTANCE.getOutputMediaFile(drawing, 7L), 200, 100);
        DrawingActivity activity = open(DrawingActivity.class, withDrawing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.findViewById(R.id.fab_complete_submit).performClick();
        assertEquals("Atleast 2 pins are compulsory", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        AppDatabase db = AppDatabase.Companion.invoke(app);
        pin.setPinComplete(true);
        db.syncDao().updatePin(pin);
        PinModel second = new PinModel(pin);
        second.setPinId("42");
        second.setLocalId(2L);
        db.syncDao().savePin(second);
        activity = open(DrawingActivity.class, withDrawing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.findViewById(R.id.fab_complete_submit).performClick();
        // with two completed pins it asks first; the submission goes to the server (PinsTest)
        assertEquals(app.getString(R.string.complete_and_submit_confirmation), ((TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1L, (long) db.drawingDao().getDrawing(31L).getDrawingStatus());
    }

    @Test
    public void pinScreensOpenWithTheirFields() {
        AddPinActivity add = open(AddPinActivity.class, withDrawing().putExtra("X", "10").putExtra("Y", "20"));
        assertNotNull(add.findViewById(R.id.ed_location_description));
        assertNotNull(add.findViewById(R.id.ed_hole_type));
        assertNotNull(add.findViewById(R.id.rb_to_be_complete));
        AddPinActivity edit = open(AddPinActivity.class, withDrawing().putExtra(PinModel.class.getSimpleName(), pin));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.rb_to_be_complete)).isChecked());

        Activity list = open(PinListActivity.class, withDrawing());
        assertEquals("A1", firstRow(list, R.id.rcv_projects));

        Activity move = open(PinMoveActivity.class, withDrawing().putExtra(PinModel.class.getSimpleName(), pin));
        assertNotNull(move.findViewById(R.id.imv_drawing));
        assertNotNull(move.findViewById(R.id.tv_done));

        Activity notes = open(LocationAndNotesActivity.class, new Intent()
                .putExtra(ConstantVariablesStatic.TYPE, 2).putExtra(ConstantVariablesStatic.PIN_ID, "41"));
        assertEquals(app.getString(R.string.notes_description), ((TextView) notes.findViewById(R.id.tv_name)).getText().toString());

        assertNotNull(open(AuditActivity.class, new Intent()).findViewById(R.id.rv_audit));
    }

    @Test
    public void photoScreensAndEditorOpen() throws Exception {
        Activity photos = open(ViewPhotosActivity.class, withDrawing()
                .putExtra(ConstantVariablesStatic.TYPE, DrawingActivity.class.getSimpleName()));
        assertEquals(View.GONE, photos.findViewById(R.id.gv_photos).getVisibility());

        File photo = png(new File(app.getCacheDir(), "p.png"), 40, 30);
        Activity full = open(FullScreenImageActivity.class, new Intent().putExtra("URL", photo.getPath()));
        assertNotNull(((android.widget.ImageView) full.findViewById(R.id.imv_image)).getDrawable());

        EditImageActivity editor = open(EditImageActivity.class, new Intent()
                .putExtra(EditorViewType.class.getName(), EditorViewType.ALL)
                .putExtra("extra_image_paths", photo.getPath()));
        assertNotNull(editor.findViewById(R.id.photoEditorView));
        assertEquals(3, ((RecyclerView) editor.findViewById(R.id.rvConstraintTools)).getAdapter().getItemCount());
        editor.findViewById(R.id.imgBrush).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rvColors).getVisibility());
        editor.findViewById(R.id.imgClose).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(null, shadowOf(editor).getResultIntent());
    }

    @Test
    public void installationGuideOpensTheStoredPdf() throws Exception {
        ListInstallationGuide guide = new Gson().fromJson("{\"IsDeleted\":false,\"Id\":5,\"InstallationCode\":\"IG1\","
                + "\"ProjectId\":21,\"InstallationName\":\"http://127.0.0.1:9/guide.pdf\",\"InstallationType\":1}",
                ListInstallationGuide.class);
        AppDatabase.Companion.invoke(app).syncDao().saveInstallationGuide(guide);
        Prefs.INSTANCE.putObjectIntoPref(app, new AppConfigDto(), AppConfigDto.class.getSimpleName());
        assertFalse(open(InstallationGuideActivity.class, withDrawing()).isFinishing());

        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";
        try (FileOutputStream out = new FileOutputStream(new File(Utills.INSTANCE.getInstallationGuideDirectory(), "guide.pdf"))) {
            out.write(pdf.getBytes(StandardCharsets.ISO_8859_1));
        }
        Activity load = open(LoadInstallationGuideActivity.class, withDrawing()
                .putExtra(ListInstallationGuide.class.getSimpleName(), guide));
        PDFView pdfView = load.findViewById(R.id.pdfView);
        for (int i = 0; i < 100 && pdfView.getPageCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(2, pdfView.getPageCount());
    }
}
