package com.galtavio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.galtavio.R;
import com.galtavio.client_list.ClientListActivity;
import com.galtavio.database.AppDatabase;
import com.galtavio.database.user.OperativeDto;
import com.galtavio.drawing.DrawingMenuTest;
import com.galtavio.dto.AppConfigDto;
import com.galtavio.dto.LoginRequestDto;
import com.galtavio.splash.SplashActivity;
import com.galtavio.sync.SyncDao;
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
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;

/** The splash's routes and sign-in, through the app's classes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String BASE_URL = "galtavio.baseUrl";
    private Application app;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = System.getProperty(BASE_URL);
        BackendStub.start(0);
        useBaseUrl(BackendStub.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        BackendStub.stop();
        useBaseUrl(baseUrl);
    }

    /** Points the app's Retrofit client (built once, then cached) at the given base URL. */
    public static void useBaseUrl(String url) throws Exception {
        if (url == null) System.clearProperty(BASE_URL);
        else System.setProperty(BASE_URL, url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** Robolectric runs no start-up provider: the app's WorkManager is started here, once per run. */
    public static void startWorkManager(Application app) {
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private Activity signIn(String company, String email, String password, boolean remember) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_company_id)).setText(company);
        ((TextView) login.findViewById(R.id.ed_email)).setText(email);
        ((TextView) login.findViewById(R.id.ed_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(remember);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Signs the seeded operative in; returns the screen that opens. */
    private Intent signInAlex(boolean remember) throws InterruptedException {
        Activity login = signIn("1001", "alex.morgan@demo.example", "Passw0rd!", remember);
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    /** Starts the app again: a new splash, past its 3 s wait; returns the screen it opens, or null. */
    private Intent startAgain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashLeadsToSignIn() {
        assertEquals(LoginActivity.class.getName(), screen(startAgain()));
    }

    @Test
    public void signInSavesTheOperativeAndOpensTheClientList() throws Exception {
        assertEquals(ClientListActivity.class.getName(), screen(signInAlex(false)));
        OperativeDto saved = new Gson().fromJson(Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()), OperativeDto.class);
        assertEquals("alex.morgan@demo.example", saved.getUserName());
        assertFalse(saved.getAccessToken().isEmpty());
        assertFalse(Prefs.INSTANCE.getString(app, LoginRequestDto.class.getSimpleName()).contains("Passw0rd!"));
        LoginDao dao = AppDatabase.Companion.invoke(app).loginDao();
        waitFor(() -> dao.getUser() != null);
        assertEquals(saved.getCompanyUserId(), dao.getUser().getCompanyUserId());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStays() throws Exception {
        Activity login = signIn("1001", "alex.morgan@demo.example", "wrong", true);
        waitFor(() -> dialogMessage() != null);
        assertEquals("Invalid e-mail address or password.", dialogMessage());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Prefs.INSTANCE.getString(app, OperativeDto.class.getSimpleName()));
    }

    @Test
    public void eachMissingOrMalformedFieldShowsItsMessageAndSendsNothing() throws Exception {
        try (ServerSocket backend = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            useBaseUrl("http://127.0.0.1:" + backend.getLocalPort() + "/API/api/");
            String[][] cases = {
                    {"1001", "", "Passw0rd!", app.getString(R.string.email_address_validation)},
                    {"1001", "alex.morgan", "Passw0rd!", app.getString(R.string.valid_email_address_validation)},
                    {"", "alex.morgan@demo.example", "Passw0rd!", app.getString(R.string.company_id_validation)},
                    {"1001", "alex.morgan@demo.example", "", app.getString(R.string.password_validation)}};
            for (String[] c : cases) {
                Activity login = signIn(c[0], c[1], c[2], false);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(c[3], dialogMessage());
                assertFalse(login.isFinishing());
            }
            backend.setSoTimeout(300);
            try {
                backend.accept().close();
                throw new AssertionError("a request was sent");
            } catch (SocketTimeoutException nothingSent) {
                // expected
            }
        }
    }

    @Test
    public void rememberedOperativeStartsAtTheClientListWhoseOpeningSyncRuns() throws Exception {
        signInAlex(true);
        // an earlier use stored the config and the work schedule
        Prefs.INSTANCE.putObjectIntoPref(app, new AppConfigDto(), AppConfigDto.class.getSimpleName());
        startWorkManager(app);
        DrawingMenuTest.samAddsAPin();
        Intent clients = startAgain();
        assertEquals(ClientListActivity.class.getName(), screen(clients));
        Robolectric.buildActivity(ClientListActivity.class, clients).setup();
        SyncDao dao = AppDatabase.Companion.invoke(app).syncDao();
        waitFor(() -> !dao.getDrawingPins(101L).isEmpty());
        assertEquals("1B", dao.getDrawingPins(101L).get(0).getPinName());
    }

    @Test
    public void notRememberedSyncsFirstWhenOnline() throws Exception {
        signInAlex(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        waitFor(splash::isFinishing);
        assertEquals(ClientListActivity.class.getName(), screen(shadowOf(splash).getNextStartedActivity()));
        assertFalse(AppDatabase.Companion.invoke(app).syncDao().getProjects().isEmpty());
    }

    @Test
    public void notRememberedOfflineOffersQuitAndRetry() throws Exception {
        signInAlex(false);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.no_internet_alert), dialogMessage());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.quit), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_internet_alert), dialogMessage());
        assertFalse(splash.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
