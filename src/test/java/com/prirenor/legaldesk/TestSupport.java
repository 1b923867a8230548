package com.prirenor.legaldesk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirenor.legaldesk.util.EndPoint;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server (started once on the port that the build sets, which
 * EndPoint.BASE_URL points at), API calls run in step with the test, and moving from screen to
 * screen as the app does.
 */
public class TestSupport {

    /**
     * Starts the stand-in server unless it runs already, and lets the app's requests finish before
     * their replies are delivered, so a test sees each reply after idle().
     */
    public static void start() {
        try {
            StandInServer.start(Integer.getInteger("standin.port"));
        } catch (RuntimeException e) {
            if (!(e.getCause() instanceof BindException)) {
                throw e;
            }
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Opens the screen that the activity started last, with the intent it was started with.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity activity, Class<T> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * The message of the dialog shown last.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    /**
     * A POST of a JSON body to one of the stand-in server's endpoints, as the app makes it; the
     * reply's body.
     */
    public static JSONObject post(String endpoint, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(EndPoint.BASE_URL + "/" + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public static String newEmail() {
        return "user" + System.nanoTime() + "@example.com";
    }

    /**
     * Registers a new user on the stand-in, logs in over its API and stores the session as Login
     * does; returns the user's id.
     */
    public static String newUser() throws Exception {
        String email = newEmail();
        post("register", new JSONObject().put("name", "Asha Rao").put("email", email).put("phone", "9876543210").put("password", "secret1"));
        String uid = post("login", new JSONObject().put("email", email).put("password", "secret1")).getString("UID");
        logIn(uid);
        SharedPreferenceHelper.setGenericString("SP_EMAIL_ID", email, RuntimeEnvironment.getApplication());
        SharedPreferenceHelper.setGenericString("SP_FIRSTNAME", "Asha Rao", RuntimeEnvironment.getApplication());
        SharedPreferenceHelper.setGenericString("SP_MOBILE", "9876543210", RuntimeEnvironment.getApplication());
        return uid;
    }

    public static void logIn(String userId) {
        SharedPreferenceHelper.setGenericString("is_logged_in", "yes", RuntimeEnvironment.getApplication());
        SharedPreferenceHelper.setGenericString("SP_USERID", userId, RuntimeEnvironment.getApplication());
    }

    /**
     * The stand-in server's log, where it writes the mails it would send.
     */
    public static List<String> serverLog() throws IOException {
        return Files.readAllLines(Paths.get(System.getProperty("standin.log")), StandardCharsets.UTF_8);
    }
}
