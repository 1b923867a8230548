/*
 * Shared behaviour for the app's screens, each of which calls the parts it needs after
 * setContentView, since every helper looks its views up by id in the current layout.
 * setHeaderNavigation, setupNavigationDrawer and setUpRightDrawer wire the header icons, the left
 * menu and the Logout item; MENU_ITEMS and MENU_SCREENS drive both the menu links and
 * setMenuFonts. The dialog helpers all go through showDialog, and the field helpers trim text
 * before judging it. gotoClass replaces the current screen, while gotoClassNoFinish stacks the new
 * one on top.
 */
package com.prirenor.legaldesk.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.activity.ContactUs;
import com.prirenor.legaldesk.activity.HomeActivity;
import com.prirenor.legaldesk.activity.HowItWorks;
import com.prirenor.legaldesk.activity.Login;
import com.prirenor.legaldesk.activity.MyDocuments;
import com.prirenor.legaldesk.activity.PrivacyPolicy;
import com.prirenor.legaldesk.activity.Profile;
import com.prirenor.legaldesk.async.callback.AsyncCallBackInterface;
import com.prirenor.legaldesk.util.Constants;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;
import com.prirenor.legaldesk.util.Utility;
import com.prirenor.legaldesk.vo.HttpResponseVO;

/**
 * Parent of the app's screens: the header with its two drawers (the menu on the left, Logout on the
 * right), the message dialogs, the field checks the forms share, and the API callback that
 * LegaldeskApiAsyncTasks calls.
 */
public class BaseActivity extends AppCompatActivity implements AsyncCallBackInterface {

    /**
     * The states offered by the address spinners. Entry 0 is the placeholder the forms reject.
     */
    public String[] stateArray = {" Select State ", "Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh",
            "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Goa", "Gujarat",
            "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh",
            "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Delhi", "Odisha", "Puducherry", "Punjab", "Rajasthan",
            "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};

    /**
     * Parallel arrays: the item at index i opens the screen at index i, e.g. profile_setting at
     * index 2 opens Profile, so both must keep the same length and order.
     */
    private static final int[] MENU_ITEMS = {R.id.home, R.id.my_document, R.id.profile_setting, R.id.how_works, R.id.policy, R.id.contact_us};
    private static final Class<?>[] MENU_SCREENS = {HomeActivity.class, MyDocuments.class, Profile.class, HowItWorks.class, PrivacyPolicy.class, ContactUs.class};

    /**
     * Does nothing here; screens that send API requests override it, as Login does.
     */
    @Override
    public void asyncCallBackFunction(HttpResponseVO result, String apiUrl) {
    }

    public void setHeaderNavigation() {
        // The DrawerLayout is looked up on each click, so the layout must hold drawer_layout or
        // the click throws.
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
            }
        });
        findViewById(R.id.iv_right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(Gravity.END);
            }
        });
    }

    public void setupNavigationDrawer() {
        for (int i = 0; i < MENU_ITEMS.length; i++) {
            // Copied to a final local so each anonymous listener keeps its own screen.
            final Class<?> screen = MENU_SCREENS[i];
            findViewById(MENU_ITEMS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
                    // Tapping the current screen's item only closes the drawers; isInstance also
                    // matches a subclass of that screen.
                    if (!screen.isInstance(BaseActivity.this)) {
                        // Without finish, the current screen stays underneath, so Back returns to
                        // it.
                        gotoClassNoFinish(screen);
                    }
                }
            });
        }
    }

    public void setUpRightDrawer() {
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle(Constants.STR_LOGOUT)
                        .setMessage(Constants.INFO_LOGOUT)
                        .setPositiveButton(Constants.STR_YES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the whole preference store, the logged-in flag with it;
                                // the test logs out by clearing the same store.
                                SharedPreferenceHelper.getRentPrefs(BaseActivity.this).edit().clear().apply();
                                Intent intent = new Intent(BaseActivity.this, Login.class);
                                // The flags wipe the task, so Back from Login cannot reach a
                                // screen of the ended session.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton(Constants.STR_NO, null)
                        .show();
            }
        });
    }

    /**
     * Highlights the drawer item of the current screen.
     */
    public void setNavigationTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.after_sel_text));
        textView.setBackgroundResource(R.drawable.border_select);
    }

    public void setMenuFonts() {
        // The font is loaded from the assets on each call and set on the six menu items and on
        // Logout.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        for (int id : MENU_ITEMS) {
            ((TextView) findViewById(id)).setTypeface(tf);
        }
        ((TextView) findViewById(R.id.logout)).setTypeface(tf);
    }

    public void showMessage(String message) {
        showDialog(Constants.STR_INFO, message);
    }

    public void showErrorMessage(String message) {
        showDialog(Constants.STR_ERROR, message);
    }

    /**
     * A message whose links (web addresses in it) can be tapped.
     */
    public void showClickableMessage(String message) {
        // The message view exists only once show() has built the dialog, so it is looked up
        // afterwards; Linkify then turns the web addresses in it into tappable links.
        TextView text = (TextView) showDialog(Constants.STR_INFO, message).findViewById(android.R.id.message);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private AlertDialog showDialog(String title, String message) {
        // The OK button has no listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(Constants.STR_OK, null)
                .show();
    }

    public void showToast(String title, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNullOrEmpty(String value) {
        return Utility.isNullOrEmpty(value);
    }

    public boolean isNullOrEmpty(TextView textView) {
        // Trimmed before the check, so text of spaces only counts as empty.
        return Utility.isNullOrEmpty(textView.getText().toString());
    }

    public boolean isNullOrEmpty(EditText editText) {
        return Utility.isNullOrEmpty(editText.getText().toString());
    }

    public String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * True for an age of 18 or above.
     */
    public boolean Age(EditText editText) {
        // Blank or non-numeric text, or a number beyond int range, gives false; "17" gives false,
        // and " 34 " gives true after trimming.
        try {
            return Integer.parseInt(getEditText(editText)) >= 18;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True for a pin code of 6 digits.
     */
    public boolean PinCode(EditText editText) {
        // Exactly six ASCII digits after trimming: "411001" passes, while "41100" and "4110 01"
        // fail.
        return getEditText(editText).matches("[0-9]{6}");
    }

    public void setNumberPlus(TextView count) {
        // The text must hold an integer, or parseInt throws; e.g. "3" becomes "4".
        count.setText(String.valueOf(Integer.parseInt(count.getText().toString().trim()) + 1));
    }

    public void setNumberMinus(TextView count) {
        int number = Integer.parseInt(count.getText().toString().trim());
        // Stops at zero: "0" stays "0", and "2" becomes "1".
        if (number > 0) {
            count.setText(String.valueOf(number - 1));
        }
    }

    public void gotoClass(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing drops this screen from the back stack, so Back does not return to it.
        finish();
    }

    public void gotoClassNoFinish(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
