/*
 * Stand-in for the accounts part of the app's own server: registration, password and social
 * log-in, verification codes (mailed to the log), password change and reset, and the profile.
 * Written from the app's callers; everything lives in memory.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer.Reply;

import static standin.server.StandInServer.failure;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.raw;
import static standin.server.StandInServer.reply;
import static standin.server.StandInServer.str;

class Accounts {

    static final class User {
        final String uid;
        String email, password, name, mobile;
        String age = "", gender = "", country = "", state = "", city = "", zipcode = "", address = "";

        User(String uid) {
            this.uid = uid;
        }
    }

    private static final class Code {
        final String code;
        final long issuedAt;

        Code(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    private final StandInServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    /** "social_From|social_Id" to UID. */
    private final Map<String, String> socialAccounts = new HashMap<>();
    /** Lower-case e-mail to the last code sent. */
    private final Map<String, Code> codes = new HashMap<>();
    /** Lower-case e-mail to the time its code was verified; a reset needs it. */
    private final Map<String, Long> verified = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long codeTtlMillis = Long.getLong("standin.code.ttl", 600) * 1000;
    private int nextUid = 1001;

    Accounts(StandInServer server) {
        this.server = server;
    }

    User user(String uid) {
        return users.get(uid);
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private User newUser(String name, String email, String mobile, String password) {
        User user = new User(Integer.toString(nextUid++));
        user.name = name;
        user.email = email;
        user.mobile = mobile;
        user.password = password;
        users.put(user.uid, user);
        return user;
    }

    private static Reply loggedIn(User user) {
        Reply reply = reply(200, "Success", null);
        reply.body.addProperty("UID", user.uid);
        JsonObject data = new JsonObject();
        data.addProperty("email", user.email);
        data.addProperty("name", user.name);
        data.addProperty("age", user.age);
        data.addProperty("mobile", user.mobile);
        data.addProperty("gender", user.gender);
        data.addProperty("country", user.country);
        data.addProperty("state", user.state);
        data.addProperty("city", user.city);
        data.addProperty("zipcode", user.zipcode);
        data.addProperty("address", user.address);
        reply.body.add("Data", data);
        return reply;
    }

    /** A reply whose "Data" is the text the screens compare. */
    private static Reply data(String status, String text) {
        Reply reply = reply(200, status, text);
        reply.body.addProperty("Data", text);
        return reply;
    }

    Reply login(JsonObject req) {
        User user = byEmail(str(req, "email"));
        if (user == null) {
            return failure(200, "Email not registered");
        }
        if (user.password == null || !user.password.equals(raw(req, "password"))) {
            return failure(200, "Invalid Password");
        }
        return loggedIn(user);
    }

    Reply register(JsonObject req) {
        String name = str(req, "name"), email = str(req, "email"), phone = str(req, "phone");
        String password = raw(req, "password");
        JsonArray messages = new JsonArray();
        if (name.isEmpty()) {
            messages.add("The name field is required");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            messages.add("The email must be a valid email address");
        }
        if (phone.isEmpty()) {
            messages.add("The phone field is required");
        }
        if (password.isEmpty()) {
            messages.add("The password field is required");
        }
        // Register reads "msg" of a non-200 reply as the text of a JSON array.
        if (messages.size() > 0) {
            return failure(400, messages.toString());
        }
        if (byEmail(email) != null) {
            messages.add("The email has already been taken");
            return failure(409, messages.toString());
        }
        newUser(name, email, phone, password);
        return reply(200, "success", "Registered Successfully. Please Login");
    }

    Reply socialLogin(JsonObject req) {
        String socialId = str(req, "social_Id"), from = str(req, "social_From"), email = str(req, "email");
        if (socialId.isEmpty() || from.isEmpty() || email.isEmpty()) {
            return failure(400, "social_Id, social_From and email are required");
        }
        String key = from + "|" + socialId;
        if (!socialAccounts.containsKey(key)) {
            User user = byEmail(email);
            if (user == null) {
                user = newUser(str(req, "name"), email, str(req, "mobile_no"), null);
            } else if (!str(req, "mobile_no").isEmpty()) {
                user.mobile = str(req, "mobile_no");
            }
            socialAccounts.put(key, user.uid);
        }
        return reply(200, "Success", "Social account linked");
    }

    Reply socialLoginCheck(JsonObject req) {
        String uid = socialAccounts.get(str(req, "social_From") + "|" + str(req, "social_Id"));
        if (uid == null) {
            return failure(200, "Social account not registered");
        }
        return loggedIn(users.get(uid));
    }

    Reply getVerificationCode(JsonObject req) {
        User user = byEmail(str(req, "email"));
        if (user == null) {
            return failure(404, "Email not registered");
        }
        // VerifyCode's field takes four digits.
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(user.email.toLowerCase(), new Code(code, System.currentTimeMillis()));
        server.log("MAIL to " + user.email + ": verification code " + code);
        return reply(200, "success", "Verification code sent to " + user.email);
    }

    Reply submitVerificationCode(JsonObject req) {
        String email = str(req, "email").toLowerCase();
        Code code = codes.get(email);
        if (code == null || !code.code.equals(str(req, "verification_code"))) {
            return data("failure", "Invalid Verification Code");
        }
        codes.remove(email);
        if (System.currentTimeMillis() - code.issuedAt > codeTtlMillis) {
            return data("failure", "Time out");
        }
        verified.put(email, System.currentTimeMillis());
        return data("success", "Verified");
    }

    Reply resetPassword(JsonObject req) {
        String email = str(req, "email").toLowerCase();
        User user = byEmail(email);
        Long verifiedAt = verified.get(email);
        if (user == null || verifiedAt == null || System.currentTimeMillis() - verifiedAt > codeTtlMillis) {
            // Only an e-mail whose code was verified lately may be reset.
            return data("failure", "Invalid Email");
        }
        String password = raw(req, "password");
        if (password.isEmpty() || !password.equals(raw(req, "confirm_password"))) {
            return data("failure", "password mismatch");
        }
        user.password = password;
        verified.remove(email);
        return data("success", "Password Changed");
    }

    Reply changePassword(JsonObject req) {
        User user = users.get(str(req, "UID"));
        if (user == null) {
            return failure(404, "Unknown user");
        }
        String old = raw(req, "old_password");
        String password = raw(req, "password");
        if (password.isEmpty() || !password.equals(raw(req, "new_password"))) {
            return data("failure", "New Password Mismatch");
        }
        if (user.password == null || !user.password.equals(old)) {
            return data("failure", "Old Password Not Matching");
        }
        if (password.equals(old)) {
            return data("failure", "New Password Should not same as old Password");
        }
        user.password = password;
        return data("success", "Password Changed");
    }

    Reply profileUpdate(JsonObject req) {
        User user = users.get(str(obj(req, "META_DATA"), "UID"));
        JsonObject form = obj(req, "FORM_DATA");
        if (user == null || form == null) {
            return failure(404, "Unknown user");
        }
        String email = str(form, "email");
        User other = email.isEmpty() ? null : byEmail(email);
        if (other != null && other != user) {
            return failure(409, "The email has already been taken");
        }
        if (!email.isEmpty()) {
            user.email = email;
        }
        if (form.has("name")) user.name = str(form, "name");
        if (form.has("mobile")) user.mobile = str(form, "mobile");
        if (form.has("city")) user.city = str(form, "city");
        if (form.has("state")) user.state = str(form, "state");
        if (form.has("zipcode")) user.zipcode = str(form, "zipcode");
        if (form.has("address")) user.address = str(form, "address");
        if (form.has("age")) user.age = str(form, "age");
        if (form.has("gender")) user.gender = str(form, "gender");
        return reply(200, "success", "Updated Successfully");
    }
}
