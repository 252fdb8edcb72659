// Stand-in backend for the app's server (com.landavex): giveaways. Free-entry (coreg) and
// points-entry giveaways come from stubs/backend/data_giveaway.json; active ones end endsInHours
// after the server starts; ended points giveaways are listed to their entrants. Free entries are taken by participate (after an ad) or register (the
// form, answered with the partner's link); points entries spend the price from the balance.
package backend;

import backend.Backend.Errors;
import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.Backend.API;

public final class GiveawayApi {
    private static final Map<Backend, GiveawayApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    private final JsonObject data;
    private final Instant started = Instant.now();
    /** Free entries: giveaway id -> user id -> what was sent (via "participate" or the register form). */
    public final Map<Integer, Map<Integer, Map<String, String>>> freeEntries = new HashMap<>();
    /** Points entries: giveaway id -> user id -> number of entries bought. */
    public final Map<Integer, Map<Integer, Integer>> pointsEntries = new HashMap<>();
    /** The form each user last sent, to prefill the next one. */
    private final Map<Integer, Map<String, String>> forms = new HashMap<>();

    private GiveawayApi() {
        Path file = Path.of(System.getProperty("backend.giveawayData", "stubs/backend/data_giveaway.json"));
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read giveaway data " + file.toAbsolutePath(), e);
        }
    }

    static void register(Backend b) {
        GiveawayApi api = new GiveawayApi();
        APIS.put(b, api);
        State s = b.state();
        b.route("GET", API + "giveaways", r -> api.lists(s.authenticate(r), false));
        b.route("GET", API + "giveaways_ended", r -> api.lists(s.authenticate(r), true));
        b.route("GET", API + "free_giveaway/{id}", r -> api.free(s.authenticate(r), r.var("id")));
        b.route("POST", API + "free_giveaway/{id}/participate", r -> api.participate(s.authenticate(r), r));
        b.route("POST", API + "free_giveaway/{id}/register", r -> api.registerFree(s.authenticate(r), r));
        b.route("GET", API + "points_giveaway/{id}", r -> api.points(s.authenticate(r), r.var("id")));
        b.route("POST", API + "points_giveaway/{id}/register", r -> api.registerPoints(s, s.authenticate(r), r));
    }

    /** The giveaway part of that backend: its entries so far. */
    public static GiveawayApi of(Backend b) { return APIS.get(b); }

    // ---- lists ----

    private Object lists(User u, boolean ended) {
        List<Map<String, Object>> coreg = new ArrayList<>(), points = new ArrayList<>();
        for (JsonObject g : all("coregGiveaways")) if (isEnded(g) == ended) coreg.add(row(g, u, ended, false));
        // Ended points giveaways are listed to those who entered them.
        for (JsonObject g : all("pointsGiveaways"))
            if (isEnded(g) == ended && (!ended || entered(g, u))) points.add(row(g, u, ended, true));
        return J.obj("coregGiveaways", coreg, "pointsGiveaways", points, "wallet", u.wallet());
    }

    private Map<String, Object> row(JsonObject g, User u, boolean ended, boolean isPoints) {
        Map<String, Object> o = J.obj("id", g.get("id").getAsInt(), "subtitle", str(g, "subtitle"),
                "backgroundImg", str(g, "backgroundImg"), "winnersCount", g.get("winnersCount").getAsInt(), "endDatetime", end(g));
        if (isPoints) o.put("priceToEnter", g.get("priceToEnter").getAsInt());
        if (ended) o.put("winnerData", winnerData(g, u));
        return o;
    }

    /** The user's result in an ended giveaway. */
    private static Map<String, Object> winnerData(JsonObject g, User u) {
        for (JsonElement e : g.getAsJsonArray("winners")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("username").getAsString().equalsIgnoreCase(u.userName))
                return J.obj("isWinner", true, "message", "You won!", "amount", w.has("amount") ? w.get("amount").getAsInt() : 0,
                        "amountDescription", w.get("prize").getAsString());
        }
        return J.obj("isWinner", false, "message", "You didn't win this time", "amount", 0, "amountDescription", "");
    }

    // ---- free entry ----

    private Object free(User u, String id) {
        JsonObject g = find("coregGiveaways", id);
        Map<String, String> form = forms.getOrDefault(u.id, Map.of());
        Map<String, Object> o = J.obj("id", g.get("id").getAsInt(), "name", str(g, "name"), "subtitle", str(g, "subtitle"),
                "description", str(g, "description"), "backgroundItemImg", str(g, "backgroundImg"),
                "winnersCount", g.get("winnersCount").getAsInt(), "endDatetime", end(g), "endDateTimeHumanReadable", left(g),
                "isUseVungle", 0, "userParticipationDetails", participation(g, u),
                "userDetails", J.obj("firstName", form.getOrDefault("firstName", ""), "lastName", form.getOrDefault("lastName", ""),
                        "email", form.getOrDefault("email", u.email), "birthDate", form.getOrDefault("birthDate", "")),
                "countries", data.get("countries"), "userCountryId", Integer.parseInt(form.getOrDefault("country", "0")),
                "prizeBreakdown", g.get("prizeBreakdown"), "winners", g.has("winners") ? g.get("winners") : List.of());
        return J.obj("giveawayCoreg", o, "wallet", u.wallet());
    }

    private Map<String, Object> participation(JsonObject g, User u) {
        boolean in = freeEntries.getOrDefault(g.get("id").getAsInt(), Map.of()).containsKey(u.id);
        return J.obj("isUserParticipate", in, "message", in ? "You're in! Winners are drawn on " + LocalDate.parse(end(g).substring(0, 10))
                .format(DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US)) + "." : "");
    }

    private Object participate(User u, Req r) {
        JsonObject g = openFree(u, r.var("id"));
        enter(g, u, Map.of("via", "participate", "device_id", r.p("device_id")));
        return J.obj("message", "Thanks for entering " + str(g, "name") + "!",
                "giveawayCoreg", J.obj("endDateTimeHumanReadable", left(g), "userParticipationDetails", participation(g, u)));
    }

    private Object registerFree(User u, Req r) {
        JsonObject g = openFree(u, r.var("id"));
        Errors err = new Errors();
        err.check(!r.p("firstName").isEmpty(), "firstName", "The first name is required.")
                .check(!r.p("lastName").isEmpty(), "lastName", "The last name is required.")
                .check(r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "email", "The email must be a valid email address.")
                .check(r.p("gender").equals("male") || r.p("gender").equals("female"), "gender", "The gender must be male or female.")
                .check(birthDate(r.p("birthDate")), "birthDate", "The birth date must be a date in the form MM/dd/yyyy.")
                .check(countryKnown(r.p("country")), "country", "Please choose your country.")
                .check(r.p("agree").equals("1"), "agree", "You must agree to the Terms of Service and Privacy Policy.")
                .raise();
        Map<String, String> form = new HashMap<>();
        for (String k : List.of("firstName", "lastName", "email", "gender", "birthDate", "country", "device_id")) form.put(k, r.p(k));
        forms.put(u.id, form);
        Map<String, String> entry = new HashMap<>(form);
        entry.put("via", "register");
        enter(g, u, entry);
        return J.obj("link", str(g, "link") + "?entry=" + u.id);
    }

    private JsonObject openFree(User u, String id) {
        JsonObject g = find("coregGiveaways", id);
        if (isEnded(g)) throw new Fail("error", "This giveaway has ended.").add("giveaway", "This giveaway has ended.");
        if (freeEntries.getOrDefault(g.get("id").getAsInt(), Map.of()).containsKey(u.id))
            throw new Fail("error", "You have already entered this giveaway.").add("giveaway", "You have already entered this giveaway.");
        return g;
    }

    private void enter(JsonObject g, User u, Map<String, String> entry) {
        freeEntries.computeIfAbsent(g.get("id").getAsInt(), k -> new HashMap<>()).put(u.id, entry);
    }

    private static boolean birthDate(String s) {
        try {
            return LocalDate.parse(s, DateTimeFormatter.ofPattern("MM/dd/uuuu")).isBefore(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private boolean countryKnown(String id) {
        for (JsonElement c : data.getAsJsonArray("countries")) if (c.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        return false;
    }

    // ---- points entry ----

    private Object points(User u, String id) {
        JsonObject g = find("pointsGiveaways", id);
        int mine = pointsEntries.getOrDefault(g.get("id").getAsInt(), Map.of()).getOrDefault(u.id, 0);
        Map<String, Object> o = J.obj("id", g.get("id").getAsInt(), "backgroundImg", str(g, "backgroundImg"), "name", str(g, "name"),
                "subtitle", str(g, "subtitle"), "description", str(g, "description"),
                "participantsRegistered", registered(g), "participantsLeft", left(g, "participantsLeft"),
                "entriesPerUser", g.get("entriesPerUser").getAsInt(), "userParticipatedTimes", mine,
                "priceToEnter", g.get("priceToEnter").getAsInt(), "winnersCount", g.get("winnersCount").getAsInt(),
                "status", isEnded(g) ? 0 : 1, "statusReadable", isEnded(g) ? "Ended" : "Active", "endDatetime", end(g),
                "prizeBreakdown", g.get("prizeBreakdown"), "winners", g.has("winners") ? g.get("winners") : List.of());
        return J.obj("giveawayPoint", o, "wallet", u.wallet());
    }

    private Object registerPoints(State s, User u, Req r) {
        JsonObject g = find("pointsGiveaways", r.var("id"));
        Map<Integer, Integer> entries = pointsEntries.computeIfAbsent(g.get("id").getAsInt(), k -> new HashMap<>());
        int price = g.get("priceToEnter").getAsInt(), mine = entries.getOrDefault(u.id, 0);
        if (isEnded(g)) throw Fail.field("giveaway", "This giveaway has ended.");
        if (left(g, "participantsLeft") <= 0) throw Fail.field("giveaway", "There are no places left in this giveaway.");
        if (mine >= g.get("entriesPerUser").getAsInt()) throw Fail.field("giveaway", "You have reached the entry limit for this giveaway.");
        if (u.points < price) throw Fail.field("points", "You don't have enough points to enter this giveaway.");
        s.credit(u, -price, "Giveaway entry: " + str(g, "name"));
        entries.put(u.id, mine + 1);
        return J.obj("message", "You're in! " + price + " points were spent on " + str(g, "name") + ".", "wallet", u.wallet());
    }

    private boolean entered(JsonObject g, User u) {
        if (pointsEntries.getOrDefault(g.get("id").getAsInt(), Map.of()).containsKey(u.id)) return true;
        if (g.has("entrants")) for (JsonElement e : g.getAsJsonArray("entrants")) if (e.getAsString().equalsIgnoreCase(u.userName)) return true;
        return false;
    }

    private int registered(JsonObject g) {
        int n = g.get("participantsRegistered").getAsInt();
        for (int c : pointsEntries.getOrDefault(g.get("id").getAsInt(), Map.of()).values()) n += c;
        return n;
    }

    private int left(JsonObject g, String key) {
        return Math.max(0, g.get(key).getAsInt() - (registered(g) - g.get("participantsRegistered").getAsInt()));
    }

    // ---- helpers ----

    private List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String id) {
        for (JsonObject g : all(key)) if (g.get("id").getAsString().equals(id)) return g;
        throw new Fail("NotFound", "This giveaway does not exist.").add("giveaway", "This giveaway does not exist.");
    }

    private Instant endInstant(JsonObject g) {
        return g.has("endsInHours") ? started.plus(Duration.ofHours(g.get("endsInHours").getAsLong()))
                : Instant.from(ISO.parse(g.get("endDatetime").getAsString()));
    }

    private String end(JsonObject g) { return ISO.format(endInstant(g)); }

    private boolean isEnded(JsonObject g) { return !endInstant(g).isAfter(Instant.now()); }

    private Map<String, Object> left(JsonObject g) {
        long m = Math.max(0, Duration.between(Instant.now(), endInstant(g)).toMinutes());
        return J.obj("days", m / 1440, "hours", m / 60 % 24, "minutes", m % 60);
    }

    private static String str(JsonObject g, String key) { return g.has(key) ? g.get(key).getAsString() : ""; }
}
