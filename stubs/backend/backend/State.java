// Stand-in backend for the app's server (com.landavex): the server's state (accounts, sessions, SMS
// codes, sent mails), the seed data from stubs/backend/data.json, and HS256 JWT access tokens.
// Tests reach it through Backend.state(); its public methods are the state API for tests.
package backend;

import backend.Backend.Fail;
import backend.Backend.J;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, long[]> refreshTokens = new HashMap<>();   // token -> {userId, expiresAtMillis}
    private final Map<String, long[]> smsCodes = new HashMap<>();        // "+<code><number>" -> {code, sentAtMillis}
    private final Map<String, Map<String, Object>> sdkSessions = new HashMap<>(); // SDK token -> {userId, clientId}
    /** Mails the server "sent": {to, kind, token}. */
    public final List<Map<String, Object>> outbox = new ArrayList<>();
    /** What the GalleRex SDK uploaded (SdkSelfieApi): id -> {kind, userId, clientId, bytes, ...}. */
    public final Map<String, Map<String, Object>> sdkUploads = new LinkedHashMap<>();
    /** Offer clicks recorded by create_offer_url (the earn page's offers and surveys, the shop's offers; HistoryApi.click),
     *  which the points history lists: {id, userId, offer, at, ticket, offerId, eventId, ...}. */
    public final List<Map<String, Object>> clicks = new ArrayList<>();
    /** Reports received on debug_error. */
    public final List<Map<String, Object>> errorReports = new ArrayList<>();
    private int nextId = 1;

    State() {
        random.nextBytes(secret);
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed data " + file.toAbsolutePath(), e);
        }
    }

    // ---- seed data and settings ----

    /** A top-level entry of data.json (e.g. "phoneCodes"), as loaded and possibly changed since. */
    public synchronized JsonElement seed(String key) { return data.get(key); }

    public synchronized JsonObject settings() { return data.getAsJsonObject("settings"); }

    /** Changes one entry of data.json's "settings" (e.g. "isPhoneMandatory") for this server. */
    public synchronized void setSetting(String key, Object value) { settings().add(key, J.tree(value)); }

    int num(String key) { return settings().get(key).getAsInt(); }

    boolean flag(String key) { return settings().get(key).getAsBoolean(); }

    void checkAppVersion(String version) {
        if (version.isEmpty()) return;
        String[] have = version.split("\\."), min = settings().get("minAppVersion").getAsString().split("\\.");
        for (int i = 0; i < Math.max(have.length, min.length); i++) {
            int h = i < have.length ? parse(have[i]) : 0, m = i < min.length ? parse(min[i]) : 0;
            if (h != m) {
                if (h < m) throw new Fail("error", "New version is available. Please update your app");
                return;
            }
        }
    }

    private static int parse(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; } }

    // ---- accounts ----

    /** Creates an e-mail account (as sign_up_request does, without the checks). */
    public synchronized User createUser(String email, String password, String userName) {
        User u = newUser(userName);
        u.email = email;
        u.setPassword(password, randomBytes(16));
        return u;
    }

    public synchronized User createSocialUser(String provider, String token, String userName) {
        User u = newUser(userName);
        u.social.put(provider, token);
        return u;
    }

    private User newUser(String userName) {
        User u = new User(nextId++);
        u.userName = userName;
        users.put(u.id, u);
        credit(u, num("signUpBonus"), "Sign-up bonus");
        return u;
    }

    public synchronized User userById(int id) { return users.get(id); }

    public synchronized User userByEmail(String email) {
        return users.values().stream().filter(u -> !u.email.isEmpty() && u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    public synchronized User userByName(String userName) {
        return users.values().stream().filter(u -> u.userName.equalsIgnoreCase(userName.trim())).findFirst().orElse(null);
    }

    synchronized User userByLogin(String emailOrUserName) {
        User u = userByEmail(emailOrUserName);
        return u != null ? u : userByName(emailOrUserName);
    }

    public synchronized User userBySocial(String provider, String token) {
        return users.values().stream().filter(u -> token.equals(u.social.get(provider))).findFirst().orElse(null);
    }

    synchronized boolean phoneInUse(String phone) {
        return users.values().stream().anyMatch(u -> u.phoneVerified && u.phone.equals(phone));
    }

    /** Adds (or with a negative amount takes) points and records the change. */
    public synchronized void credit(User u, int amount, String reason) {
        if (amount == 0) return;
        u.points += amount;
        if (amount > 0) u.lifetimePoints += amount;
        u.history.add(J.obj("amount", amount, "reason", reason, "at", System.currentTimeMillis()));
    }

    synchronized void mail(String to, String kind) {
        outbox.add(J.obj("to", to, "kind", kind, "token", randomString(24)));
    }

    // ---- tokens ----

    /** A signed HS256 access token for u that expires at the given time (may be in the past). */
    public synchronized String tokenFor(User u, long expiresAtMillis) {
        long exp = expiresAtMillis / 1000, iat = Math.min(System.currentTimeMillis() / 1000, exp);
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", String.valueOf(u.id));
        claims.addProperty("email", u.email);
        claims.addProperty("iat", iat);
        claims.addProperty("exp", exp);
        String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + b64(hmac(signed));
    }

    /** An access token with the normal lifetime (settings.accessTokenSeconds). */
    public synchronized String tokenFor(User u) { return tokenFor(u, System.currentTimeMillis() + num("accessTokenSeconds") * 1000L); }

    /** Issues and stores a new refresh token for u. */
    public synchronized String refreshTokenFor(User u) {
        String t = randomString(32);
        refreshTokens.put(t, new long[]{u.id, System.currentTimeMillis() + num("refreshTokenDays") * 86_400_000L});
        return t;
    }

    /**
     * The user of a refresh token; null if unknown or expired. A used token stays good for a minute,
     * as the app refreshes from several requests at once when its token has expired.
     */
    synchronized User takeRefreshToken(String token) {
        long[] s = refreshTokens.get(token);
        if (s == null || s[1] < System.currentTimeMillis()) return null;
        s[1] = Math.min(s[1], System.currentTimeMillis() + 60_000);
        return users.get((int) s[0]);
    }

    /** The claims of a token this server signed; with checkExpiry, an expired one fails too. */
    synchronized JsonObject claims(String jwt, boolean checkExpiry) {
        if (jwt.isEmpty()) throw new Fail("Unauthorized", "Token not provided");
        String[] p = jwt.split("\\.");
        if (p.length != 3 || !MessageDigest.isEqual(p[2].getBytes(StandardCharsets.UTF_8), b64(hmac(p[0] + "." + p[1])).getBytes(StandardCharsets.UTF_8)))
            throw new Fail("Unauthorized", "Token is invalid");
        JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (checkExpiry && c.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) throw new Fail("Unauthorized", "Token has expired");
        return c;
    }

    /** The user of the request's Bearer token; fails "Unauthorized" when missing, bad, expired or gone. */
    synchronized User authenticate(Backend.Req r) {
        User u = users.get(Integer.parseInt(claims(r.bearer(), true).get("sub").getAsString()));
        if (u == null || u.deleted) throw new Fail("Unauthorized", "User not found");
        if (u.banned) throw new Fail("Forbidden", "This account is banned");
        return u;
    }

    // ---- GalleRex SDK sessions ----

    /** Starts an SDK session for u (what get_gift_card hands the app): {token, clientId}. The token is a
     *  JWT whose urls.api claim names this server's SDK API and whose options are data.json's sdk.options. */
    public synchronized Map<String, String> sdkToken(User u) {
        JsonObject sdk = data.getAsJsonObject("sdk"), claims = new JsonObject(), urls = new JsonObject();
        String clientId = "client" + u.id + "-" + randomString(6).replaceAll("[^A-Za-z0-9]", "");
        long now = System.currentTimeMillis() / 1000;
        urls.addProperty("api", sdk.get("apiUrl").getAsString());
        claims.addProperty("sub", String.valueOf(u.id));
        claims.addProperty("clientId", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + sdk.get("sessionMinutes").getAsLong() * 60);
        claims.add("urls", urls);
        claims.add("options", sdk.get("options").deepCopy());
        String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        String token = signed + "." + b64(hmac(signed));
        sdkSessions.put(token, J.obj("userId", u.id, "clientId", clientId));
        return Map.of("token", token, "clientId", clientId);
    }

    /** The session of an SDK request's Authorization header (the token, with or without "Bearer "); null if unknown or expired. */
    synchronized Map<String, Object> sdkSession(String authorization) {
        String token = authorization.replaceFirst("(?i)^Bearer\\s+", "");
        Map<String, Object> s = sdkSessions.get(token);
        if (s == null) return null;
        try { claims(token, true); } catch (Fail f) { return null; }
        return s;
    }

    // ---- SMS codes ----

    static String phoneKey(String countryCode, String number) {
        return "+" + countryCode.replace("+", "").trim() + number.replaceAll("[\\s()\\-]", "");
    }

    /** "Sends" a new 6-digit code to the phone; returns seconds until another may be requested. */
    synchronized int sendSms(String phone) {
        long now = System.currentTimeMillis(), wait = num("smsResendSeconds") * 1000L;
        long[] last = smsCodes.get(phone);
        if (last != null && now < last[1] + wait)
            throw Fail.field("number", "Please wait " + ((last[1] + wait - now + 999) / 1000) + " seconds before requesting a new code.");
        smsCodes.put(phone, new long[]{100_000 + random.nextInt(900_000), now});
        return num("smsResendSeconds");
    }

    /** The last code sent to that phone (what the user would read in the SMS), or null. */
    public synchronized String smsCode(String countryCode, String number) {
        long[] s = smsCodes.get(phoneKey(countryCode, number));
        return s == null ? null : String.valueOf(s[0]);
    }

    /** Checks and consumes the code sent to the phone. */
    synchronized void useSms(String phone, String code) {
        long[] s = smsCodes.get(phone);
        if (s == null) throw Fail.field("verificationCode", "No verification code was sent to this phone number.");
        if (System.currentTimeMillis() > s[1] + num("smsCodeMinutes") * 60_000L)
            throw Fail.field("verificationCode", "The verification code has expired. Please request a new one.");
        if (!String.valueOf(s[0]).equals(code.trim())) throw Fail.field("verificationCode", "The verification code is incorrect.");
        smsCodes.remove(phone);
    }

    // ---- helpers ----

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private byte[] randomBytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    String randomString(int n) { return b64(randomBytes(n)); }
}
