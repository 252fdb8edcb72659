// Stand-in backend for the app's server (com.landavex): the earn page (Step3). Offers filtered,
// sorted and paged as asked, survey groups, the completion ticker, offer clicks, the daily chest,
// level rewards, the promo popup and the marketing-research profile link. Seed data:
// stubs/backend/data_offers.json (beside data.json).
package backend;

import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Backend.API;

public final class OffersApi {
    private static final Map<State, OffersApi> BY_STATE = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State s;
    private final JsonObject data;
    /** Per user: levels whose reward was claimed, last chest opening (millis), promo answered. */
    private final Set<Integer> promoAnswered = new LinkedHashSet<>();

    private OffersApi(State s) {
        this.s = s;
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).resolveSibling("data_offers.json");
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed data " + file.toAbsolutePath(), e);
        }
    }

    /** The earn page's state of that server (for tests). */
    public static synchronized OffersApi of(State s) { return BY_STATE.get(s); }

    static void register(Backend b) {
        OffersApi o = new OffersApi(b.state());
        synchronized (OffersApi.class) { BY_STATE.put(b.state(), o); }
        b.route("GET", API + "get_all_offers", o::allOffers);
        b.route("GET", API + "high_pay_surveys_grouped_ursl", r -> o.groups(o.s.authenticate(r)));
        b.route("GET", API + "high_pay_surveys_by_url", o::surveysByUrl);
        b.route("GET", API + "offers_completion_tickets", o::ticker);
        // One path for the earn page's offers and surveys and the shop's offers (ShopApi).
        b.route("POST", API + "create_offer_url", r -> r.p("offerId").isEmpty()
                || o.list("offers").stream().anyMatch(x -> x.get("offerId").getAsString().equals(r.p("offerId")))
                ? o.createOfferUrl(r) : ShopApi.of(b).createShopOfferUrl(b.state(), b.state().authenticate(r), r));
        b.route("POST", API + "claim_promo", o::claimPromo);
        b.route("GET", API + "marketing_research_profile",
                r -> J.obj("url", o.data.get("marketingProfileUrl").getAsString() + o.s.authenticate(r).id));
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    // ---- offers ----

    private Object allOffers(Req r) {
        User u = s.authenticate(r);
        if (s.flag("forceVerification") && !u.phoneVerified) {
            Fail f = new Fail("error", "Please confirm your phone number to see the offers.");
            f.code = 424;
            throw f;
        }
        String category = r.p("categoryName"), system = r.p("targetedSystem"), search = r.p("searchString").toLowerCase();
        int limit = num(r.p("limit"), 15), offset = num(r.p("offset"), 0);
        if (!search.isEmpty() && search.length() < 5) throw Fail.field("searchString", "Please enter more than four characters to search.");
        List<JsonObject> found = list("offers").stream()
                .filter(o -> category.isEmpty() || (category.equals("Featured Offers") ? o.get("featured").getAsBoolean() : o.get("category").getAsString().equals(category)))
                .filter(o -> system.isEmpty() || system.equals("all") || o.getAsJsonArray("targetSystems").contains(J.tree(system)))
                .filter(o -> search.isEmpty() || (o.get("title").getAsString() + " " + o.get("description").getAsString()).toLowerCase().contains(search))
                .sorted(sort(r.p("sortOrder")))
                .collect(Collectors.toList());
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) page.add(offer(u, found.get(i)));
        Map<String, Object> user = J.obj("email", u.email, "isEmailVerified", u.emailVerified, "isMRProfileCompleted", u.mrProfileCompleted,
                "isNeedToForceVerification", s.flag("forceVerification") && !(u.emailVerified && u.phoneVerified),
                "isNeedToShowClaimPromoPopup", !promoAnswered.contains(u.id),
                "isMoreThanFiveDaysFromRegistrationPast", LocalDateTime.parse(u.createdAt, TIME).isBefore(LocalDateTime.now().minusDays(5)));
        @SuppressWarnings("unchecked")
        Map<String, Object> step2 = (Map<String, Object>) AccountApi.step2(s, u);
        return J.obj("isNeedToShowGoogleReview", reviewDue(u), "isChestCanBeOpened", ChestApi.of(s).canOpenDaily(u), "levelingData", ChestApi.of(s).leveling(u),
                "lootChestOpeningData", ChestApi.of(s).dailyChestData(u), "wallet", u.wallet(), "menuItems", List.of(),
                "allowedSortList", data.get("sortList"), "allowedTargetSystem", List.of("android", "desktop", "all"),
                "sortedOffers", J.obj("offers", page), "step2EventList", step2.get("step2EventList"),
                "nextStep", J.obj("points", step2.get("nextStepPointsValue"), "text", "", "newText", "", "isFirstTimeEventActive", false,
                        "isNeedToShowTimer", false, "secondsToTheEndOfEvent", 0),
                "user", user, "isKindredEnabled", false, "thirdPartOfferWalls", data.get("offerWalls"));
    }

    /** Whether the app is to ask u for a store review: from the level data_offers.json's reviewFromLevel on. */
    boolean reviewDue(User u) { return ChestApi.of(s).level(u) >= data.get("reviewFromLevel").getAsInt(); }

    private Comparator<JsonObject> sort(String order) {
        Comparator<JsonObject> points = Comparator.comparingInt(o -> o.get("points").getAsInt());
        switch (order) {
            case "Easiest": return Comparator.comparingInt(o -> o.getAsJsonArray("events").size());
            case "Newest": return Comparator.comparing((JsonObject o) -> o.get("createdAt").getAsString()).reversed();
            case "Best value": return Comparator.comparingDouble((JsonObject o) -> o.get("points").getAsDouble() / o.getAsJsonArray("events").size()).reversed();
            case "Payout: high to low": return points.reversed();
            case "Payout: low to high": return points;
            case "Trending": return Comparator.comparingInt((JsonObject o) -> o.get("leadCount").getAsInt()).reversed();
            default: return (a, b) -> 0;
        }
    }

    private Map<String, Object> offer(User u, JsonObject o) {
        int id = o.get("offerId").getAsInt();
        List<Object> events = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("events"))
            events.add(J.obj("eventName", e.getAsJsonObject().get("eventName").getAsString(),
                    "currencyCount", e.getAsJsonObject().get("points").getAsString(), "isCompleted", 0));
        boolean clicked = s.clicks.stream().anyMatch(c -> c.get("userId").equals(u.id) && Integer.valueOf(id).equals(c.get("offerId")));
        return J.obj("offerId", id, "eventId", o.get("eventId").getAsInt(), "isOfferHasImpactOnLootChest", false,
                "title", o.get("title").getAsString(), "description", o.get("description").getAsString(), "imageUrl", o.get("imageUrl").getAsString(),
                "landavexBadgeLabel", "", "landavexBadgeColor", "", "targetSystems", o.get("targetSystems"),
                "clickUrl", "https://partner.example/o/" + id, "creditDelay", o.get("creditDelay").getAsString(),
                "leadCount", o.get("leadCount").getAsInt(), "currencyCount", o.get("points").getAsString(),
                "offerType", J.obj(), "legacyCategory", J.obj(), "advertiserId", "", "isAllCustomer", "1",
                "isOnlyForBaseMrUsers", false, "isOnlyForMrProfiledUsers", o.get("onlyForMrProfiledUsers").getAsBoolean() && !u.mrProfileCompleted,
                "category", J.obj("id", 0, "name", o.get("category").getAsString()), "highlightedText", "", "events", events,
                "userWarnTextInPopup", "", "isNeedToReload", clicked, "isNeedToShowTick", clicked);
    }

    private Object createOfferUrl(Req r) {
        User u = s.authenticate(r);
        String offerId = r.p("offerId"), eventId = r.p("eventId");
        JsonObject o = offerId.isEmpty()
                ? list("surveys").stream().filter(x -> x.get("eventId").getAsString().equals(eventId)).findFirst().orElse(null)
                : list("offers").stream().filter(x -> x.get("offerId").getAsString().equals(offerId)).findFirst().orElse(null);
        if (o == null) throw Fail.field("offerId", "This offer is no longer available.");
        if (o.has("onlyForMrProfiledUsers") && o.get("onlyForMrProfiledUsers").getAsBoolean() && !u.mrProfileCompleted)
            throw Fail.field("offerId", "Please complete your marketing profile first.");
        String url = r.p("clickUrl") + (r.p("clickUrl").contains("?") ? "&" : "?") + "click_id=" + (s.clicks.size() + 1) + "&uid=" + u.id;
        HistoryApi.click(s, u, o.get("title").getAsString(), "offerId", offerId.isEmpty() ? null : Integer.valueOf(offerId), "eventId", eventId,
                "clickUrl", url);
        return J.obj("clickUrl", url);
    }

    // ---- surveys ----

    private Object groups(User u) {
        List<Object> groups = new ArrayList<>();
        for (JsonObject g : list("surveyGroups")) groups.add(J.obj("url", g.get("url").getAsString(), "isMainPaged", g.get("isMainPaged").getAsBoolean()));
        return J.obj("apiUserSurveysAllUrl", J.obj("url", data.get("surveyAllUrl").getAsString()),
                "apiUserSurveysGroups", groups, "apiUserSurveysGroupsForMainPage", groups);
    }

    /** One group: its first two surveys, and the rest as campaign ids to ask for with the all-surveys url. */
    private Object surveysByUrl(Req r) {
        User u = s.authenticate(r);
        String url = r.p("encodedUrl");
        List<Object> offers = new ArrayList<>();
        List<String> more = new ArrayList<>();
        if (url.equals(data.get("surveyAllUrl").getAsString())) {
            for (String id : campaignIds(r.ex.getRequestURI().getRawQuery())) survey(u, id).ifPresent(offers::add);
        } else {
            JsonObject g = list("surveyGroups").stream().filter(x -> x.get("url").getAsString().equals(url)).findFirst()
                    .orElseThrow(() -> Fail.field("encodedUrl", "There is no such survey group."));
            JsonArray ids = g.getAsJsonArray("surveys");
            for (int i = 0; i < ids.size(); i++) {
                if (i < 2) survey(u, ids.get(i).getAsString()).ifPresent(offers::add);
                else more.add(ids.get(i).getAsString());
            }
        }
        return J.obj("encodedCampaignIdsToRequest", more, "highPaySurveys", J.obj("offers", offers), "wallet", u.wallet());
    }

    private static List<String> campaignIds(String rawQuery) {
        List<String> ids = new ArrayList<>();
        for (String kv : String.valueOf(rawQuery).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8).equals("campaignIds[]")) ids.add(kv.substring(i + 1));
        }
        return ids;
    }

    private java.util.Optional<Object> survey(User u, String campaignId) {
        return list("surveys").stream().filter(x -> x.get("campaignId").getAsString().equals(campaignId)).findFirst().map(x -> J.obj(
                "eventId", x.get("eventId").getAsInt(), "title", x.get("title").getAsString(), "clearTitle", x.get("title").getAsString(),
                "minutes", x.get("minutes").getAsString(), "description", "", "imageUrl", x.get("imageUrl").getAsString(),
                "clickUrl", "https://surveys.example/s/" + campaignId, "currencyCount", x.get("points").getAsString(),
                "points", x.get("points").getAsInt(), "highlightedText", "", "isOfferHasImpactOnLootChest", false,
                "color", x.get("color").getAsString(), "bgColor", x.get("bgColor").getAsString(), "promoPayout", x.get("promoPayout").getAsString()));
    }

    // ---- completion ticker ----

    /** Past completions, newest first, older than the cursor (createdAt), at most limit. */
    private Object ticker(Req r) {
        s.authenticate(r);
        String older = r.p("olderThan");
        int limit = num(r.p("limit"), 20);
        return list("completions").stream().sorted(Comparator.comparing((JsonObject c) -> c.get("createdAt").getAsString()).reversed())
                .filter(c -> older.isEmpty() || c.get("createdAt").getAsString().compareTo(older) < 0)
                .limit(limit).collect(Collectors.toList());
    }

    // ---- levels, chest, promo ----

    private Object claimPromo(Req r) {
        User u = s.authenticate(r);
        if (!promoAnswered.add(u.id)) throw Fail.field("isClaimed", "You have already answered this offer.");
        if (r.p("isClaimed").equals("1")) s.credit(u, data.getAsJsonObject("promo").get("points").getAsInt(), "Special promo");
        return J.obj("wallet", u.wallet());
    }

    private static int num(String v, int dflt) {
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }
}
