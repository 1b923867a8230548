package com.prirenor.legaldesk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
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
