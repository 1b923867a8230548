/*
 * Stand-in for the app's own server (the form API under /form/ldapi/api), which can't be had here.
 * Written from the app's callers. It keeps users, documents and orders in memory and computes
 * every answer from them and from the reference data in data/. Mails it would send are written to
 * its log instead. It listens on 127.0.0.1 only.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StandInServer {

    static final String API_PATH = "/form/ldapi/api";
    static final String PDF_PATH = "/pdf/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path logFile;
    final Accounts accounts;
    final Documents documents;

    // Reference data, read once from the class path.
    final List<String> stampServedStates;
    final Properties prices;

    private StandInServer(HttpServer http) throws IOException {
        this.http = http;
        this.logFile = Paths.get(System.getProperty("standin.log", "target/standin.log"));
        this.stampServedStates = readLines("stamp_served_states.txt");
        this.prices = new Properties();
        try (InputStream in = resource("prices.properties")) {
            prices.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        this.accounts = new Accounts(this);
        this.documents = new Documents(this);
    }

    /** Starts a new stand-in on 127.0.0.1; port 0 takes any free port. */
    public static synchronized StandInServer start(int port) {
        HttpServer http = null;
        StandInServer server;
        try {
            http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
            server = new StandInServer(http);
        } catch (IOException e) {
            if (http != null) {
                http.stop(0);
            }
            throw new UncheckedIOException(e);
        }
        http.createContext(API_PATH + "/", server::handleApi);
        http.createContext(PDF_PATH, server::handlePdf);
        http.start();
        server.log("stand-in server listening on " + server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    String pdfUrl(String name) {
        return "http://127.0.0.1:" + port() + PDF_PATH + name;
    }

    /** Writes one line to System.out and appends it to the log file. */
    synchronized void log(String message) {
        String line = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                + " " + message;
        System.out.println(line);
        try {
            Path parent = logFile.toAbsolutePath().getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            Files.write(logFile, (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("cannot write log " + logFile + ": " + e);
        }
    }

    /** A reply: HTTP code and JSON body. */
    static final class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    static Reply reply(int code, String status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        if (msg != null) {
            body.addProperty("msg", msg);
        }
        return new Reply(code, body);
    }

    static Reply failure(int code, String msg) {
        return reply(code, "failure", msg);
    }

    /** The member as trimmed text; "" when it is absent or null. */
    static String str(JsonObject o, String key) {
        return raw(o, key).trim();
    }

    /** The member as text, untrimmed (passwords); "" when it is absent or null. */
    static String raw(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static String base64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private synchronized Reply dispatch(String name, JsonObject req) {
        switch (name) {
            case "login": return accounts.login(req);
            case "register": return accounts.register(req);
            case "socialLogin": return accounts.socialLogin(req);
            case "socialLoginCheck": return accounts.socialLoginCheck(req);
            case "getVerificationCode": return accounts.getVerificationCode(req);
            case "submitVerificationCode": return accounts.submitVerificationCode(req);
            case "reset_password": return accounts.resetPassword(req);
            case "change_password": return accounts.changePassword(req);
            case "profile_update": return accounts.profileUpdate(req);
            case "getLdPages": return getLdPages(req);
            case "getStampServedStates": return getStampServedStates(req);
            case "submit_doc": return documents.submit(req);
            case "update_doc": return documents.update(req);
            case "get_doc_data": return documents.getDocData(req);
            case "loadDashboard": return documents.loadDashboard(req);
            case "makeReplica": return documents.makeReplica(req);
            case "deleteDocument": return documents.delete(req);
            case "share_doc": return documents.share(req);
            case "getPdfDocumentUrl": return documents.pdfUrl(req);
            case "get_delivery_data": return documents.deliveryData(req);
            case "getcheckoutData": return documents.checkoutData(req);
            case "postShippingType": return documents.postShippingType(req);
            case "submit_payment_details": return documents.submitPayment(req);
            default: return failure(404, "Unknown endpoint " + name);
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(API_PATH.length() + 1);
        Reply reply;
        if (!"POST".equals(ex.getRequestMethod())) {
            reply = failure(405, "POST only");
        } else {
            JsonObject req;
            try {
                JsonElement parsed = JsonParser.parseString(
                        new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                req = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                req = null;
            }
            try {
                reply = req == null ? failure(400, "The body must be a JSON object") : dispatch(name, req);
            } catch (RuntimeException e) {
                log("POST " + name + " failed: " + e);
                reply = failure(500, "Stand-in server error: " + e);
            }
        }
        log("POST " + name + " -> " + reply.code);
        send(ex, reply.code, "application/json; charset=UTF-8",
                GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    private void handlePdf(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(PDF_PATH.length());
        byte[] pdf = "GET".equals(ex.getRequestMethod()) ? documents.servedPdf(name) : null;
        log("GET " + PDF_PATH + name + " -> " + (pdf == null ? 404 : 200));
        if (pdf == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "No such PDF".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/pdf", pdf);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- reference data and the two endpoints that only read it ----

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/server/data/" + name);
        if (in == null) {
            throw new IOException("missing class-path resource /standin/server/data/" + name);
        }
        return in;
    }

    /** The non-empty lines of a data file, lines starting with # left out. */
    private static List<String> readLines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        try (InputStream in = resource(name)) {
            for (String line : new String(readAll(in), StandardCharsets.UTF_8).split("\r?\n")) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }

    boolean stampServed(String state) {
        for (String served : stampServedStates) {
            if (served.equalsIgnoreCase(state.trim())) {
                return true;
            }
        }
        return false;
    }

    int price(String key) {
        return Integer.parseInt(prices.getProperty(key).trim());
    }

    private Reply getLdPages(JsonObject req) {
        String page = str(req, "page");
        if (!page.matches("contactus|howitworks|privacypolicy")) {
            return failure(404, "No such page: " + page);
        }
        try (InputStream in = resource(page + ".html")) {
            Reply reply = reply(200, "success", null);
            reply.body.addProperty("Data",
                    java.util.Base64.getEncoder().encodeToString(readAll(in)));
            return reply;
        } catch (IOException e) {
            return failure(500, e.getMessage());
        }
    }

    private Reply getStampServedStates(JsonObject req) {
        if (!str(req, "state").equals("stamp_served_states")) {
            return failure(400, "state must be stamp_served_states");
        }
        Reply reply = reply(200, "Success", null);
        reply.body.add("States", GSON.toJsonTree(stampServedStates));
        return reply;
    }
}
