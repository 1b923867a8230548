/*
 * Starts the app through its launcher activity, resolved from the package manager just as a
 * home-screen tap would resolve it. With no stored session, the launcher must be Login and show
 * the email field. With a session stored, it must finish itself and start HomeActivity.
 */
package com.prirenor.legaldesk;

import android.app.Activity;
import android.content.Intent;

import com.prirenor.legaldesk.activity.HomeActivity;
import com.prirenor.legaldesk.activity.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The launcher opens Login; a user who is logged in goes straight to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Only the server is started; no user is logged in, so each test begins with no stored
        // session.
        TestSupport.start();
    }

    private Activity launch() throws ClassNotFoundException {
        // Looks up the launch intent declared for this package, so the test follows the manifest
        // rather than a fixed class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so any redirect in those
        // steps has already run.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void newUserSeesLogin() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof Login);
        assertNotNull(activity.findViewById(R.id.et_email));
    }

    @Test
    public void loggedInUserGoesToHome() throws Exception {
        // Stores "yes" and the user id "1" as the session, which is what the launcher checks.
        TestSupport.logIn("1");
        Activity activity = launch();
        // A logged-in launch must hand over to Home and finish the launcher.
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class, TestSupport.next(activity, HomeActivity.class).getClass());
    }
}
