// Stand-in backend for the app's server (com.landavex): loot chests and the lucky wheel. Levels
// reached by lifetime points and claimed one by one (claim_next_level_reward_chests), chest tiers by
// claimed level, the daily chest (once a day) and offer chests (one per eligible completion), the
// boost an offer chest or a wheel bonus gives, and the wheel's daily spins. Seed data:
// stubs/backend/data_chests.json (beside data.json).
package backend;

import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Backend.API;

public final class ChestApi {
    private static final Map<State, ChestApi> BY_STATE = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String DAILY = "1", OFFER = "2";

    private final State s;
    private final JsonObject data;
    private final Random random = new Random();
    /** Per user: levels claimed, last daily opening (millis), offer chests not yet opened, boost {percent, untilMillis}. */
    private final Map<Integer, Integer> claimedLevel = new HashMap<>();
    private final Map<Integer, Long> dailyOpenedAt = new HashMap<>();
    private final Map<Integer, Integer> offerChests = new HashMap<>();
    private final Map<Integer, long[]> boost = new HashMap<>();
    /** Chests opened, latest first per user when read: {userId, type, rewardType, value, rewardText, rewardSubText}. */
    public final List<Map<String, Object>> openings = new ArrayList<>();
    /** Wheel spins: {userId, optionId, type, day}. */
    public final List<Map<String, Object>> spins = new ArrayList<>();

