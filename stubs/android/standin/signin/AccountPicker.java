/*
 * Stand-in for the social sign-in services (Google, Facebook), which can't be had here. Like an
 * account picker it asks for the account's e-mail and name and returns the account with an id,
 * which stays the same for the same provider and e-mail.
 */
package standin.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

public class AccountPicker {

    public interface Callback {
        void onAccount(String id, String email, String firstName, String lastName);
    }

    public static void pick(Activity activity, final String provider, final Callback callback) {
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        final EditText email = new EditText(activity);
        email.setHint("E-mail");
        final EditText name = new EditText(activity);
        name.setHint("Name");
        fields.addView(email);
        fields.addView(name);
        new AlertDialog.Builder(activity)
                .setTitle("Sign in with " + provider)
                .setView(fields)
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String mail = email.getText().toString().trim();
                        String[] names = name.getText().toString().trim().split(" ", 2);
                        String id = UUID.nameUUIDFromBytes((provider + ":" + mail.toLowerCase()).getBytes()).toString();
                        callback.onAccount(id, mail, names[0], names.length > 1 ? names[1] : "");
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
