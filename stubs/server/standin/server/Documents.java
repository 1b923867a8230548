/*
 * Stand-in for the documents part of the app's own server: the agreements a user submits and
 * edits, the My Documents list, copies and deletes, shares (mailed to the log), the checkout
 * (delivery, shipping, totals from data/prices.properties), payments, and the PDF of a document.
 * Written from the app's callers; everything lives in memory.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.Accounts.User;
import standin.server.StandInServer.Reply;

import static standin.server.StandInServer.base64;
import static standin.server.StandInServer.failure;
import static standin.server.StandInServer.html;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.reply;
import static standin.server.StandInServer.str;

class Documents {

    static final String[] LISTS = {"AddedLandlords", "AddedTenants"};
    static final String[] SHIPPING = {"NEXT_DAY", "SAME_DAY", "FREE"};

    static final class Doc {
        final long did;
        final String uid;
        /** page1..page7 as sent, each value text except the two lists, which are arrays. */
        final Map<String, JsonObject> pages = new TreeMap<>();
        boolean paid;
        String status = "Payment Pending";
        Order order;

        Doc(long did, String uid) {
            this.did = did;
            this.uid = uid;
        }

        String field(String key) {
            for (JsonObject page : pages.values()) {
                if (page.has(key) && page.get(key).isJsonPrimitive()) {
                    return page.get(key).getAsString();
                }
            }
            return "";
        }

        String name() {
            String kind = field("residentialORCommercial");
            return "Rental Agreement" + (kind.isEmpty() || kind.equals("null") ? "" : " (" + kind + ")");
        }
    }

    /** What the checkout chose for a document; kept after payment for the order summary. */
    static final class Order {
        boolean delivery;
        String stampCharge = "", taxState = "", shippingType = "", expected = "";
        String name = "", phone = "", address = "", city = "", pin = "", state = "";
    }

    private final StandInServer server;
    private final Map<Long, Doc> docs = new TreeMap<>();
    /** Served PDFs by file name; read by the server's GET handler too. */
    private final Map<String, byte[]> pdfs = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextDid = 1;

    Documents(StandInServer server) {
        this.server = server;
    }

    private Doc doc(String did) {
        try {
            return docs.get(Long.parseLong(did));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Doc owned(String did, String uid) {
        Doc doc = doc(did);
        return doc != null && doc.uid.equals(uid) ? doc : null;
    }

    // ---- documents ----

    /** A list sent as JSON text ("[]", or "null"/"" for none) or as an array; null if neither. */
    private static JsonArray list(JsonElement value) {
        if (value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        if (value.isJsonNull()) {
            return new JsonArray();
        }
        String text = value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
        if (text.isEmpty() || text.equals("null")) {
            return new JsonArray();
        }
        try {
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads FORM_DATA's pages into text values (the two lists into arrays). Returns the pages, or
     * null with the reason put in error[0].
     */
    private static Map<String, JsonObject> readPages(JsonObject form, String[] error) {
        Map<String, JsonObject> pages = new TreeMap<>();
        for (Map.Entry<String, JsonElement> page : form.entrySet()) {
            if (!page.getKey().startsWith("page") || !page.getValue().isJsonObject()) {
                continue;
            }
            JsonObject values = new JsonObject();
            for (Map.Entry<String, JsonElement> field : page.getValue().getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                if (field.getKey().equals(LISTS[0]) || field.getKey().equals(LISTS[1])) {
                    JsonArray array = list(value);
                    if (array == null) {
                        error[0] = field.getKey() + " must be a JSON array";
                        return null;
                    }
                    values.add(field.getKey(), array);
                } else if (!value.isJsonNull()) {
                    values.add(field.getKey(), new JsonPrimitive(value.isJsonPrimitive() ? value.getAsString() : value.toString()));
                }
            }
            pages.put(page.getKey(), values);
        }
        if (pages.isEmpty()) {
            error[0] = "FORM_DATA has no pages";
            return null;
        }
        return pages;
    }

    /** Every field of every page, the two lists as arrays (empty when never sent). */
    private static JsonObject fieldValue(Doc doc) {
        JsonObject all = new JsonObject();
        for (JsonObject page : doc.pages.values()) {
            for (Map.Entry<String, JsonElement> field : page.entrySet()) {
                all.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        for (String list : LISTS) {
            if (!all.has(list)) {
                all.add(list, new JsonArray());
            }
        }
        return all;
    }

    Reply submit(JsonObject req) {
        JsonObject meta = obj(req, "META_DATA"), form = obj(req, "FORM_DATA");
        User user = server.accounts.user(str(meta, "UID"));
        if (user == null) {
            return failure(404, "Unknown user");
        }
        String[] error = new String[1];
        Map<String, JsonObject> pages = form == null ? null : readPages(form, error);
        if (pages == null) {
            return failure(400, form == null ? "FORM_DATA is required" : error[0]);
        }
        Doc doc = new Doc(nextDid++, user.uid);
        doc.pages.putAll(pages);
        docs.put(doc.did, doc);
        Reply reply = reply(200, "success", "Document Saved");
        JsonObject did = new JsonObject();
        did.addProperty("DID", doc.did);
        reply.body.add("DID", did);
        return reply;
    }

    Reply update(JsonObject req) {
        JsonObject meta = obj(req, "META_DATA"), form = obj(req, "FORM_DATA");
        Doc doc = owned(str(meta, "DID"), str(meta, "UID"));
        if (doc == null) {
            return failure(404, "No such document");
        }
        if (doc.paid) {
            return failure(409, "Can't Edit the Paid Document");
        }
        String[] error = new String[1];
        Map<String, JsonObject> pages = form == null ? null : readPages(form, error);
        if (pages == null) {
            return failure(400, form == null ? "FORM_DATA is required" : error[0]);
        }
        // Fields sent replace the stored ones; fields not sent keep their values.
        for (Map.Entry<String, JsonObject> page : pages.entrySet()) {
            JsonObject stored = doc.pages.computeIfAbsent(page.getKey(), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> field : page.getValue().entrySet()) {
                stored.add(field.getKey(), field.getValue());
            }
        }
        doc.order = null;
        return reply(200, "success", "Document Updated");
    }

    Reply getDocData(JsonObject req) {
        Doc doc = owned(str(req, "DID"), str(req, "UID"));
        if (doc == null) {
            return failure(404, "No such document");
        }
        Reply reply = reply(200, "success", null);
        reply.body.add("FIELD_VALUE", fieldValue(doc));
        return reply;
    }

    Reply loadDashboard(JsonObject req) {
        String uid = str(req, "usrid");
        if (server.accounts.user(uid) == null) {
            return failure(404, "Unknown user");
        }
        JsonArray rows = new JsonArray();
        for (Doc doc : docs.values()) {
            if (!doc.uid.equals(uid)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("doc_id", Long.toString(doc.did));
            row.addProperty("document_status", doc.status);
            row.addProperty("isPaid", doc.paid ? "1" : "0");
            row.addProperty("price", doc.order == null ? "" : Integer.toString(total(doc.order)));
            row.addProperty("doc_name", doc.name());
            row.addProperty("DeliveryOpted", doc.order == null ? "" : doc.order.delivery ? "YES" : "NO");
            row.addProperty("Instruction", base64(instruction(doc)));
            row.addProperty("whatNextBlock", base64(whatNext(doc)));
            row.addProperty("orderSummary", base64(doc.order == null ? "<p>No order yet.</p>" : summary(doc)));
            rows.add(row);
        }
        // Newest first.
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        Reply reply = reply(200, "success", null);
        reply.body.add("Data", newestFirst);
        return reply;
    }

    Reply makeReplica(JsonObject req) {
        Doc doc = owned(str(req, "docId"), str(req, "UID"));
        if (doc == null) {
            return failure(404, "No such document");
        }
        Doc copy = new Doc(nextDid++, doc.uid);
        for (Map.Entry<String, JsonObject> page : doc.pages.entrySet()) {
            copy.pages.put(page.getKey(), page.getValue().deepCopy());
        }
        docs.put(copy.did, copy);
        return reply(200, "success", "Document Copied. New Doc ID " + copy.did);
    }

    Reply delete(JsonObject req) {
        Doc doc = doc(str(req, "docId"));
        if (doc == null) {
            return failure(404, "No such document");
        }
        docs.remove(doc.did);
        return reply(200, "success", "Document Deleted Successfully");
    }

    Reply share(JsonObject req) {
        JsonObject meta = obj(req, "META_DATA");
        Doc doc = owned(str(meta, "DID"), str(meta, "UID"));
        String email = str(meta, "email");
        if (doc == null) {
            return failure(404, "No such document");
        }
        if (!doc.paid) {
            return failure(403, "Will be Enabled After Payment");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure(400, "Please Enter valid Email ID");
        }
        String url = makePdf(doc, "plain_paper");
        if (url == null) {
            return failure(500, "Cannot make the PDF");
        }
        User from = server.accounts.user(doc.uid);
        server.log("MAIL to " + email + ": " + from.name + " (" + from.email + ") shared "
                + doc.name() + ", Doc ID " + doc.did + ", with you: " + url);
        return reply(200, "success", "Document Shared Successfully");
    }

    // ---- PDF ----

    private String makePdf(Doc doc, String printType) {
        byte[] pdf;
        try {
            pdf = AgreementPdf.render(doc, printType);
        } catch (IOException e) {
            server.log("PDF of Doc ID " + doc.did + " failed: " + e);
            return null;
        }
        String name = "doc-" + doc.did + "-" + printType + "-" + Long.toHexString(random.nextLong() >>> 1) + ".pdf";
        pdfs.put(name, pdf);
        return server.pdfUrl(name);
    }

    Reply pdfUrl(JsonObject req) {
        Doc doc = doc(str(req, "docId"));
        String printType = str(req, "print_type");
        if (doc == null) {
            return failure(404, "No such document");
        }
        if (!printType.matches("stamp_paper|e_stamp|plain_paper")) {
            return failure(400, "print_type must be stamp_paper, e_stamp or plain_paper");
        }
        if (!doc.paid) {
            return failure(403, "Will be Enabled After Payment");
        }
        String url = makePdf(doc, printType);
        if (url == null) {
            return failure(500, "Cannot make the PDF");
        }
        Reply reply = reply(200, "success", null);
        reply.body.addProperty("Data", base64(url));
        return reply;
    }

    byte[] servedPdf(String name) {
        return pdfs.get(name);
    }

    // ---- checkout and payment ----

    private int price(String key) {
        return server.price(key);
    }

    /** The stamp paper values offered, from prices.properties. */
    private List<String> stampCharges() {
        List<String> charges = new ArrayList<>();
        for (String charge : server.prices.getProperty("stamp_charge").split(",")) {
            charges.add(charge.trim());
        }
        return charges;
    }

    private String propertyState(Doc doc) {
        return doc.field("addressOftheRentalpremiseState");
    }

    /** Whether a shipping type can deliver to the order's address. */
    private boolean shippingEnabled(Doc doc, String type) {
        switch (type) {
            case "FREE": return true;
            case "NEXT_DAY": return server.stampServed(doc.order.state);
            default: return server.stampServed(doc.order.state) && doc.order.state.equalsIgnoreCase(propertyState(doc));
        }
    }

    private static String shippingName(String type) {
        switch (type) {
            case "NEXT_DAY": return "Next Business Day Delivery";
            case "SAME_DAY": return "Same Day Delivery";
            default: return "Free Delivery";
        }
    }

    /** Today plus the type's business days (Sundays skipped). */
    private String expectedDate(String type) {
        LocalDate date = LocalDate.now();
        for (int days = price(type + ".days"); days > 0; ) {
            date = date.plusDays(1);
            if (date.getDayOfWeek() != DayOfWeek.SUNDAY) {
                days--;
            }
        }
        return date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static int rupees(String amount) {
        return amount.matches("[0-9]{1,9}") ? Integer.parseInt(amount) : 0;
    }

    private int total(Order order) {
        if (!order.delivery) {
            return price("NO_DELIVERY.handling");
        }
        int total = rupees(order.stampCharge);
        if (!order.shippingType.isEmpty()) {
            total += price(order.shippingType + ".delivery") + price(order.shippingType + ".handling");
        }
        return total;
    }

    private static String row(String what, int rupees) {
        return what + ": &#8377; " + rupees + "<br>";
    }

    private String summary(Doc doc) {
        Order order = doc.order;
        StringBuilder html = new StringBuilder("<h3>Order Summary</h3><p>Doc ID: " + doc.did + "<br>"
                + html(doc.name()) + "</p><p>");
        if (order.delivery) {
            html.append(row("Stamp paper", rupees(order.stampCharge)));
            if (!order.shippingType.isEmpty()) {
                html.append(row(shippingName(order.shippingType), price(order.shippingType + ".delivery")));
                html.append(row("Handling", price(order.shippingType + ".handling")));
            }
        } else {
            html.append(row("Handling", price("NO_DELIVERY.handling")));
        }
        html.append("<b>Total: &#8377; ").append(total(order)).append("</b></p>");
        if (order.delivery) {
            html.append("<p>Deliver to: ").append(html(order.name)).append(", ").append(html(order.address))
                    .append(", ").append(html(order.city)).append(", ").append(html(order.state)).append(" ")
                    .append(html(order.pin)).append(". Phone ").append(html(order.phone)).append("</p>");
            if (!order.expected.isEmpty()) {
                html.append("<p>Expected delivery: ").append(order.expected).append("</p>");
            }
        } else {
            html.append("<p>No stamp paper delivery. Tax payer state: ").append(html(order.taxState)).append("</p>");
        }
        return html.toString();
    }

    private String instruction(Doc doc) {
        if (!doc.paid || doc.order == null) {
            return "<p>Instructions are given once the document is paid.</p>";
        }
        if (doc.order.delivery) {
            return "<p>Your agreement is printed on stamp paper of &#8377; " + doc.order.stampCharge
                    + " and delivered to the address given.</p><p>Landlord, tenant and two witnesses sign every page.</p>";
        }
        return "<p>Download the agreement and print it on stamp paper (or e-stamp paper) of "
                + html(doc.order.taxState) + ".</p><p>Landlord, tenant and two witnesses sign every page.</p>";
    }

    private String whatNext(Doc doc) {
        if (!doc.paid) {
            return "<p>Pay for the document to download it, share it or have it delivered.</p>";
        }
        if (doc.order != null && doc.order.delivery) {
            return "<p>Your stamp paper is on its way by " + shippingName(doc.order.shippingType)
                    + (doc.order.expected.isEmpty() ? "" : ", expected on " + doc.order.expected) + ".</p>";
        }
        return "<p>Download the agreement from My Documents, print it and sign it.</p>";
    }

    Reply deliveryData(JsonObject req) {
        Doc doc = owned(str(req, "DID"), str(req, "UID"));
        if (doc == null) {
            return failure(404, "No such document");
        }
        if (doc.paid) {
            return failure(409, "The document is paid already");
        }
        boolean served = server.stampServed(propertyState(doc));
        Reply reply = reply(200, "success", null);
        reply.body.addProperty("delivery_allowed", served ? "YES" : "NO");
        if (served) {
            reply.body.addProperty("Delivery_no_msg",
                    "Without delivery you print the agreement on stamp paper you buy yourself.");
            reply.body.add("stamp_charge", StandInServer.GSON.toJsonTree(stampCharges()));
        }
        return reply;
    }

    /**
     * A failure whose "msg" CheckoutOne reads as a JSON array. The app strips double quotes from
     * "msg" before it parses it, so the messages are single-quoted (and hold no single quote).
     */
    private static Reply messages(int code, List<String> messages) {
        StringBuilder array = new StringBuilder("[");
        for (String message : messages) {
            array.append(array.length() > 1 ? ", " : "").append('\'').append(message.replace("'", "")).append('\'');
        }
        return failure(code, array.append(']').toString());
    }

    private static boolean noState(String state) {
        return state.isEmpty() || state.equalsIgnoreCase("Select State");
    }

    Reply checkoutData(JsonObject req) {
        Doc doc = doc(str(req, "docId"));
        if (doc == null) {
            return messages(404, List.of("No such document"));
        }
        if (doc.paid) {
            return messages(409, List.of("The document is paid already"));
        }
        Order order = new Order();
        order.delivery = str(req, "delivery_allowed").equals("true");
        List<String> errors = new ArrayList<>();
        if (!order.delivery) {
            order.taxState = str(req, "tax_state");
            if (noState(order.taxState)) {
                errors.add("Select the tax payer state");
            }
        } else {
            order.stampCharge = str(req, "stamp_charge");
            order.name = str(req, "delAddress1Name");
            order.phone = str(req, "delAddress1Phone");
            order.address = str(req, "delAddress1Address");
            order.city = str(req, "delAddress1City");
            order.pin = str(req, "delAddress1PinCode");
            order.state = str(req, "delAddress1State");
            if (!server.stampServed(propertyState(doc))) {
                errors.add("Stamp paper is not served in " + propertyState(doc));
            }
            if (!stampCharges().contains(order.stampCharge)) {
                errors.add("Choose one of the stamp paper values");
            }
            if (order.name.isEmpty()) errors.add("Enter the name");
            if (order.address.isEmpty()) errors.add("Enter the street address");
            if (order.city.isEmpty()) errors.add("Enter the city");
            if (!order.pin.matches("[0-9]{6}")) errors.add("The pincode must be 6 digits");
            if (!order.phone.matches("[0-9]{10}")) errors.add("The phone number must be 10 digits");
            if (noState(order.state)) errors.add("Select the state");
        }
        if (!errors.isEmpty()) {
            return messages(400, errors);
        }
        doc.order = order;
        Reply reply = reply(200, "success", null);
        if (!order.delivery) {
            reply.body.addProperty("total_amt", Integer.toString(total(order)));
            reply.body.addProperty("Data", base64(summary(doc)));
            return reply;
        }
        String[][] names = {{"Next_day", "NextDay"}, {"Same_day", "SameDay"}, {"Free_shipping", "FreeShipping"}};
        for (int i = 0; i < SHIPPING.length; i++) {
            boolean enabled = shippingEnabled(doc, SHIPPING[i]);
            reply.body.addProperty(names[i][0] + "_btn", enabled ? "enable" : "disable");
            reply.body.addProperty(names[i][0] + "_msg", enabled
                    ? "Delivery \u20B9 " + price(SHIPPING[i] + ".delivery") + " + handling \u20B9 " + price(SHIPPING[i] + ".handling")
                    : "Not available for delivery in " + order.state);
            JsonObject expected = new JsonObject();
            expected.addProperty("Delivery_Date", expectedDate(SHIPPING[i]));
            reply.body.add("Expected_" + names[i][1], expected);
        }
        return reply;
    }

    Reply postShippingType(JsonObject req) {
        Doc doc = owned(str(req, "docId"), str(req, "UID"));
        String type = str(req, "shipping_type");
        if (doc == null) {
            return failure(404, "No such document");
        }
        if (doc.paid) {
            return failure(409, "The document is paid already");
        }
        if (doc.order == null || !doc.order.delivery) {
            return failure(409, "Give the delivery address first");
        }
        if (!List.of(SHIPPING).contains(type)) {
            return failure(400, "Choose a delivery type");
        }
        if (!shippingEnabled(doc, type)) {
            return failure(400, shippingName(type) + " is not available in " + doc.order.state);
        }
        doc.order.shippingType = type;
        doc.order.expected = expectedDate(type);
        Reply reply = reply(200, "Success", null);
        reply.body.addProperty("total_amt", Integer.toString(total(doc.order)));
        reply.body.addProperty("Data", base64(summary(doc)));
        return reply;
    }

    Reply submitPayment(JsonObject req) {
        Doc doc = owned(str(req, "doc_id"), str(req, "UID"));
        if (doc == null) {
            return failure(404, "No such document");
        }
        if (doc.paid) {
            return failure(409, "The document is paid already");
        }
        if (str(req, "razorpay_payment_id").isEmpty()) {
            return failure(400, "razorpay_payment_id is required");
        }
        if (doc.order == null) {
            doc.order = new Order();
            doc.order.delivery = str(req, "delivery").equalsIgnoreCase("YES");
            doc.order.stampCharge = str(req, "stamp_charge");
            doc.order.taxState = str(req, "tax_state");
        }
        doc.paid = true;
        doc.status = str(req, "delivery").equalsIgnoreCase("YES") ? "Ready to ship" : "Complete";
        return reply(200, "success", "Payment Details Saved");
    }
}