    private ChestApi(State s) {
        this.s = s;
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).resolveSibling("data_chests.json");
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed data " + file.toAbsolutePath(), e);
        }
    }

    /** The chests' and wheel's state of that server (for tests). */
    public static synchronized ChestApi of(State s) { return BY_STATE.get(s); }

    static void register(Backend b) {
        ChestApi c = new ChestApi(b.state());
        synchronized (ChestApi.class) { BY_STATE.put(b.state(), c); }
        b.route("GET", API + "landavex_chests", r -> c.chests(c.s.authenticate(r)));
        b.route("POST", API + "landavex_chests", r -> c.open(c.s.authenticate(r), r.p("type")));
        b.route("POST", API + "claim_next_level_reward_chests", r -> c.claimLevel(c.s.authenticate(r)));
        b.route("GET", API + "lucki_wheel", r -> c.wheel(c.s.authenticate(r)));
        b.route("POST", API + "lucki_wheel", r -> c.spin(c.s.authenticate(r)));
    }

    private List<JsonObject> list(JsonElement array) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    // ---- levels ----

    public synchronized int level(User u) { return claimedLevel.getOrDefault(u.id, 0); }

    private int reachedLevel(User u) {
        int level = 0;
        for (JsonObject l : list(data.get("levels"))) if (u.lifetimePoints >= l.get("from").getAsInt()) level = l.get("level").getAsInt();
        return level;
    }

    Map<String, Object> leveling(User u) {
        List<JsonObject> levels = list(data.get("levels"));
        int current = level(u);
        JsonObject next = current < levels.size() ? levels.get(current) : null;
        int startOn = current == 0 ? 0 : levels.get(current - 1).get("from").getAsInt();
        int nextFrom = next == null ? startOn : next.get("from").getAsInt();
        return J.obj("currentLevel", current, "currentLevelStartOn", startOn, "nextLevel", next == null ? current : current + 1,
                "nextLevelReward", next == null ? 0 : next.get("reward").getAsInt(), "nextLevelStartOn", nextFrom,
                "pointsEarned", u.lifetimePoints, "pointsLeft", Math.max(0, nextFrom - u.lifetimePoints),
                "isUserCanLevelUp", next != null && reachedLevel(u) > current);
    }

    /** Claims the next level's reward once its points are reached (also the tests' way to level a user). */
    public synchronized Map<String, Object> claimLevel(User u) {
        int current = level(u);
        if (reachedLevel(u) <= current) throw Fail.field("level", "You have not reached the next level yet.");
        JsonObject next = list(data.get("levels")).get(current);
        claimedLevel.put(u.id, current + 1);
        int reward = next.get("reward").getAsInt();
        s.credit(u, reward, "Level " + (current + 1) + " reward");
        JsonObject tier = tier(current + 1);
        return J.obj("pointsAmount", reward, "levelingData", leveling(u),
                "isNeedToShowTierData", tier != null && tier.get("levelFrom").getAsInt() == current + 1,
                "rewardTier", tier == null ? null : tierJson(tier, current + 1, null));
    }

    // ---- chests ----

    /** The tier of that level: the last one starting at or below it; null below the first. */
    private JsonObject tier(int level) {
        JsonObject found = null;
        for (JsonObject t : list(data.get("tiers"))) if (t.get("levelFrom").getAsInt() <= level) found = t;
        return found;
    }

    private Map<String, Object> tierJson(JsonObject t, int level, String chest) {
        Map<String, Object> m = J.obj("name", t.get("name").getAsString(), "imageLink", t.get("imageLink").getAsString(),
                "imageCheckmark", "", "color", t.get("color").getAsString(), "colorMark", t.get("colorMark").getAsString(),
                "isLevelObtained", t.get("levelFrom").getAsInt() <= level, "isCurrentLevel", t == tier(level),
                "levelFrom", t.get("levelFrom").getAsInt(), "levelTo", t.get("levelTo").getAsInt());
        if (chest != null) m.put("options", J.tree(t.get(chest)));
        return m;
    }

    private int secondsToDaily(User u) {
        Long at = dailyOpenedAt.get(u.id);
        long next = at == null ? 0 : at + data.getAsJsonObject("chests").get("dailyHours").getAsLong() * 3_600_000L;
        return (int) Math.max(0, (next - System.currentTimeMillis() + 999) / 1000);
    }

    private boolean canOpen(User u, String type) {
        if (tier(level(u)) == null) return false;
        return type.equals(DAILY) ? secondsToDaily(u) == 0 : offerChests.getOrDefault(u.id, 0) > 0;
    }

    synchronized boolean canOpenDaily(User u) { return canOpen(u, DAILY); }

    /** The daily chest's state on the earn page: when it was opened, when it opens next, its last win. */
    synchronized Map<String, Object> dailyChestData(User u) {
        Long at = dailyOpenedAt.get(u.id);
        List<Map<String, Object>> h = history(u, DAILY);
        return J.obj("lastOpenDateTime", at == null ? "" : LocalDateTime.now().minusSeconds((System.currentTimeMillis() - at) / 1000).format(TIME),
                "currentDateTime", LocalDateTime.now().format(TIME), "secondsToNextOpen", secondsToDaily(u),
                "value", h.isEmpty() ? "" : String.valueOf(h.get(0).get("value")), "valueSign", "",
                "isMultiplierActive", boostSeconds(u).isEmpty() ? "0" : "1", "text", "Next chest in");
    }

    /** An eligible offer, survey or video completion gives the user one offer chest. */
    public synchronized void grantOfferChest(User u) { offerChests.merge(u.id, 1, Integer::sum); }

    private String boostSeconds(User u) {
        long[] b = boost.get(u.id);
        long left = b == null ? 0 : (b[1] - System.currentTimeMillis() + 999) / 1000;
        return left > 0 ? String.valueOf(left) : "";
    }

    private List<Map<String, Object>> history(User u, String type) {
        List<Map<String, Object>> h = new ArrayList<>();
        for (Map<String, Object> o : openings) {
            if (o.get("userId").equals(u.id) && o.get("type").equals(type)) {
                h.add(0, J.obj("rewardType", o.get("rewardType"), "value", o.get("value"),
                        "rewardText", o.get("rewardText"), "rewardSubText", o.get("rewardSubText")));
            }
        }
        return h.size() > 10 ? h.subList(0, 10) : h;
    }

    private Map<String, Object> profile(User u, String type, String chest) {
        List<Map<String, Object>> history = history(u, type);
        List<Object> tiers = new ArrayList<>();
        for (JsonObject t : list(data.get("tiers"))) tiers.add(tierJson(t, level(u), chest));
        return J.obj("chestStatement", J.obj("isOfferActive", !boostSeconds(u).isEmpty(), "isCanBeOpened", canOpen(u, type),
                        "isNotLeveled", tier(level(u)) == null,
                        "nextOpenIn", String.valueOf(type.equals(DAILY) ? secondsToDaily(u) : 0),
                        "latestWin", history.isEmpty() ? null : history.get(0),
                        "multiplierActiveTime", type.equals(OFFER) ? boostSeconds(u) : ""),
                "rewardTiers", tiers, "userLootChestsHistory", history);
    }

    private Object chests(User u) {
        return J.obj("wallet", u.wallet(), "chestProfiles", List.of(profile(u, DAILY, "daily"), profile(u, OFFER, "offer")),
                "levelingData", leveling(u), "noLevelTierData", J.obj());
    }

    private Object open(User u, String type) {
        if (!type.equals(DAILY) && !type.equals(OFFER)) throw Fail.field("type", "There is no such chest.");
        JsonObject tier = tier(level(u));
        if (tier == null) throw Fail.field("type", "Reach level " + list(data.get("tiers")).get(0).get("levelFrom").getAsInt() + " to open loot chests.");
        if (!canOpen(u, type)) throw Fail.field("type", type.equals(DAILY) ? "The daily chest is not ready yet." : "You have no offer chest to open.");
        List<JsonObject> options = list(tier.get(type.equals(DAILY) ? "daily" : "offer"));
        JsonObject won = options.get(random.nextInt(options.size()));
        int value = won.get("amount").getAsInt();
        boolean isBoost = won.get("rewardTextShorten").getAsString().equals("%");
        if (type.equals(DAILY)) dailyOpenedAt.put(u.id, System.currentTimeMillis());
        else offerChests.merge(u.id, -1, Integer::sum);
        if (isBoost) giveBoost(u, value);
        else s.credit(u, value, (type.equals(DAILY) ? "Daily" : "Offer") + " loot chest");
        Map<String, Object> chest = J.obj("rewardType", isBoost ? 2 : 1, "value", value,
                "rewardText", won.get("rewardTextShorten").getAsString(), "rewardSubText", won.get("rewardText").getAsString());
        Map<String, Object> opening = J.obj("userId", u.id, "type", type);
        opening.putAll(chest);
        openings.add(opening);
        return J.obj("isChestCanBeOpened", canOpen(u, DAILY) || canOpen(u, OFFER), "userLootChest", chest,
                "lootChestOpeningData", J.obj("lastOpenDateTime", LocalDateTime.now().format(TIME), "currentDateTime", LocalDateTime.now().format(TIME),
                        "secondsToNextOpen", secondsToDaily(u), "value", String.valueOf(value), "valueSign", isBoost ? "%" : "",
                        "isMultiplierActive", boostSeconds(u).isEmpty() ? "0" : "1", "text", "Next chest in"));
    }

    private void giveBoost(User u, int percent) {
        boost.put(u.id, new long[]{percent, System.currentTimeMillis() + data.getAsJsonObject("chests").get("boostHours").getAsLong() * 3_600_000L});
    }

    /** The boost percent now active for the user's next completion (0 when none). */
    public synchronized int boostPercent(User u) { return boostSeconds(u).isEmpty() ? 0 : (int) boost.get(u.id)[0]; }

    // ---- lucky wheel ----

    private int spinsLeft(User u) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        long used = spins.stream().filter(x -> x.get("userId").equals(u.id) && x.get("day").equals(today)).count();
        return (int) Math.max(0, data.getAsJsonObject("wheel").get("spinsPerDay").getAsInt() - used);
    }

    private Object wheel(User u) {
        List<Object> options = new ArrayList<>();
        for (JsonObject o : list(data.getAsJsonObject("wheel").get("options"))) {
            options.add(J.obj("id", o.get("id").getAsInt(), "color", o.get("color").getAsString(), "description", o.get("description").getAsString()));
        }
        String last = "";
        for (Map<String, Object> x : spins) if (x.get("userId").equals(u.id)) last = (String) x.get("at");
        long toMidnight = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) - System.currentTimeMillis() / 1000;
        return J.obj("wheelOptions", options, "wallet", u.wallet(), "todaySpinsLeft", spinsLeft(u), "lastSpinDateTime", last,
                "currentDateTime", LocalDateTime.now().format(TIME), "secondsToNextSpin", spinsLeft(u) > 0 ? 0 : toMidnight);
    }

    private Object spin(User u) {
        if (spinsLeft(u) == 0) throw new Fail("Forbidden", "You have no spins left today. Come back tomorrow!");
        List<JsonObject> options = list(data.getAsJsonObject("wheel").get("options"));
        int total = options.stream().mapToInt(o -> o.get("weight").getAsInt()).sum(), pick = random.nextInt(total);
        JsonObject won = options.get(0);
        for (JsonObject o : options) {
            pick -= o.get("weight").getAsInt();
            if (pick < 0) { won = o; break; }
        }
        int type = won.get("type").getAsInt();
        if (type == 1) s.credit(u, won.get("points").getAsInt(), "Lucky wheel");
        if (type == 2) giveBoost(u, won.get("percent").getAsInt());
        spins.add(J.obj("userId", u.id, "optionId", won.get("id").getAsInt(), "type", type,
                "day", LocalDate.now(ZoneOffset.UTC).toString(), "at", LocalDateTime.now().format(TIME)));
        return J.obj("winnerSectionInfo", J.obj("type", type, "id", won.get("id").getAsInt()),
                "popupInfo", J.obj("title", won.get("title").getAsString(), "text", won.get("text").getAsString()), "wallet", u.wallet());
    }
}
