// Stand-in for the app's server: answers the app's endpoints over HTTPS (443) and HTTP (80) on a loopback address (property stub.address, default 127.0.0.1) from stubs/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every host name of the app's URLs points here (stubs/hosts), so requests are told apart by
 * path alone: POST bodies go to the endpoint named by the path (the folder before
 * "/index.php", or the last segment), GET serves the file at that path under stubs/data/files.
 * JSON answers use the envelope the app parses: {"error": bool, "message": text, "data": ...}.
 *
 * System properties: stub.keystore (default target/stub-server/keystore.p12, password changeit),
 * stub.data (default stubs/data).
 */
public class StubServer {
    /** The loopback address the server listens on; the test JVM's hosts file (target/stub-server/hosts) points every host name there. */
    static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");

    // Keys the app sends and reads (its model.ResponseString values and literals).
    static final String ERROR = "error", MESSAGE = "message", DATA = "data", API_DETAILS = "api_details";
    static final String SELECTED_CLASS = "selected_class", IS_LIVE = "is_live", IS_ACTIVE = "is_active";
    static final String DEVICE_ID = "device_id", DEVICE_NAME = "device_name", REGISTRATION_ID = "registration_id";
    static final String EMAIL = "email", MOBILE = "mobile", USER_ID = "user_id", USER_NAME = "user_name";
    static final String CLASS = "class", MCM_CODE = "mcm_code", SCHOOL_NAME = "school_name", STATE_CODE = "state_code", CITY = "city";
    static final String PASSWORD = "password", NEW_PASSWORD = "new_password", CONFIRM_PASSWORD = "confirm_password", OTP = "otp";

    /** The help page helpcontents/index.php points to (stubs/data/files/help/apptive_learn.html). */
    static final String HELP_URL = "https://publisher.example/help/apptive_learn.html";

    private static StubServer instance;

    final StubStore store;
    private final HttpsServer https;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Path files;
    /** The zipped book folders (stubs/data/books/<code>/), made once per server so every request gets the same bytes. */
    private final Map<String, byte[]> archives = new ConcurrentHashMap<>();
    /** Set by stallDownloads(true): book archives stop after half their bytes until it is released. */
    private static volatile CountDownLatch stall;

