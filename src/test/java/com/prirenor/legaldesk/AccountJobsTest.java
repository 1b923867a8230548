/*
 * Robolectric tests that drive Login, Register, SocialMediaLogin, ForgotPassword, VerifyCode,
 * ResetPassword, ChangePassword and Profile by typing into fields and clicking ids. They then
 * check the screen that opens next, the dialog or toast text, and the values stored through
 * SharedPreferenceHelper. Setup goes straight to the server through register and login, and the
 * server's own login reply serves as the reference for what the app stored. Each test registers a
 * new address from TestSupport.newEmail, since the server refuses a second registration of the
 * same e-mail.
 */
package com.prirenor.legaldesk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenor.legaldesk.activity.ChangePassword;
import com.prirenor.legaldesk.activity.ForgotPassword;
import com.prirenor.legaldesk.activity.HomeActivity;
import com.prirenor.legaldesk.activity.Login;
import com.prirenor.legaldesk.activity.Profile;
import com.prirenor.legaldesk.activity.Register;
import com.prirenor.legaldesk.activity.ResetPassword;
import com.prirenor.legaldesk.activity.SocialMediaLogin;
import com.prirenor.legaldesk.activity.VerifyCode;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, social sign-in, forgotten password, change password and profile, each
 * through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /**
     * Registers through the server directly, not the Register screen; the fixed name "Asha Rao"
     * and phone "9876543210" are what later asserts expect to find stored.
     */
    static void register(String email, String password) throws Exception {
        TestSupport.post("register", new JSONObject().put("name", "Asha Rao").put("email", email)
                .put("phone", "9876543210").put("password", password));
    }

    static JSONObject login(String email, String password) throws Exception {
        // Returns the server's login reply; tests read its UID, Data and status fields.
        return TestSupport.post("login", new JSONObject().put("email", email).put("password", password));
    }

    static String pref(String key) {
        // Reads the same preference store Login writes to after a successful login.
        return SharedPreferenceHelper.getGenericString(key, RuntimeEnvironment.getApplication());
    }

    private static Login typeLogin(String email, String password) {
        Login login = TestSupport.launch(Login.class);
        TestSupport.type(login, R.id.et_email, email);
        TestSupport.type(login, R.id.et_password, password);
        // The screen is returned so the caller can check the next screen or the dialog shown.
        TestSupport.click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void logInStoresTheSessionAndOpensHome() throws Exception {
        String email = TestSupport.newEmail();
        register(email, "secret1");
        Login login = typeLogin(email, "secret1");
        // The login reply has been handled and Login has moved on to Home.
        TestSupport.next(login, HomeActivity.class);
        assertEquals("yes", pref("is_logged_in"));
        // A second server login must give the same UID as the one stored, so the UID is stable per
        // account.
        assertEquals(login(email, "secret1").getString("UID"), pref("SP_USERID"));
        // Both the login_ keys and the SP_ keys written by Login's callback are checked.
        assertEquals(email, pref("login_email"));
        assertEquals(email, pref("SP_EMAIL_ID"));
        assertEquals("Asha Rao", pref("SP_FIRSTNAME"));
        assertEquals("9876543210", pref("SP_MOBILE"));
    }

    @Test
    public void logInWithEmptyOrWrongInputShowsItsMessage() throws Exception {
        String email = TestSupport.newEmail();
        register(email, "secret1");
        // An empty e-mail fails validate's first check, and no request is sent.
        typeLogin("", "secret1");
        assertEquals("Please Enter Email ID", TestSupport.dialogMessage());
        typeLogin(email, "");
        assertEquals("Please Enter Password", TestSupport.dialogMessage());
        // This attempt passes validate; the server refuses it and its error text is shown.
        Login login = typeLogin(email, "wrong99");
        assertEquals("Invalid Password", TestSupport.dialogMessage());
        // No screen opened and the logged-in flag was never written, so it reads as empty.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals("", pref("is_logged_in"));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String email = TestSupport.newEmail();
        Login login = TestSupport.launch(Login.class);
        TestSupport.click(login, R.id.tv_register);
        Register register = TestSupport.next(login, Register.class);
        TestSupport.type(register, R.id.reg_name, "Ravi Kumar");
        TestSupport.type(register, R.id.reg_email, email);
        TestSupport.type(register, R.id.reg_password, "secret1");
        TestSupport.type(register, R.id.reg_phone_no, "9123456780");
        TestSupport.click(register, R.id.reg_register);
        // Register confirms with a toast and returns to Login.
        assertEquals("Registered Successfully. Please Login", ShadowToast.getTextOfLatestToast());
        login = TestSupport.next(register, Login.class);
        TestSupport.type(login, R.id.et_email, email);
        TestSupport.type(login, R.id.et_password, "secret1");
        TestSupport.click(login, R.id.tv_login);
        TestSupport.next(login, HomeActivity.class);
        // login_name comes from the name typed on the Register screen, through the Data in the
        // login reply.
        assertEquals("Ravi Kumar", pref("login_name"));

        // The same e-mail again: the server's messages, one per line.
        register = TestSupport.launch(Register.class);
        TestSupport.type(register, R.id.reg_name, "Ravi Kumar");
        TestSupport.type(register, R.id.reg_email, email);
        TestSupport.type(register, R.id.reg_password, "secret2");
        TestSupport.type(register, R.id.reg_phone_no, "9123456780");
        TestSupport.click(register, R.id.reg_register);
        // Each server message is followed by the system line separator.
        assertEquals("The email has already been taken!. " + System.getProperty("line.separator"), TestSupport.dialogMessage());
        // Register stays open after the refusal.
        assertTrue(!register.isFinishing());
    }

    private static String socialSignIn(String email, String name) {
        Login login = TestSupport.launch(Login.class);
        TestSupport.click(login, R.id.tv_google);
        // The picker shows a dialog whose view holds the e-mail field, then the name field.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout fields = (LinearLayout) shadowOf(picker).getView();
        ((EditText) fields.getChildAt(0)).setText(email);
        ((EditText) fields.getChildAt(1)).setText(name);
        // The positive button confirms the account; idling lets the queued work finish before the
        // next screen is checked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        SocialMediaLogin social = TestSupport.next(login, SocialMediaLogin.class);
        // SocialMediaLogin shows the e-mail and name that onAccount passed as extras; only the
        // phone is typed.
        assertEquals(email, ((TextView) social.findViewById(R.id.reg_email)).getText().toString());
        assertEquals(name, ((TextView) social.findViewById(R.id.reg_name)).getText().toString());
        TestSupport.type(social, R.id.reg_phone_no, "9988776655");
        TestSupport.click(social, R.id.reg_register);
        TestSupport.next(social, HomeActivity.class);
        assertEquals("yes", pref("is_logged_in"));
        assertEquals(email, pref("login_email"));
        // Returns the stored UID so a second sign-in can be compared with the first.
        return pref("SP_USERID");
    }

    @Test
    public void socialSignInTwice() {
        String email = TestSupport.newEmail();
        String uid = socialSignIn(email, "Meera Iyer");
        assertEquals("Meera Iyer", pref("login_name"));
        assertEquals("9988776655", pref("login_mobile"));
        // Clearing the preference store logs out, as Logout does, so Login shows its form again.
        SharedPreferenceHelper.getRentPrefs(RuntimeEnvironment.getApplication()).edit().clear().apply();
        // Signing in again with the same e-mail must reach the same account and UID.
        assertEquals(uid, socialSignIn(email, "Meera Iyer"));
    }

    private static String mailedCode(String email) throws Exception {
        List<String> log = TestSupport.serverLog();
        // The server log is searched newest first, so the latest code sent to this address wins;
        // the code is the text after the last space of its line.
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains("MAIL to " + email + ": verification code ")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        // Fails the test when no code reached this address.
        throw new AssertionError("no code mailed to " + email);
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String email = TestSupport.newEmail();
        register(email, "secret1");
        Login login = TestSupport.launch(Login.class);
        TestSupport.click(login, R.id.tv_forgot_password);
        ForgotPassword forgot = TestSupport.next(login, ForgotPassword.class);
        TestSupport.type(forgot, R.id.code, email);
        TestSupport.click(forgot, R.id.tv_continue);
        VerifyCode verify = TestSupport.next(forgot, VerifyCode.class);
        String code = mailedCode(email);
        // A code sure to differ from the mailed one: "2222" when the mailed code is "1111", else
        // "1111".
        TestSupport.type(verify, R.id.code, code.equals("1111") ? "2222" : "1111");
        TestSupport.click(verify, R.id.tv_continue);
        // The wrong code keeps VerifyCode open with this message; retyping the right one goes on
        // to ResetPassword.
        assertEquals("Invalid Verification Code", TestSupport.dialogMessage());
        TestSupport.type(verify, R.id.code, code);
        TestSupport.click(verify, R.id.tv_continue);
        ResetPassword reset = TestSupport.next(verify, ResetPassword.class);
        TestSupport.type(reset, R.id.new_password, "newpass7");
        TestSupport.type(reset, R.id.confirm_password, "newpass7");
        TestSupport.click(reset, R.id.change_passowrd);
        assertEquals("Password Changed", ShadowToast.getTextOfLatestToast());
        TestSupport.next(reset, Login.class);
        // After the reset, the new password logs in and the old one gets status "failure".
        assertEquals("Success", login(email, "newpass7").getString("status"));
        assertEquals("failure", login(email, "secret1").getString("status"));
    }

    @Test
    public void changePasswordFromProfile() throws Exception {
        String email = TestSupport.newEmail();
        register(email, "secret1");
        // Starts from a session for this UID rather than from the Login screen.
        TestSupport.logIn(login(email, "secret1").getString("UID"));
        Profile profile = TestSupport.launch(Profile.class);
        TestSupport.click(profile, R.id.tv_reset);
        ChangePassword change = TestSupport.next(profile, ChangePassword.class);
        TestSupport.type(change, R.id.old_password, "notmine1");
        TestSupport.type(change, R.id.new_password, "changed8");
        TestSupport.type(change, R.id.confirm_password, "changed8");
        TestSupport.click(change, R.id.change_passowrd);
        // A wrong old password is refused first.
        assertEquals("Old Password Not Matching", TestSupport.dialogMessage());
        TestSupport.type(change, R.id.old_password, "secret1");
        TestSupport.type(change, R.id.new_password, "secret1");
        TestSupport.type(change, R.id.confirm_password, "secret1");
        TestSupport.click(change, R.id.change_passowrd);
        // Next, a new password equal to the old one is refused, before the change goes through.
        assertEquals("New Password Should not same as old Password", TestSupport.dialogMessage());
        TestSupport.type(change, R.id.new_password, "changed8");
        TestSupport.type(change, R.id.confirm_password, "changed8");
        TestSupport.click(change, R.id.change_passowrd);
        // After the change, ChangePassword returns to Profile and the new password works at the
        // server.
        TestSupport.next(change, Profile.class);
        assertEquals("Success", login(email, "changed8").getString("status"));
    }

    @Test
    public void profileShowsAndSavesTheStoredValues() throws Exception {
        String email = TestSupport.newEmail();
        register(email, "secret1");
        Login login = typeLogin(email, "secret1");
        HomeActivity home = TestSupport.next(login, HomeActivity.class);
        // Opens the menu drawer and taps its profile item, which opens Profile on top of Home.
        TestSupport.click(home, R.id.iv_menu);
        TestSupport.click(home, R.id.profile_setting);
        Profile profile = TestSupport.next(home, Profile.class);
        assertEquals("Asha Rao", ((TextView) profile.findViewById(R.id.et_name)).getText().toString());
        assertEquals(email, ((TextView) profile.findViewById(R.id.et_email)).getText().toString());
        assertEquals("9876543210", ((TextView) profile.findViewById(R.id.et_phone)).getText().toString());

        TestSupport.type(profile, R.id.et_city, "Pune");
        TestSupport.type(profile, R.id.et_pin, "411001");
        TestSupport.type(profile, R.id.et_age, "34");
        ((Spinner) profile.findViewById(R.id.sp_state)).setSelection(20);
        // The female button is saved as "F".
        TestSupport.click(profile, R.id.female);
        TestSupport.click(profile, R.id.save);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        // The saved values are read back from the server's login reply.
        JSONObject stored = login(email, "secret1").getJSONObject("Data");
        assertEquals("Pune", stored.getString("city"));
        assertEquals("Maharashtra", stored.getString("state"));
        assertEquals("F", stored.getString("gender"));

        // A new Profile must show the saved city, pin, age, state and gender again.
        profile = TestSupport.launch(Profile.class);
        assertEquals("Pune", ((TextView) profile.findViewById(R.id.et_city)).getText().toString());
        assertEquals("411001", ((TextView) profile.findViewById(R.id.et_pin)).getText().toString());
        assertEquals("34", ((TextView) profile.findViewById(R.id.et_age)).getText().toString());
        assertEquals("Maharashtra", ((Spinner) profile.findViewById(R.id.sp_state)).getSelectedItem().toString());
        assertTrue(((RadioButton) profile.findViewById(R.id.female)).isChecked());
    }
}
