/*
 * Tests the info pages, the left navigation drawer and the right-hand logout drawer, with a
 * registered user logged in before each test. The info-page test reads the HTML each screen loads
 * into its web view. The drawer test opens the left drawer on one screen, taps each menu entry in
 * turn and checks that only the tapped entry's label is highlighted on the screen it opens. The
 * logout test goes through the confirm dialog and checks that the stored session is cleared and
 * Login is started.
 */
package com.prirenor.legaldesk;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirenor.legaldesk.activity.ContactUs;
import com.prirenor.legaldesk.activity.HomeActivity;
import com.prirenor.legaldesk.activity.HowItWorks;
import com.prirenor.legaldesk.activity.Login;
import com.prirenor.legaldesk.activity.MyDocuments;
import com.prirenor.legaldesk.activity.PrivacyPolicy;
import com.prirenor.legaldesk.activity.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info pages, and the header and drawers.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Menu entry ids that pair by index with SCREENS, so both arrays must keep the same length and
     * order.
     */
    private static final int[] ITEMS = {R.id.home, R.id.my_document, R.id.profile_setting, R.id.how_works, R.id.policy, R.id.contact_us};
    /**
     * The screen that the menu entry at the same index in ITEMS is expected to open.
     */
    private static final Class<?>[] SCREENS = {HomeActivity.class, MyDocuments.class, Profile.class, HowItWorks.class, PrivacyPolicy.class, ContactUs.class};

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // Registers and logs in a fresh user, so screens that read the stored session find one.
        TestSupport.newUser();
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL on the screen's web view. It fails if
     * that method was never called, since the shadow then holds no data.
     */
    private static String page(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Whether the drawer has opened once its slide is over. Robolectric draws no frames, so the
     * frame that moves the drawer is asked for here.
     */
    private static boolean opened(DrawerLayout drawer, int gravity) {
        // Moves the paused main looper's clock forward one second, so the drawer's slide animation
        // has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Asks the drawer to advance its settling scroll, which a drawn frame would normally do.
        drawer.computeScroll();
        // Runs whatever the settle step posted, such as the open-state callbacks.
        TestSupport.idle();
        return drawer.isDrawerOpen(gravity);
    }

    @Test
    public void infoPagesShowTheirPage() {
        assertTrue(page(TestSupport.launch(HowItWorks.class)).contains("<h2>How it works</h2>"));
        assertTrue(page(TestSupport.launch(PrivacyPolicy.class)).contains("<h2>Privacy policy</h2>"));
        assertTrue(page(TestSupport.launch(ContactUs.class)).contains("<h2>Contact us</h2>"));
    }

    @Test
    public void drawerOpensEachScreenHighlighted() {
        Activity from = TestSupport.launch(HowItWorks.class);
        DrawerLayout drawer = (DrawerLayout) from.findViewById(R.id.drawer_layout);
        TestSupport.click(from, R.id.iv_menu);
        // The menu icon in the header opens the drawer on the start side.
        assertTrue(opened(drawer, Gravity.START));
        // The label colour that marks the current screen's menu entry.
        int highlight = ContextCompat.getColor(from, R.color.after_sel_text);
        for (int i = 0; i < ITEMS.length; i++) {
            TestSupport.click(from, ITEMS[i]);
            // Every entry is tapped on the first screen. The entry for that same screen starts no
            // new activity, so it is checked in place. Every other entry must start its paired
            // screen.
            Activity screen = SCREENS[i] == HowItWorks.class ? from : TestSupport.next(from, SCREENS[i].asSubclass(Activity.class));
            for (int item : ITEMS) {
                int color = ((TextView) screen.findViewById(item)).getCurrentTextColor();
                // On each opened screen, only the label for that screen's own entry may carry the
                // highlight colour.
                if (item == ITEMS[i]) {
                    assertEquals(highlight, color);
                } else {
                    assertNotEquals(highlight, color);
                }
            }
        }
    }

    @Test
    public void logoutEndsTheSession() {
        Activity home = TestSupport.launch(HomeActivity.class);
        TestSupport.click(home, R.id.iv_right_menu);
        // The right-hand menu icon opens the drawer on the end side, where logout is.
        assertTrue(opened((DrawerLayout) home.findViewById(R.id.drawer_layout), Gravity.END));
        TestSupport.click(home, R.id.logout);
        assertEquals("Would you like to logout?", TestSupport.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The is_logged_in flag no longer reads "yes" once the session is cleared.
        assertEquals("", AccountJobsTest.pref("is_logged_in"));
        // Logout must start Login, and the login form's email field must be present.
        Login login = TestSupport.next(home, Login.class);
        assertTrue(login.findViewById(R.id.et_email) != null);
    }
}