    private StubServer() throws Exception {
        store = new StubStore(Paths.get(System.getProperty("stub.data", "stubs/data")));
        files = store.dataDir.resolve("files").toAbsolutePath().normalize();

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server/keystore.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS classes now: once Robolectric has put Conscrypt first among the providers, their first use fails.
        sslContext.createSSLEngine();

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    /** Starts the server with fresh seed data, or returns the one already running in this JVM. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
            log("listening on https://" + ADDRESS + ":443 and http://" + ADDRESS + ":80, data " + instance.store.dataDir.toAbsolutePath());
        }
        return instance;
    }

    /** Stops the server; what the app registered or changed is dropped with it. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.https.stop(0);
            instance.http.stop(0);
            instance.executor.shutdownNow();
            instance = null;
            log("stopped");
        }
    }

    /**
     * true: every book archive sent from now on stops after half its bytes, as on a stalled
     * network. false: the stalled connections are dropped and archives are sent whole again.
     */
    public static void stallDownloads(boolean on) {
        CountDownLatch stalled = stall;
        stall = on ? new CountDownLatch(1) : null;
        if (stalled != null) stalled.countDown();
    }

    /** The publisher brings out a new version of a book: its rows in the books list get this date. */
    public static synchronized void publishBookUpdate(String bookCode, String lastUpdatedDate) {
        instance.store.updateBook(bookCode, lastUpdatedDate);
    }

    /** The last OTP issued for this email or mobile number (what the user reads in the SMS or mail), or null. */
    public static synchronized String lastOtp(String emailOrPhone) {
        return instance == null ? null : instance.store.lastOtp(emailOrPhone);
    }

    /** The FCM token last sent for this device id, or null. */
    public static synchronized String fcmToken(String deviceId) {
        return instance == null ? null : instance.store.fcmToken(deviceId);
    }

    /** The book ids (app_id) this device reported as installed or deleted, in order. */
    public static synchronized List<String> reportedBooks(String deviceId) {
        return instance == null ? List.of() : instance.store.reportedBooks(deviceId);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            log(method + " " + ex.getRequestHeaders().getFirst("Host") + path);
            if (method.equals("GET") || method.equals("HEAD")) {
                JsonObject list = getAnswer(path);
                if (list != null) {
                    sendJson(ex, 200, list);
                    return;
                }
                serveFile(ex, path);
                return;
            }
            String name = path.endsWith("/index.php")
                    ? path.substring(0, path.length() - "/index.php".length()) : path;
            name = name.substring(name.lastIndexOf('/') + 1);
            JsonObject body;
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                sendJson(ex, 400, error("Request body is not a JSON object"));
                return;
            }
            JsonObject answer = answer(name, body);
            if (answer == null) {
                sendJson(ex, 404, error("Unknown endpoint: " + path));
            } else {
                sendJson(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        log("  -> " + status + " " + (bytes.length > 300 ? json.toString().substring(0, 300) + "..." : json));
    }

    /**
     * GET/HEAD of a file under stubs/data/files by path, or of books/<code>.zip: the folder
     * stubs/data/books/<code>/ zipped; a "Range: bytes=a-[b]" gets a 206 part.
     */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = files.resolve(path.substring(1)).normalize();
        byte[] archive = bookArchive(path);
        if (archive == null && (!file.startsWith(files) || !Files.isRegularFile(file))) {
            ex.sendResponseHeaders(404, -1);
            log("  -> 404");
            return;
        }
        long length = archive != null ? archive.length : Files.size(file), from = 0, to = length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            from = Long.parseLong(parts[0].trim());
            if (!parts[1].isBlank()) to = Math.min(to, Long.parseLong(parts[1].trim()));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        ex.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, count);
        if (archive != null) {
            sendArchive(ex, archive, (int) from, (int) count);
            log("  -> " + status + " " + file.getFileName() + " bytes " + from + "-" + to + "/" + length);
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[64 * 1024];
            while (count > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) break;
                out.write(buffer, 0, n);
                count -= n;
            }
        }
        log("  -> " + status + " " + file.getFileName());
    }

    /** The zipped folder stubs/data/books/<code>/ for the path /books/<code>.zip, or null. */
    private byte[] bookArchive(String path) throws IOException {
        if (!path.startsWith("/books/") || !path.endsWith(".zip")) return null;
        Path books = store.dataDir.resolve("books").toAbsolutePath().normalize();
        Path dir = books.resolve(path.substring("/books/".length(), path.length() - ".zip".length())).normalize();
        if (!dir.startsWith(books) || !Files.isDirectory(dir)) return null;
        byte[] archive = archives.get(path);
        if (archive == null) {
            archive = zip(dir);
            archives.put(path, archive);
        }
        return archive;
    }

    /** The folder's files at the root of a zip, in name order and with a fixed time, so the bytes never change. */
    private static byte[] zip(Path dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> entries;
        try (Stream<Path> walk = Files.walk(dir)) {
            entries = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path entry : entries) {
                ZipEntry zipEntry = new ZipEntry(dir.relativize(entry).toString());
                zipEntry.setTime(0);
                zip.putNextEntry(zipEntry);
                Files.copy(entry, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Sends archive[from, from + count); while downloads are stalled, half of it, then waits and drops the connection. */
    private static void sendArchive(HttpExchange ex, byte[] archive, int from, int count) throws IOException {
        OutputStream out = ex.getResponseBody();
        CountDownLatch stalled = stall;
        if (stalled == null) {
            out.write(archive, from, count);
            out.close();
            return;
        }
        out.write(archive, from, count / 2);
        out.flush();
        log("  stalled after " + count / 2 + " of " + count + " bytes");
        try {
            stalled.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        throw new IOException("stalled download dropped");
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "zip": return "application/zip";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "pdf": return "application/pdf";
            case "json": return "application/json";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    // ---- envelope -----------------------------------------------------------------------------

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty(ERROR, false);
        o.addProperty(MESSAGE, message);
        if (data != null) o.add(DATA, data);
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty(ERROR, true);
        o.addProperty(MESSAGE, message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return StubStore.str(o, key);
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** The answer of a POST endpoint, or null for an unknown one. */
    JsonObject answer(String name, JsonObject body) {
        switch (name) {
            case "apilist": return apiList();
            case "state": return ok("State list", store.states);
            case "city": return cities(body);
            case "mcm": return schools(body);
            case "sclass": return classes(body);
            case "reg": return registration(body);
            case "applist": return books(body);
            case "getclasslist": return classList(body);
            case "loginByEmail": return loginByEmail(body);
            case "loginByOtp": return loginByOtp(body);
            case "send_and_resend_otp":
            case "resend_otp": return sendOtp(body);
            case "verify_otp": return verifyOtp(body);
            case "forgot_password": return forgotPassword(body);
            case "changePassword": return changePassword(body);
            case "refreshFCMToken": return refreshFcmToken(body);
            case "appinfo": return installStatus(body);
            case "helpcontents": return ok("Help contents", new JsonPrimitive(HELP_URL));
            default: return null;
        }
    }

    /** GET endpoints: the lists the app's Application class (AppController) fetches at every start; {code, error, message, data[]}. */
    private JsonObject getAnswer(String path) {
        JsonObject answer;
        switch (path) {
            case "/api/apptive_learn/affirmations": answer = ok("Affirmations", store.affirmations); break;
            case "/api/apptive_learn/other_apps_isbn": answer = ok("Other apps ISBN list", store.otherAppsIsbn); break;
            default: return null;
        }
        answer.addProperty("code", 200);
        return answer;
    }

    /** data.api_details is the list as a JSON string: {"base_url", "data": {key: {api_name, api_code, api_url}}}. */
    private JsonObject apiList() {
        JsonObject list = new JsonObject();
        for (JsonElement api : store.apiList.getAsJsonArray("apis")) {
            list.add(String.valueOf(list.size() + 1), api);
        }
        JsonObject details = new JsonObject();
        details.addProperty("base_url", str(store.apiList, "base_url"));
        details.add(DATA, list);
        JsonObject data = new JsonObject();
        data.addProperty(API_DETAILS, details.toString());
        return ok("API list", data);
    }

    private JsonObject cities(JsonObject body) {
        String state = str(body, STATE_CODE);
        JsonArray list = new JsonArray();
        for (JsonElement c : store.cities) {
            if (str(c.getAsJsonObject(), "state_code").equalsIgnoreCase(state)) list.add(c);
        }
        return ok("City list", list);
    }

    private JsonObject schools(JsonObject body) {
        String state = str(body, STATE_CODE), city = str(body, CITY);
        JsonArray list = new JsonArray();
        for (JsonElement e : store.schools) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "state_code").equalsIgnoreCase(state) && str(s, "city").equalsIgnoreCase(city)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"mcm_no", "name", "city", "state_code", "address"}) row.add(key, s.get(key));
                list.add(row);
            }
        }
        return ok("School list", list);
    }

    /** The classes of the named school; every class when no known school is named ("Preschool", "Others", grade screen). */
    private JsonObject classes(JsonObject body) {
        String code = str(body, MCM_CODE);
        JsonArray names = store.classes;
        for (JsonElement e : store.schools) {
            if (str(e.getAsJsonObject(), "mcm_no").equalsIgnoreCase(code)) names = e.getAsJsonObject().getAsJsonArray("classes");
        }
        JsonArray list = new JsonArray();
        for (JsonElement n : names) {
            JsonObject row = new JsonObject();
            row.add("sclass", n);
            list.add(row);
        }
        return ok("Class list", list);
    }

    /** Reads a registration from the request's fields; null when a required one is missing. */
    private static JsonObject registrationFields(JsonObject body) {
        JsonObject reg = new JsonObject();
        for (String key : new String[]{USER_NAME, MOBILE, EMAIL, STATE_CODE, CITY, MCM_CODE, SCHOOL_NAME, CLASS, "section", DEVICE_ID, DEVICE_NAME}) {
            reg.addProperty(key, str(body, key));
        }
        String password = str(body, PASSWORD);
        if (!password.isEmpty()) reg.addProperty(PASSWORD, password);
        for (String required : new String[]{USER_NAME, MOBILE, CLASS, DEVICE_ID}) {
            if (str(reg, required).isEmpty()) return null;
        }
        return reg;
    }

    /** reg/index.php: JSON registration; data.registration_id is the new user's id. */
    private JsonObject registration(JsonObject body) {
        JsonObject reg = registrationFields(body);
        if (reg == null) return error("Please fill name, mobile, class and device");
        JsonObject user = store.register(reg);
        if (user == null) return error("This mobile number or email is already registered for class " + str(reg, CLASS));
        log("  registered user " + user.get(USER_ID) + " " + str(user, USER_NAME) + " class " + str(user, CLASS));
        JsonObject data = new JsonObject();
        data.addProperty(REGISTRATION_ID, user.get(USER_ID).getAsString());
        return ok("Registered successfully", data);
    }

    /**
     * applist/index.php: the books of selected_class (live ones only when is_live is 1), with
     * is_active for this device and the message shown when it is not.
     */
    private JsonObject books(JsonObject body) {
        String sclass = str(body, SELECTED_CLASS);
        boolean liveOnly = str(body, IS_LIVE).equals("1");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.books) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "book_class").equalsIgnoreCase(sclass) && (!liveOnly || str(b, "is_valid").equals("1"))) list.add(b);
        }
        boolean active = store.isDeviceActive(str(body, DEVICE_ID), sclass);
        JsonObject o = ok(active ? "Books list" : "Your registration is no longer active. Please register again.", list);
        o.addProperty(IS_ACTIVE, active ? "Active" : "In-Active");
        return o;
    }

    /** getclasslist/index.php: the active registrations made on device_id. */
    private JsonObject classList(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject u : store.usersOfDevice(str(body, DEVICE_ID))) {
            list.add(userData(u));
        }
        return ok("Registered classes", list);
    }

    private static JsonObject userData(JsonObject u) {
        JsonObject row = new JsonObject();
        row.addProperty(USER_ID, u.get(USER_ID).getAsInt());
        for (String key : new String[]{USER_NAME, EMAIL, MOBILE, CLASS, MCM_CODE, SCHOOL_NAME, STATE_CODE, CITY, DEVICE_ID}) {
            row.addProperty(key, str(u, key));
        }
        return row;
    }

    private JsonObject loginByEmail(JsonObject body) {
        String email = str(body, EMAIL);
        JsonObject user = store.userByEmail(email);
        if (user == null) return error("This email is not registered");
        if (!store.passwordMatches(email, str(body, PASSWORD))) return error("Incorrect email or password");
        return otpSent(email);
    }

    private JsonObject loginByOtp(JsonObject body) {
        String mobile = str(body, MOBILE);
        if (store.userByMobile(mobile) == null) return error("This mobile number is not registered");
        return otpSent(mobile);
    }

    /** send_and_resend_otp and resend_otp: a new OTP for a registered email (or mobile). */
    private JsonObject sendOtp(JsonObject body) {
        String email = str(body, EMAIL), mobile = str(body, MOBILE);
        if (!email.isEmpty()) {
            return store.userByEmail(email) == null ? error("This email is not registered") : otpSent(email);
        }
        return store.userByMobile(mobile) == null ? error("This mobile number is not registered") : otpSent(mobile);
    }

    private JsonObject otpSent(String emailOrPhone) {
        String otp = store.issueOtp(emailOrPhone);
        log("  OTP for " + emailOrPhone + ": " + otp);
        return ok("OTP sent to " + emailOrPhone, null);
    }

    /** verify_otp: email (or mobile) and otp; answers the user. A verified email may then set a forgotten password. */
    private JsonObject verifyOtp(JsonObject body) {
        String email = str(body, EMAIL), mobile = str(body, MOBILE);
        String id = email.isEmpty() ? mobile : email;
        JsonObject user = email.isEmpty() ? store.userByMobile(mobile) : store.userByEmail(email);
        if (user == null) return error("This email or mobile number is not registered");
        if (!store.checkOtp(id, str(body, OTP))) return error("Invalid OTP");
        if (!email.isEmpty()) store.allowReset(email);
        return ok("OTP verified", userData(user));
    }

    private JsonObject forgotPassword(JsonObject body) {
        String email = str(body, EMAIL), password = str(body, PASSWORD);
        JsonObject user = store.userByEmail(email);
        if (user == null) return error("This email is not registered");
        if (password.isEmpty() || !password.equals(str(body, CONFIRM_PASSWORD))) return error("Password and confirm password do not match");
        if (!store.takeReset(email)) return error("Please verify the OTP sent to your email first");
        store.setPassword(user, password);
        return ok("Password reset successfully", null);
    }

    private JsonObject changePassword(JsonObject body) {
        JsonObject user = store.userById(str(body, USER_ID));
        if (user == null) return error("Unknown user");
        String newPassword = str(body, NEW_PASSWORD);
        if (str(user, PASSWORD).isEmpty() || !str(user, PASSWORD).equals(str(body, PASSWORD))) return error("Current password is incorrect");
        if (newPassword.isEmpty() || !newPassword.equals(str(body, CONFIRM_PASSWORD))) return error("New password and confirm password do not match");
        store.setPassword(user, newPassword);
        return ok("Password changed successfully", null);
    }

    private JsonObject refreshFcmToken(JsonObject body) {
        String deviceId = str(body, DEVICE_ID), token = str(body, "fcm_token");
        if (deviceId.isEmpty() || token.isEmpty()) return error("device_id and fcm_token are required");
        store.storeFcmToken(deviceId, token);
        return ok("Token saved", null);
    }

    /** appinfo/index.php: a book installed or deleted on device_id; data.app_id names the book recorded. */
    private JsonObject installStatus(JsonObject body) {
        String deviceId = str(body, DEVICE_ID), appId = str(body, "app_id");
        if (deviceId.isEmpty() || appId.isEmpty()) return error("device_id and app_id are required");
        store.reportBook(deviceId, appId);
        JsonObject data = new JsonObject();
        data.addProperty("app_id", appId);
        return ok("Book status saved", data);
    }
}
