// Stand-in backend for the app's server (com.landavex): one account and what the app reads of it.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class User {
    public final int id;
    public final String createdAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    public String email = "", userName = "", avatar = "", phone = "", deviceId = "", fcmToken = "";
    public int points, lifetimePoints;
    public boolean emailVerified, phoneVerified, marketingEmails, banned, deleted, mrProfileCompleted;
    /** Social sign-in identities: provider ("facebook", "google") to the token the app sent. */
    public final Map<String, String> social = new LinkedHashMap<>();
    /** Step-2 task ids done, and every change of the points balance. */
    public final Set<Integer> completedEvents = new LinkedHashSet<>();
    public final List<Map<String, Object>> history = new ArrayList<>();
    private String salt = "", hash = "";

    User(int id) { this.id = id; }

    void setPassword(String password, byte[] newSalt) {
        salt = Base64.getEncoder().encodeToString(newSalt);
        hash = digest(salt, password);
    }

    public boolean checkPassword(String password) {
        return !hash.isEmpty() && MessageDigest.isEqual(hash.getBytes(StandardCharsets.UTF_8), digest(salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private static String digest(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** The "user" object of login/sign-up/refresh/balance answers. */
    Map<String, Object> json(boolean forceVerification) {
        return Backend.J.obj("id", id, "username", userName, "email", email, "profileImage", avatar, "createdAt", createdAt,
                "isMarketingEmailEnabled", marketingEmails, "isBanned", banned, "isDeleted", deleted,
                "isEmailVerified", emailVerified, "isPhoneVerified", phoneVerified, "isMRProfileCompleted", mrProfileCompleted,
                "isUserVerificationMayBeShown", !phoneVerified,
                "isNeedToForceVerification", forceVerification && !(emailVerified && phoneVerified));
    }

    Map<String, Object> wallet() { return Backend.J.obj("amount", points, "lifetimeAmount", lifetimePoints); }
}
