// Stand-in for the app's server: its data (seeded from stubs/data/*.json) and what the app registers or changes, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * States, cities, schools and classes are read-only seed data. Registrations (users), OTPs,
 * password-reset permissions, FCM tokens, book versions and reported book installs change while the server runs. Every method is
 * synchronized: the server answers on several threads and tests read OTPs from theirs.
 */
class StubStore {

    /** The app's PinView declares no item count, so it takes PinView's default of 4 digits. */
    static final int OTP_LENGTH = 4;

    final Path dataDir;
    final JsonArray states, cities, schools, classes, books;
    final JsonObject apiList;
    final JsonArray affirmations, otherAppsIsbn;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> resetAllowed = new HashSet<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private final Map<String, List<String>> reportedBooks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId;

    StubStore(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        states = read("states.json").getAsJsonArray("states");
        cities = read("cities.json").getAsJsonArray("cities");
        schools = read("schools.json").getAsJsonArray("schools");
        classes = read("classes.json").getAsJsonArray("classes");
        books = read("books.json").getAsJsonArray("books");
        apiList = read("apilist.json");
        affirmations = read("affirmations.json").getAsJsonArray("affirmations");
        otherAppsIsbn = read("other_apps_isbn.json").getAsJsonArray("books");
        for (JsonElement user : read("users.json").getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
            nextUserId = Math.max(nextUserId, user.getAsJsonObject().get("user_id").getAsInt());
        }
        nextUserId++;
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** Emails compare without case; a mobile number may come with the +91 the app strips. */
    static String idKey(String emailOrPhone) {
        String key = emailOrPhone.trim().toLowerCase();
        return key.startsWith("+91") ? key.substring(3) : key;
    }

    // ---- users -------------------------------------------------------------------------------

    synchronized JsonObject userByEmail(String email) {
        for (JsonObject u : users) {
            if (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (!mobile.isEmpty() && str(u, "mobile").equals(mobile)) return u;
        }
        return null;
    }

    synchronized JsonObject userById(String userId) {
        for (JsonObject u : users) {
            if (str(u, "user_id").equals(userId)) return u;
        }
        return null;
    }

    /** True when some registration with this email has exactly this (non-empty) password. */
    synchronized boolean passwordMatches(String email, String password) {
        for (JsonObject u : users) {
            if (str(u, "email").equalsIgnoreCase(email) && !password.isEmpty() && str(u, "password").equals(password)) {
                return true;
            }
        }
        return false;
    }

    /** One account may hold several registrations (one per child); they share the password. */
    synchronized void setPassword(JsonObject user, String password) {
        String email = str(user, "email");
        for (JsonObject u : users) {
            if (u == user || (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email))) {
                u.addProperty("password", password);
            }
        }
    }

    /**
     * Stores a registration. The same mobile or email registering the same class again is refused
     * (null) while that registration is active; an inactive one is replaced, which is how a device
     * told to "register again" becomes active.
     */
    synchronized JsonObject register(JsonObject reg) {
        String mobile = str(reg, "mobile"), email = str(reg, "email"), sclass = str(reg, "class");
        JsonObject existing = null;
        for (JsonObject u : users) {
            boolean same = str(u, "mobile").equals(mobile) || (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email));
            if (same && str(u, "class").equalsIgnoreCase(sclass)) existing = u;
        }
        if (existing != null && existing.get("active").getAsBoolean()) {
            return null;
        }
        JsonObject user = existing != null ? existing : new JsonObject();
        if (existing == null) {
            user.addProperty("user_id", nextUserId++);
            user.addProperty("password", "");
            users.add(user);
        }
        for (String key : reg.keySet()) {
            user.add(key, reg.get(key));
        }
        user.addProperty("active", true);
        return user;
    }

    /** The registrations made on this device, active ones only. */
    synchronized List<JsonObject> usersOfDevice(String deviceId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            if (!deviceId.isEmpty() && str(u, "device_id").equals(deviceId) && u.get("active").getAsBoolean()) list.add(u);
        }
        return list;
    }

    /**
     * "In-Active" when this device has registrations (for the asked class, if it has one for it)
     * and none of them is active; "Active" otherwise, also for a device the server doesn't know.
     */
    synchronized boolean isDeviceActive(String deviceId, String sclass) {
        List<JsonObject> ofDevice = new ArrayList<>(), ofClass = new ArrayList<>();
        for (JsonObject u : users) {
            if (!deviceId.isEmpty() && str(u, "device_id").equals(deviceId)) {
                ofDevice.add(u);
                if (str(u, "class").equalsIgnoreCase(sclass)) ofClass.add(u);
            }
        }
        List<JsonObject> asked = ofClass.isEmpty() ? ofDevice : ofClass;
        for (JsonObject u : asked) {
            if (u.get("active").getAsBoolean()) return true;
        }
        return asked.isEmpty();
    }

    // ---- books --------------------------------------------------------------------------------

    /** A new version of the book: its updated_date and last_updated_date become this date. */
    synchronized void updateBook(String bookCode, String lastUpdatedDate) {
        for (JsonElement e : books) {
            JsonObject book = e.getAsJsonObject();
            if (str(book, "book_code").equals(bookCode)) {
                book.addProperty("updated_date", lastUpdatedDate);
                book.addProperty("last_updated_date", lastUpdatedDate);
            }
        }
    }

    // ---- OTPs, password reset, tokens ---------------------------------------------------------

    synchronized String issueOtp(String emailOrPhone) {
        String otp = String.format("%0" + OTP_LENGTH + "d", random.nextInt((int) Math.pow(10, OTP_LENGTH)));
        otps.put(idKey(emailOrPhone), otp);
        return otp;
    }

    synchronized String lastOtp(String emailOrPhone) {
        return otps.get(idKey(emailOrPhone));
    }

    /** Only the last OTP issued for this email or phone passes, and only once. */
    synchronized boolean checkOtp(String emailOrPhone, String otp) {
        String key = idKey(emailOrPhone);
        if (otp.isEmpty() || !otp.equals(otps.get(key))) return false;
        otps.remove(key);
        return true;
    }

    synchronized void allowReset(String email) {
        resetAllowed.add(idKey(email));
    }

    /** A forgotten password may be set once per verified OTP. */
    synchronized boolean takeReset(String email) {
        return resetAllowed.remove(idKey(email));
    }

    synchronized void storeFcmToken(String deviceId, String token) {
        fcmTokens.put(deviceId, token);
    }

    synchronized String fcmToken(String deviceId) {
        return fcmTokens.get(deviceId);
    }

    synchronized void reportBook(String deviceId, String appId) {
        reportedBooks.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(appId);
    }

    synchronized List<String> reportedBooks(String deviceId) {
        return new ArrayList<>(reportedBooks.getOrDefault(deviceId, List.of()));
    }
}
