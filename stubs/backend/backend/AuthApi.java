// Stand-in backend for the app's server (com.landavex): sign-in, sign-up, social logins, phone
// codes, token refresh and password reset (the launcher / sign-in / sign-up slice).
package backend;

import backend.Backend.Errors;
import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

import static backend.Backend.API;

final class AuthApi {
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static void register(Backend b) {
        State s = b.state();
        b.route("POST", API + "login_request", r -> login(s, r));
        b.route("POST", API + "signup_check", r -> { checkSignUp(s, r); return J.obj(); });
        b.route("POST", API + "sign_up_request", r -> signUp(s, r));
        b.route("POST", API + "request_phone_confirmation_code", r -> { checkSignUp(s, r); return sendCode(s, r); });
        for (String provider : new String[]{"facebook", "google"}) {
            String suffix = provider.equals("facebook") ? "fb" : provider;
            b.route("POST", API + provider + "_check", r -> { checkSocialSignUp(s, r, provider); return J.obj(); });
            b.route("POST", API + "request_phone_confirmation_code_" + suffix, r -> { checkSocialSignUp(s, r, provider); return sendCode(s, r); });
            b.route("POST", API + provider + "_login", r -> socialLogin(s, r, provider));
        }
        b.route("POST", API + "refresh_token", r -> refresh(s, r));
        b.route("POST", API + "reset_password", r -> resetPassword(s, r));
        b.route("GET", API + "is_phone_required", r -> J.obj("isPhoneMandatory", s.flag("isPhoneMandatory")));
        b.route("GET", API + "supported_phone_codes", r -> s.seed("phoneCodes"));
    }

    /** The answer of every successful sign-in: tokens and the user; records the device and FCM token. */
    static Map<String, Object> session(State s, User u, Req r) {
        if (u.deleted) throw Fail.field("account", "This account has been removed.");
        if (u.banned) throw Fail.field("account", "This account is banned.");
        String device = r.p("device_id").isEmpty() ? r.header("deviceId") : r.p("device_id");
        String fcm = r.p("fcm_token").isEmpty() ? r.header("fcmToken") : r.p("fcm_token");
        if (!device.isEmpty()) u.deviceId = device;
        if (!fcm.isEmpty() && !fcm.equals("none")) u.fcmToken = fcm;
        AccountApi.syncEvents(s, u);
        return J.obj("token", s.tokenFor(u), "refreshToken", s.refreshTokenFor(u), "user", u.json(s.flag("forceVerification")));
    }

    private static Object login(State s, Req r) {
        new Errors().check(!r.p("emailOrUserName").isEmpty(), "emailOrUserName", "Please enter your email or user name.")
                .check(!r.p("password").isEmpty(), "password", "Please enter your password.").raise();
        checkCaptcha(r);
        User u = s.userByLogin(r.p("emailOrUserName"));
        if (u == null || !u.checkPassword(r.p("password"))) throw Fail.field("password", "The email/user name or password is incorrect.");
        return session(s, u, r);
    }

    private static void checkSignUp(State s, Req r) {
        String email = r.p("email"), password = r.p("password");
        Errors e = new Errors().check(EMAIL.matcher(email).matches(), "email", "Please enter a valid email address.");
        if (EMAIL.matcher(email).matches() && s.userByEmail(email) != null) e.add("email", "This email is already registered.");
        checkUserName(s, e, r.p("userName"));
        e.check(password.length() >= 6, "password", "The password must be at least 6 characters.")
                .check(password.matches(".*\\p{L}.*") && password.matches(".*\\d.*"), "password", "The password must contain letters and digits.")
                .check(r.p("confirm13Yeats").equals("1"), "confirm13Yeats", "You must be at least 13 years old to sign up.")
                .raise();
    }

    static void checkUserName(State s, Errors e, String name) {
        e.check(name.length() >= 4 && name.length() <= 30, "userName", "The user name must be 4 to 30 characters.");
        if (!name.isEmpty() && s.userByName(name) != null) e.add("userName", "This user name is already taken.");
    }

    /**
     * Only checks that a captcha token (reToken) was sent. The token is never checked with the
     * captcha service, as a real reCAPTCHA check on a server would do, so any non-empty value
     * passes.
     */
    private static void checkCaptcha(Req r) {
        if (r.p("reToken").isEmpty()) throw Fail.field("reToken", "Captcha verification failed. Please try again.");
    }

