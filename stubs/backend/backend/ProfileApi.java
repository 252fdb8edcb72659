// Stand-in backend for the app's server (com.landavex): the account area — e-mail and phone
// verification, avatar, marketing settings, name/e-mail/password changes, account removal, promo
// codes (from data_account.json's "promoCodes") and the redeem e-mails of withdrawals.
package backend;

import backend.Backend.Bytes;
import backend.Backend.Errors;
import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Reply;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static backend.Backend.API;

public final class ProfileApi {
    private static final Map<Backend, ProfileApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One redeem address of a user; type 2 = PayPal, 3 = Bitcoin. */
    private static final class RedeemEmail {
        final int id, userId, type;
        final String email;
        boolean confirmed;

        RedeemEmail(int id, int userId, int type, String email) { this.id = id; this.userId = userId; this.type = type; this.email = email; }
    }

    private final State s;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, String> pendingPhone = new HashMap<>();      // user id -> phone the last SMS went to
    private final Map<String, Bytes> avatars = new HashMap<>();            // file name ("{upload id}.jpg") -> image as uploaded
    private final Map<Integer, Set<String>> usedPromoCodes = new HashMap<>();
    private final List<RedeemEmail> redeemEmails = new ArrayList<>();
    private final Map<String, Object> mailLinks = new HashMap<>();          // mail token -> User or RedeemEmail it confirms
    private int nextUpload = 1, nextRedeemEmail = 1;

