// Stand-in backend for the app's server (com.landavex): points history (pending redemptions,
// credited changes, offer clicks and their support tickets) and referrals, computed from each
// user's balance history (User.history), the offer clicks (State.clicks) and what this class
// records per user. Settings come from stubs/backend/data_history.json.
package backend;

import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import static backend.Backend.API;

public final class HistoryApi {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    private static final Map<User, User> REFERRER = new WeakHashMap<>();      // friend -> who referred them
    private static final Map<User, Integer> REFERRAL_PAID = new WeakHashMap<>();
    private static final Map<User, double[]> MULTIPLIER = new WeakHashMap<>(); // {value, until millis}
    private static JsonObject settings;
    private static int nextId = 1;

    static void register(Backend b) {
        State s = b.state();
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).resolveSibling("data_history.json");
        try {
            settings = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + file.toAbsolutePath(), e);
        }
        b.route("GET", API + "points_history", r -> summary(s, s.authenticate(r)));
        b.route("GET", API + "points_history/pending-rewards", r -> J.obj("pendingRewards", page(r, pending(s.authenticate(r)), HistoryApi::row), "pagination", pagination(r, pending(s.authenticate(r)))));
        b.route("GET", API + "points_history/credited-rewards", r -> J.obj("completedRewards", page(r, credited(s.authenticate(r)), HistoryApi::row), "pagination", pagination(r, credited(s.authenticate(r)))));
        b.route("GET", API + "points_history/clicks-activity", r -> J.obj("clicksActivities", page(r, clicks(s, s.authenticate(r)), HistoryApi::clickRow), "pagination", pagination(r, clicks(s, s.authenticate(r)))));
        b.route("POST", API + "cancel_redemption", r -> cancel(s, r));
        b.route("POST", API + "create_complain_ticket", r -> ticket(s, r));
        b.route("GET", API + "referrals", r -> referrals(s, s.authenticate(r)));
        b.route("GET", API + "referrals_users", r -> referralPage(s, r, Comparator.comparing((User f) -> earnings(f)).reversed()));
        b.route("GET", API + "referrals_list", r -> referralPage(s, r, Comparator.comparing((User f) -> f.id).reversed()));
        b.route("POST", API + "referrals_add_to_balance", r -> addToBalance(s, s.authenticate(r)));
    }

    private static int num(String key) { return settings.get(key).getAsInt(); }

    // ---- what tests (and other areas) record ----

    /** A redemption: takes the points now; it stays pending until cancelled. Returns its id. */
    public static int redeem(State s, User u, int amount, String what) {
        synchronized (s) {
            s.credit(u, -amount, what);
            Map<String, Object> e = u.history.get(u.history.size() - 1);
            e.put("pending", true);
            e.put("eventId", num("redeemEventId"));
            return id(e);
        }
    }

    /** The user opened an offer (create_offer_url); fields (offerId, eventId, ...) are kept with the click. Returns its id. */
    public static int click(State s, User u, String offer, Object... fields) {
        synchronized (s) {
            Map<String, Object> c = J.obj("id", s.clicks.size() + 1, "userId", u.id, "offer", offer, "at", System.currentTimeMillis(), "ticket", false);
            c.putAll(J.obj(fields));
            s.clicks.add(c);
            return (int) c.get("id");
        }
    }

    /** Whether a support ticket may still be created for the click. */
    public static boolean ticketAllowed(State s, User u, int clickId) {
        synchronized (s) { return !(boolean) click(s, u, String.valueOf(clickId)).get("ticket"); }
    }

    /** A ticket for the click was created elsewhere (e.g. from the help center). */
    public static void ticket(State s, User u, int clickId) {
        synchronized (s) { click(s, u, String.valueOf(clickId)).put("ticket", true); }
    }

    /** friend signed up through referrer's link. */
    public static void refer(State s, User referrer, User friend) {
        synchronized (s) { REFERRER.put(friend, referrer); }
    }

    /** A points multiplier (0.5 = +50%) active for the given seconds. */
    public static void multiplier(State s, User u, double value, int seconds) {
        synchronized (s) { MULTIPLIER.put(u, new double[]{value, System.currentTimeMillis() + seconds * 1000L}); }
    }

    // ---- points history ----

    private static int id(Map<String, Object> e) {
        return (int) e.computeIfAbsent("id", k -> nextId++);
    }

    private static boolean isPending(Map<String, Object> e) { return Boolean.TRUE.equals(e.get("pending")); }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private static List<Map<String, Object>> pending(User u) { return newestFirst(u.history.stream().filter(HistoryApi::isPending).toList()); }

    private static List<Map<String, Object>> credited(User u) { return newestFirst(u.history.stream().filter(e -> !isPending(e)).toList()); }

    private static List<Map<String, Object>> clicks(State s, User u) { return newestFirst(s.clicks.stream().filter(c -> c.get("userId").equals(u.id)).toList()); }

    private static String date(Object millis) { return DATE.format(Instant.ofEpochMilli((long) millis)); }

    private static Map<String, Object> row(Map<String, Object> e) {
        String at = date(e.get("at"));
        return J.obj("id", id(e), "description", e.get("reason"), "createdAt", at, "releaseDate", at,
                "pointsAmount", e.get("amount"), "clickActivity", J.obj("eventId", e.getOrDefault("eventId", 0)));
    }

    private static Map<String, Object> clickRow(Map<String, Object> c) {
        return J.obj("id", c.get("id"), "createdAt", date(c.get("at")), "description", c.get("offer"), "type", c.get("offer"),
                "isComplainTicketMayBeCreated", !(boolean) c.get("ticket"));
    }

    private static Object summary(State s, User u) {
        int n = num("summaryItems");
        List<Map<String, Object>> pending = pending(u);
        double[] m = MULTIPLIER.get(u);
        long left = m == null ? 0 : Math.max(0, (long) (m[1] - System.currentTimeMillis()) / 1000);
        return J.obj("multiplier", J.obj("value", left == 0 ? "0" : String.valueOf(m[0]), "secondsLeft", String.valueOf(left)),
                "pendingRewards", J.obj("points", pending.stream().mapToInt(e -> (int) e.get("amount")).sum(),
                        "items", pending.stream().limit(n).map(HistoryApi::row).toList()),
                "completedRewards", J.obj("points", u.lifetimePoints, "items", credited(u).stream().limit(n).map(HistoryApi::row).toList()),
                "clicksActivities", J.obj("items", clicks(s, u).stream().limit(n).map(HistoryApi::clickRow).toList()),
                "wallet", u.wallet());
    }

    /** The page asked for by the "pagination" parameter ("{}" or {"page":n}); the first by default. */
    private static int pageNumber(Req r, int total) {
        String p = r.p("pagination");
        JsonObject o = p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
        int page = o.has("page") ? o.get("page").getAsInt() : 1;
        if (page < 1 || page > totalPages(total)) throw Fail.field("pagination", "There is no such page.");
        return page;
    }

    private static int totalPages(int total) { return Math.max(1, (total + num("pageSize") - 1) / num("pageSize")); }

    private static <T> List<Map<String, Object>> page(Req r, List<T> all, Function<T, Map<String, Object>> json) {
        int from = (pageNumber(r, all.size()) - 1) * num("pageSize");
        return all.subList(from, Math.min(all.size(), from + num("pageSize"))).stream().map(json).toList();
    }

    private static Object pagination(Req r, List<?> all) {
        return J.obj("currentPage", pageNumber(r, all.size()), "totalPages", totalPages(all.size()));
    }

    private static Object cancel(State s, Req r) {
        User u = s.authenticate(r);
        Map<String, Object> e = u.history.stream().filter(x -> isPending(x) && String.valueOf(x.get("id")).equals(r.p("rewardId")))
                .findFirst().orElse(null);
        if (e == null || (int) e.get("amount") >= 0) throw Fail.field("rewardId", "There is no pending redemption to cancel.");
        e.put("pending", false);
        s.credit(u, -(int) e.get("amount"), "Redemption cancelled: " + e.get("reason"));
        u.history.get(u.history.size() - 1).put("eventId", num("refundEventId"));
        return J.obj("wallet", u.wallet());
    }

    private static Map<String, Object> click(State s, User u, String id) {
        return clicks(s, u).stream().filter(x -> String.valueOf(x.get("id")).equals(id)).findFirst()
                .orElseThrow(() -> Fail.field("clickId", "There is no such click."));
    }

    private static Object ticket(State s, Req r) {
        Map<String, Object> c = click(s, s.authenticate(r), r.p("clickId"));
        if ((boolean) c.get("ticket")) throw Fail.field("clickId", "A support ticket for this offer already exists.");
        c.put("ticket", true);
        // The app reads this answer's status as "Created" (not "ok").
        throw new Fail("Created", "Your support ticket has been created.");
    }

    // ---- referrals ----

    private static List<User> friends(State s, User u) {
        List<User> out = new ArrayList<>();
        REFERRER.forEach((friend, by) -> { if (by == u && s.userById(friend.id) == friend) out.add(friend); });
        out.sort(Comparator.comparing((User f) -> f.id));
        return out;
    }

    /** What the referrer has earned from this friend: a share of the friend's lifetime points. */
    private static int earnings(User friend) { return friend.lifetimePoints * num("referralPercent") / 100; }

    private static int lifetime(State s, User u) { return friends(s, u).stream().mapToInt(HistoryApi::earnings).sum(); }

    private static Object referrals(State s, User u) {
        int lifetime = lifetime(s, u);
        return J.obj("referralsUser", friends(s, u).stream().map(f -> J.obj("username", f.userName, "createdAt", f.createdAt)).toList(),
                "referralsInfo", J.obj("quantity", friends(s, u).size(), "referralLink", settings.get("referralLinkBase").getAsString() + u.id,
                        "lifetimeEarnings", (double) lifetime, "pendingReferralEarnings", lifetime - REFERRAL_PAID.getOrDefault(u, 0)));
    }

    private static Object referralPage(State s, Req r, Comparator<User> order) {
        List<User> all = new ArrayList<>(friends(s, s.authenticate(r)));
        all.sort(order);
        return J.obj("referrals", page(r, all, f -> J.obj("profileImage", f.avatar, "username", f.userName, "createdAt", f.createdAt,
                "yourEarnings", earnings(f))), "pagination", pagination(r, all));
    }

    /** Moves the pending referral earnings into the balance; answers with the referral wallet. */
    private static Object addToBalance(State s, User u) {
        int lifetime = lifetime(s, u), pending = lifetime - REFERRAL_PAID.getOrDefault(u, 0);
        if (pending <= 0) throw Fail.field("referrals", "You have no referral earnings to add.");
        s.credit(u, pending, "Referral earnings");
        REFERRAL_PAID.put(u, lifetime);
        return J.obj("wallet", J.obj("amount", 0, "lifetimeAmount", lifetime));
    }
}
