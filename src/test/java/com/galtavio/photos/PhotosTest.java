package com.galtavio.photos;

import static com.galtavio.drawing_list.DocumentsTest.get;
import static com.galtavio.drawing_list.DocumentsTest.params;
import static com.galtavio.drawing_list.DocumentsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavio.R;
import com.galtavio.SyncManager.PhotoSyncWorkManager;
import com.galtavio.add_pin.AddPinActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.pin.PhotosModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.drawing.DrawingActivity;
import com.galtavio.drawing_list.DocumentsTest;
import com.galtavio.util.ConstantVariablesStatic;
import com.galtavio.util.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvovo.EditImageActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;

/** A pin's photos: grid, delete, full screen, edit and the photo upload worker, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    private Application app;
    private AppDatabase db;
    private String baseUrl;
    private DrawingModel drawing;
    private PinModel pin;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = System.getProperty("galtavio.baseUrl");
        DocumentsTest.signInAndSync(app);
        db = AppDatabase.Companion.invoke(app);
        drawing = db.drawingDao().getDrawing(101L);
        drawing.setAssigned(true);
        drawing.setDrawingStatus(1L);
        db.signatureDao().updateDrawing(drawing);
        pin = new PinModel();
        pin.setPinId("7001");
        pin.setLocalId(1L);
        pin.setPinName("A1");
        pin.setDocumentId(101L);
        pin.setOperativeId(501L);
        pin.setIsSync(true);
        db.syncDao().savePin(pin);
        for (int i = 0; i < 2; i++) {
            PhotosModel photo = new PhotosModel();
            photo.setDrawingId(101L);
            photo.setProjectId(21L);
            photo.setOperativeId(501L);
            photo.setCompanyId(1001L);
            photo.setPinId("7001");
            photo.setUrl(png(new File(app.getCacheDir(), "photo" + i + ".png"), Color.WHITE).getPath());
            db.addPinDao().savePhoto(photo);
        }
        pin.setPhotosList(new ArrayList<>(db.addPinDao().getPinPhotos("7001")));
    }

    @After
    public void tearDown() throws Exception {
        BackendStub.stop();
        DocumentsTest.useBaseUrl(baseUrl);
    }

    private static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    private ViewPhotosActivity grid(boolean ofPin) {
        Intent intent = ofPin
                ? new Intent().putExtra(ConstantVariablesStatic.TYPE, AddPinActivity.class.getSimpleName()).putExtra(PinModel.class.getSimpleName(), pin)
                : new Intent().putExtra(ConstantVariablesStatic.TYPE, DrawingActivity.class.getSimpleName()).putExtra(DrawingModel.class.getSimpleName(), drawing);
        return open(ViewPhotosActivity.class, intent);
    }

    private static View row(ViewPhotosActivity photos, int position) {
        GridView grid = photos.findViewById(R.id.gv_photos);
        return grid.getAdapter().getView(position, null, grid);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int reds(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                if (Color.red(c) > 180 && Color.green(c) < 90 && Color.blue(c) < 90) n++;
            }
        return n;
    }

    private static Bitmap shot(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    private static void stroke(View canvas) {
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 40, cy, 0));
        for (int i = -30; i <= 40; i += 10)
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, cx + i, cy + i / 2f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, cx + 40, cy + 20, 0));
    }

    @Test
    public void aPinsPhotosShowInItsGridAndTheDrawingsAndOpenFullScreen() throws Exception {
        ViewPhotosActivity ofPin = grid(true);
        assertEquals(2, ((GridView) ofPin.findViewById(R.id.gv_photos)).getAdapter().getCount());
        ofPin.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(ofPin).getResultCode());
        assertEquals(2, ((List<?>) shadowOf(ofPin).getResultIntent().getSerializableExtra(PhotosModel.class.getSimpleName())).size());

        ViewPhotosActivity ofDrawing = grid(false);
        assertEquals(2, ((GridView) ofDrawing.findViewById(R.id.gv_photos)).getAdapter().getCount());
        View first = row(ofDrawing, 0);
        assertEquals(AppCompatResources.getDrawable(app, R.drawable.red_dot).getConstantState(),
                ((ImageView) first.findViewById(R.id.imv_image_status)).getDrawable().getConstantState());
        first.findViewById(R.id.imv_photo).performClick();
        Intent full = shadowOf(ofDrawing).getNextStartedActivity();
        FullScreenImageActivity screen = open(FullScreenImageActivity.class, full);
        assertNotNull(((ImageView) screen.findViewById(R.id.imv_image)).getDrawable());
        screen.findViewById(R.id.imv_cross).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingAPhotoNeverUploadedRemovesItsRow() throws Exception {
        ViewPhotosActivity photos = grid(false);
        row(photos, 0).findViewById(R.id.imv_delete).performClick();
        confirm();
        waitFor(() -> db.addPinDao().getPinPhotos("7001").size() == 1);
        assertEquals(1, ((GridView) photos.findViewById(R.id.gv_photos)).getAdapter().getCount());
    }

    @Test
    public void photoWorkerUploadsPhotosThenSendsTheDeletedOnes() throws Exception {
        new PhotoSyncWorkManager(app, params()).doWork();
        waitFor(() -> db.syncDao().getUnSyncPhoto() == null && !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        for (PhotosModel uploaded : db.addPinDao().getPinPhotos("7001")) {
            assertTrue(uploaded.getIsSync() && uploaded.getId() > 0);
            assertArrayEquals(Files.readAllBytes(new File(uploaded.getUrl()).toPath()), get(uploaded.getBase64()));
        }

        ViewPhotosActivity photos = grid(false);
        PhotosModel gone = photos.getPhotoList().get(0);
        row(photos, 0).findViewById(R.id.imv_delete).performClick();
        confirm();
        waitFor(() -> db.syncDao().getDeletedPhotos().size() == 1);
        new PhotoSyncWorkManager(app, params()).doWork();
        waitFor(() -> db.syncDao().getDeletedPhotos().isEmpty() && !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        assertEquals(1, db.syncDao().getPinPhotos("7001").size());
        try {
            get(gone.getBase64());
            throw new AssertionError("the stand-in still holds the deleted photo");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void thePhotoWorkerSendsNothingWhileAnotherSyncHoldsTheFlag() throws Exception {
        Prefs.INSTANCE.setBoolean(app, ConstantVariablesStatic.IS_SYNC, true);
        new PhotoSyncWorkManager(app, params()).doWork();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        for (PhotosModel photo : db.addPinDao().getPinPhotos("7001")) assertFalse(photo.getIsSync());
    }

    @Test
    public void aBrushStrokeIsSavedAsANewPhotoWithItsAudit() throws Exception {
        ViewPhotosActivity photos = grid(false);
        PhotosModel original = db.addPinDao().getPinPhotos("7001").get(0);
        row(photos, 0).findViewById(R.id.imv_edit).performClick();
        Intent edit = shadowOf(photos).getNextStartedActivityForResult().intent;
        EditImageActivity editor = open(EditImageActivity.class, edit);
        RecyclerView tools = editor.findViewById(R.id.rvConstraintTools);
        tools.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 480, 100);
        tools.getChildAt(1).performClick();
        waitFor(() -> ((ImageView) editor.findViewById(R.id.imgErase)).getDrawable().getConstantState()
                == AppCompatResources.getDrawable(app, R.drawable.earser).getConstantState());
        tools.getChildAt(0).performClick();

        PhotoEditorView canvas = editor.findViewById(R.id.photoEditorView);
        waitFor(() -> canvas.getSource().getDrawable() != null && canvas.getSource().getHeight() > 0);
        stroke(canvas);
        editor.findViewById(R.id.imgSave).performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        int audits = db.auditDao().getParentAudit().size();
        shadowOf(photos).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        waitFor(() -> photos.getGridPhotoList().get(0).getUrl().endsWith(".jpg"));
        PhotosModel edited = photos.getGridPhotoList().get(0);
        assertFalse(db.addPinDao().getPinPhotos("7001").contains(original));
        assertTrue(db.addPinDao().getPinPhotos("7001").contains(edited));
        assertEquals(0, reds(BitmapFactory.decodeFile(original.getUrl())));
        assertTrue(reds(BitmapFactory.decodeFile(edited.getUrl())) > 0);
        assertEquals(audits + 1, db.auditDao().getParentAudit().size());
        assertEquals(db.auditDao().getParentAudit().get(audits).getId() + ConstantVariablesStatic.LOCAL, edited.getAuditId());
    }

    @Test
    public void undoRedoEraserAndTextChangeTheCanvasAndCloseKeepsThePhoto() throws Exception {
        ViewPhotosActivity photos = grid(false);
        File photo = new File(photos.getGridPhotoList().get(0).getUrl());
        byte[] before = Files.readAllBytes(photo.toPath());
        row(photos, 0).findViewById(R.id.imv_edit).performClick();
        EditImageActivity editor = open(EditImageActivity.class, shadowOf(photos).getNextStartedActivityForResult().intent);
        PhotoEditorView canvas = editor.findViewById(R.id.photoEditorView);
        waitFor(() -> canvas.getSource().getDrawable() != null && canvas.getSource().getHeight() > 0);
        editor.findViewById(R.id.imgBrush).performClick();
        ShadowLooper.idleMainLooper();
        Bitmap plain = shot(canvas);
        stroke(canvas);
        int red = reds(shot(canvas));
        assertTrue(red > 0);
        editor.findViewById(R.id.imgUndo).performClick();
        waitFor(() -> plain.sameAs(shot(canvas)));
        editor.findViewById(R.id.imgRedo).performClick();
        waitFor(() -> reds(shot(canvas)) == red);

        editor.findViewById(R.id.imgErase).performClick();
        stroke(canvas);
        int left = reds(shot(canvas));
        assertTrue(left < red);
        editor.findViewById(R.id.imgText).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("WWW");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> reds(shot(canvas)) > left);
        assertEquals(AppCompatResources.getDrawable(app, R.drawable.text_selected).getConstantState(),
                ((ImageView) editor.findViewById(R.id.imgText)).getDrawable().getConstantState());

        editor.findViewById(R.id.imgClose).performClick();
        assertArrayEquals(before, Files.readAllBytes(photo.toPath()));
    }

    @Test
    public void aPhotoTheServerRefusesEndsTheWorkersRunAndStaysUnsent() throws Exception {
        JsonObject operative = JsonParser.parseString(Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName())).getAsJsonObject();
        operative.addProperty("AccessToken", "expired"); // the stand-in answers every upload with its 401 JSON
        Prefs.INSTANCE.setString(app, OperativeDto.class.getSimpleName(), operative.toString());
        new PhotoSyncWorkManager(app, params()).doWork();
        waitFor(() -> !Prefs.INSTANCE.getBoolean(app, ConstantVariablesStatic.IS_SYNC));
        assertEquals(2, db.addPinDao().getPinPhotos("7001").size());
        for (PhotosModel photo : db.addPinDao().getPinPhotos("7001")) assertFalse(photo.getIsSync());
    }
}