    private ProfileApi(State s) {
        this.s = s;
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).resolveSibling("data_account.json");
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed data " + file.toAbsolutePath(), e);
        }
    }

    static void register(Backend b) {
        ProfileApi p = new ProfileApi(b.state());
        APIS.put(b, p);
        b.route("POST", API + "verification_email", p::verificationEmail);
        b.route("GET", API + "confirm_mail/{token}", p::confirmMail);
        b.route("POST", API + "verification_phone", p::verificationPhone);
        b.route("POST", API + "confirm_sms_code", p::confirmSmsCode);
        b.route("POST", API + "upload_avatar", p::uploadAvatar);
        b.route("GET", API + "avatar/{file}", r -> p.avatars.containsKey(r.var("file")) ? p.avatars.get(r.var("file"))
                : Reply.json(404, Backend.envelope("NotFound", "No such avatar", Map.of(), Map.of())));
        b.route("POST", API + "change_marketing_email_status", p::marketingEmails);
        b.route("POST", API + "change_name", p::changeName);
        b.route("POST", API + "change_email", p::changeEmail);
        b.route("POST", API + "change_pass", p::changePassword);
        b.route("POST", API + "remove_account", p::removeAccount);
        b.route("POST", API + "apply_promo_code", p::applyPromoCode);
        b.route("GET", API + "get_redeem_email", p::redeemEmails);
        b.route("POST", API + "add_redeem_email", p::addRedeemEmail);
        b.route("POST", API + "delete_redeem_email", p::deleteRedeemEmail);
    }

    /** The account area of that backend (withdrawals read its redeem e-mails). */
    public static ProfileApi of(Backend b) { return APIS.get(b); }

    private Map<String, Object> user(User u) { return J.obj("user", u.json(s.flag("forceVerification"))); }

    /** "Sends" a mail with a confirmation link (GET confirm_mail/{token}) for what it confirms. */
    private String mailLink(String to, String kind, Object confirms) {
        s.mail(to, kind);
        String token = (String) s.outbox.get(s.outbox.size() - 1).get("token");
        mailLinks.put(token, confirms);
        return token;
    }

    // ---- verification ----

    private Object verificationEmail(Req r) {
        User u = s.authenticate(r);
        if (u.emailVerified) throw Fail.field("email", "Your email is already confirmed.");
        if (u.email.isEmpty() || !u.email.equalsIgnoreCase(r.p("email"))) throw Fail.field("email", "This is not the email of your account.");
        mailLink(u.email, "verify_email", u);
        return J.obj("message", "We sent a confirmation link to " + u.email + ".");
    }

    private Object confirmMail(Req r) {
        Object o = mailLinks.remove(r.var("token"));
        if (o instanceof User u) {
            u.emailVerified = true;
            AccountApi.syncEvents(s, u);
        } else if (o instanceof RedeemEmail e) {
            e.confirmed = true;
        } else throw Fail.field("token", "This link is invalid or has already been used.");
        return J.obj("message", "Thank you, your email is confirmed.");
    }

    private Object verificationPhone(Req r) {
        User u = s.authenticate(r);
        if (u.phoneVerified) throw Fail.field("number", "Your phone number is already verified.");
        String phone = AuthApi.checkPhone(s, r);
        int resend = s.sendSms(phone);
        pendingPhone.put(u.id, phone);
        return J.obj("resendAvailableIn", resend, "message", "A verification code was sent to " + phone + ".");
    }

    private Object confirmSmsCode(Req r) {
        User u = s.authenticate(r);
        String phone = pendingPhone.get(u.id);
        if (phone == null) throw Fail.field("code", "No verification code was sent to your phone number.");
        if (s.phoneInUse(phone)) throw Fail.field("code", "This phone number is already in use.");
        s.useSms(phone, r.p("code"));
        pendingPhone.remove(u.id);
        u.phone = phone;
        u.phoneVerified = true;
        AccountApi.syncEvents(s, u);
        Map<String, Object> answer = user(u);
        answer.put("message", "Your phone number is verified.");
        return answer;
    }

    // ---- profile ----

    private Object uploadAvatar(Req r) {
        User u = s.authenticate(r);
        String photo = r.p("photo");
        byte[] image = null;
        if (photo.matches("(?s)data:image/[a-z]+;base64,.+")) {
            try { image = Base64.getMimeDecoder().decode(photo.substring(photo.indexOf(',') + 1)); } catch (IllegalArgumentException ignored) { /* not base64 */ }
        }
        if (image == null || image.length == 0) throw Fail.field("photo", "Please choose an image.");
        int id = nextUpload++;
        avatars.put(id + ".jpg", new Bytes(photo.substring(5, photo.indexOf(';')), image));
        u.avatar = "http://" + r.header("Host") + "/" + API + "avatar/" + id + ".jpg";
        return user(u);
    }

    private Object marketingEmails(Req r) {
        User u = s.authenticate(r);
        u.marketingEmails = r.p("isMarketingEmailEnabled").equals("1");
        return user(u);
    }

    private Object changeName(Req r) {
        User u = s.authenticate(r);
        String name = r.p("userName");
        if (!name.equalsIgnoreCase(u.userName)) {
            Errors e = new Errors();
            AuthApi.checkUserName(s, e, name);
            e.raise();
        }
        u.userName = name;
        return user(u);
    }

    private Object changeEmail(Req r) {
        User u = s.authenticate(r);
        String email = r.p("email");
        if (!AuthApi.EMAIL.matcher(email).matches()) throw Fail.field("email", "Please enter a valid email address.");
        if (email.equalsIgnoreCase(u.email)) throw Fail.field("email", "This is already your email.");
        if (s.userByEmail(email) != null) throw Fail.field("email", "This email is already registered.");
        u.email = email;
        u.emailVerified = false;
        mailLink(email, "verify_email", u);
        return user(u);
    }

    private Object changePassword(Req r) {
        User u = s.authenticate(r);
        String password = r.p("newPassword");
        if (!u.checkPassword(r.p("password"))) throw Fail.field("password", "The current password is incorrect.");
        new Errors().check(password.length() >= 6, "newPassword", "The password must be at least 6 characters.")
                .check(password.matches(".*\\p{L}.*") && password.matches(".*\\d.*"), "newPassword", "The password must contain letters and digits.")
                .raise();
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        u.setPassword(password, salt);
        return J.obj();
    }

    private Object removeAccount(Req r) {
        User u = s.authenticate(r);
        u.deleted = true;
        return J.obj();
    }

    private Object applyPromoCode(Req r) {
        User u = s.authenticate(r);
        String code = r.p("promoCode");
        JsonObject promo = null;
        for (JsonElement e : data.getAsJsonArray("promoCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) promo = e.getAsJsonObject();
        }
        if (promo == null) throw Fail.field("promoCode", "This promo code is not valid.");
        Set<String> used = usedPromoCodes.computeIfAbsent(u.id, k -> new HashSet<>());
        if (!used.add(promo.get("code").getAsString())) throw Fail.field("promoCode", "You have already used this promo code.");
        s.credit(u, promo.get("amount").getAsInt(), "Promo code " + promo.get("code").getAsString());
        return J.obj("wallet", u.wallet(), "message", "Promo code activated: " + promo.get("amount").getAsInt() + " points.");
    }

    // ---- redeem e-mails ----

    private Object redeemEmails(Req r) { return redeemEmails(s.authenticate(r)); }

    /** u's redeem e-mails as get_redeem_email lists them: {"BTC": [...], "payPal": [...]}. */
    Map<String, Object> redeemEmails(User u) {
        List<Object> btc = new ArrayList<>(), payPal = new ArrayList<>();
        for (RedeemEmail e : redeemEmails) {
            if (e.userId != u.id) continue;
            (e.type == 3 ? btc : payPal).add(J.obj("id", e.id, "email", e.email, "type", e.type == 3 ? "BTC" : "PayPal",
                    "status", e.confirmed ? "Confirmed" : "Pending"));
        }
        return J.obj("BTC", btc, "payPal", payPal);
    }

    /** Whether u has the address as a confirmed redeem e-mail of that type (2 PayPal, 3 Bitcoin). */
    boolean confirmed(User u, int type, String email) {
        return redeemEmails.stream().anyMatch(e -> e.userId == u.id && e.type == type && e.confirmed && e.email.equalsIgnoreCase(email));
    }

    /** A redeem e-mail of u whose confirmation link has been followed (as a test arranges it). */
    public void addConfirmedRedeemEmail(User u, int type, String email) {
        synchronized (s) {
            RedeemEmail e = new RedeemEmail(nextRedeemEmail++, u.id, type, email);
            e.confirmed = true;
            redeemEmails.add(e);
        }
    }

    private Object addRedeemEmail(Req r) {
        User u = s.authenticate(r);
        String email = r.p("email"), type = r.p("type");
        if (!type.equals("2") && !type.equals("3")) throw Fail.field("type", "Please choose PayPal or Bitcoin.");
        if (!AuthApi.EMAIL.matcher(email).matches()) throw Fail.field("email", "Please enter a valid email address.");
        for (RedeemEmail e : redeemEmails) {
            if (e.userId == u.id && e.type == Integer.parseInt(type) && e.email.equalsIgnoreCase(email))
                throw Fail.field("email", "This email is already on your list.");
        }
        RedeemEmail e = new RedeemEmail(nextRedeemEmail++, u.id, Integer.parseInt(type), email);
        redeemEmails.add(e);
        mailLink(email, "confirm_redeem_email", e);
        return J.obj("message", "We sent a confirmation link to " + email + ". The email can be used once you have confirmed it.");
    }

    private Object deleteRedeemEmail(Req r) {
        User u = s.authenticate(r);
        RedeemEmail found = redeemEmails.stream().filter(e -> e.userId == u.id && String.valueOf(e.id).equals(r.p("emailId"))).findFirst().orElse(null);
        if (found == null) throw Fail.field("emailId", "There is no such redeem email.");
        redeemEmails.remove(found);
        mailLinks.values().remove(found);
        return J.obj("message", found.email + " was removed.");
    }
}