    /** The request's phone ("+<code><number>") if the country code is supported, the number valid and not taken. */
    static String checkPhone(State s, Req r) {
        boolean known = false;
        for (JsonElement c : s.seed("phoneCodes").getAsJsonArray()) known |= c.getAsJsonObject().get("value").getAsString().equals(r.p("code"));
        new Errors().check(known, "code", "Please choose a supported country code.")
                .check(r.p("number").replaceAll("[\\s()\\-]", "").matches("\\d{6,15}"), "number", "Please enter a valid phone number.").raise();
        String phone = State.phoneKey(r.p("code"), r.p("number"));
        if (s.phoneInUse(phone)) throw Fail.field("number", "This phone number is already in use.");
        return phone;
    }

    private static Object sendCode(State s, Req r) {
        String phone = checkPhone(s, r);
        int resend = s.sendSms(phone);
        return J.obj("resendAvailableIn", resend, "message", "A verification code was sent to " + phone + ".");
    }

    /** "" without a verificationCode (allowed only when the phone is optional), else the verified phone. */
    private static String verifiedPhone(State s, Req r) {
        if (r.p("verificationCode").isEmpty()) {
            if (s.flag("isPhoneMandatory")) throw Fail.field("number", "Please verify your phone number to sign up.");
            return "";
        }
        String phone = checkPhone(s, r);
        s.useSms(phone, r.p("verificationCode"));
        return phone;
    }

    private static Object signUp(State s, Req r) {
        checkSignUp(s, r);
        checkCaptcha(r);
        String phone = verifiedPhone(s, r);
        User u = s.createUser(r.p("email"), r.p("password"), r.p("userName"));
        u.marketingEmails = r.p("occasionalEmails").equals("1");
        u.phone = phone;
        u.phoneVerified = !phone.isEmpty();
        s.mail(u.email, "verify_email");
        return session(s, u, r);
    }

    private static String label(String provider) { return provider.equals("facebook") ? "Facebook" : "Google"; }

    private static void checkSocialSignUp(State s, Req r, String provider) {
        if (r.p("token").isEmpty()) throw Fail.field("token", "The " + label(provider) + " sign-in gave no token.");
        if (s.userBySocial(provider, r.p("token")) != null)
            throw Fail.field("token", "This " + label(provider) + " account is already registered. Please sign in.");
        Errors e = new Errors();
        checkUserName(s, e, r.p("userName"));
        e.raise();
    }

    /** The sign-in service's token is trusted as the identity; a new one needs a userName (sign-up). */
    private static Object socialLogin(State s, Req r, String provider) {
        User u = r.p("token").isEmpty() ? null : s.userBySocial(provider, r.p("token"));
        if (u == null) {
            if (!r.p("token").isEmpty() && r.p("userName").isEmpty())
                throw Fail.field("token", "No account is linked to this " + label(provider) + " login. Please sign up first.");
            checkSocialSignUp(s, r, provider);
            String phone = verifiedPhone(s, r);
            u = s.createSocialUser(provider, r.p("token"), r.p("userName"));
            u.phone = phone;
            u.phoneVerified = !phone.isEmpty();
        }
        return session(s, u, r);
    }

    private static Object refresh(State s, Req r) {
        Fail forbidden = new Fail("Forbidden", "Your session has expired. Please sign in again.").add("refreshToken", "Your session has expired. Please sign in again.");
        User u = s.takeRefreshToken(r.p("refreshToken"));
        if (u == null || u.deleted || u.banned) throw forbidden;
        JsonObject old = null;
        try { old = s.claims(r.bearer(), false); } catch (Fail ignored) { /* the old access token may be absent or unreadable */ }
        if (old != null && !old.get("sub").getAsString().equals(String.valueOf(u.id))) throw forbidden;
        return session(s, u, r);
    }

    private static Object resetPassword(State s, Req r) {
        if (!EMAIL.matcher(r.p("email")).matches()) throw Fail.field("email", "Please enter a valid email address.");
        User u = s.userByEmail(r.p("email"));
        if (u == null || u.deleted) throw Fail.field("email", "We can't find a user with that email address.");
        s.mail(u.email, "reset_password");
        return J.obj();
    }
}
