// Stand-in backend for the app's server (com.landavex): Shop & earn cash back. Shops and their
// cash-back offers come from stubs/backend/data_shop.json; percentage_offers filters, sorts and
// groups the offers as the app asks (it asks for no pages, so whole lists are answered), and
// create_offer_url records the user's click and answers the offer's tracking URL.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import static backend.Backend.API;

public final class ShopApi {
    private static final Map<Backend, ShopApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    private final JsonObject data;

    private ShopApi() {
        Path file = Path.of(System.getProperty("backend.shopData", "stubs/backend/data_shop.json"));
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read shop data " + file.toAbsolutePath(), e);
        }
    }

    static void register(Backend b) {
        ShopApi api = new ShopApi();
        APIS.put(b, api);
        State s = b.state();
        b.route("GET", API + "featured_shops", r -> api.featuredShops(s.authenticate(r)));
        b.route("GET", API + "percentage_offers", r -> api.percentageOffers(s.authenticate(r), r));
        b.route("GET", API + "featured_shop/{id}", r -> api.shop(s.authenticate(r), r.var("id")));
    }

    /** The shop part of that backend. */
    public static ShopApi of(Backend b) { return APIS.get(b); }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String idField, String id) {
        return list(key).stream().filter(o -> str(o, idField).equals(id)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) { return o.get(key).getAsString(); }

    private static Map<String, Object> idName(JsonObject o) { return J.obj("id", str(o, "id"), "name", str(o, "name")); }

    private static Map<String, Object> advertiser(JsonObject shop) {
        return J.obj("id", shop.get("id").getAsInt(), "name", str(shop, "name"),
                "brandDescription", str(shop, "brandDescription"), "brandImageUrl", str(shop, "brandImageUrl"));
    }

    /** An offer as the app reads it; the reward is a percentage for type "2" and points otherwise. */
    private Map<String, Object> offer(JsonObject o) {
        int reward = o.get("reward").getAsInt();
        return J.obj("offerId", o.get("offerId").getAsInt(), "eventId", o.get("eventId").getAsInt(),
                "title", str(o, "title"), "description", str(o, "description"), "imageUrl", str(o, "imageUrl"),
                "clickUrl", str(o, "clickUrl"), "creditDelay", str(o, "creditDelay"), "leadCount", o.get("leadCount").getAsInt(),
                "currencyCount", str(o, "offerTypeId").equals("2") ? reward + "% cash back" : reward + " pts",
                "offerType", idName(find("offerTypes", "id", str(o, "offerTypeId"))),
                "legacyCategory", idName(find("legacyCategories", "id", str(o, "legacyCategoryId"))),
                "advertiserId", str(o, "advertiserId"));
    }

    private Object featuredShops(User u) {
        List<Object> shops = list("shops").stream().filter(s -> s.get("featured").getAsBoolean())
                .map(ShopApi::advertiser).collect(Collectors.toList());
        return J.obj("advertisers", shops, "quantity", shops.size(), "wallet", u.wallet());
    }

    /** Offers of the chosen type, shop and category (and with more than one lead if asked), sorted and grouped by type. */
    private Object percentageOffers(User u, Req r) {
        String type = r.p("percentageType"), shop = r.p("advertiserId"), category = r.p("legacyCategory"), sortName = r.p("sortParams");
        boolean multipleOnly = r.p("isMultipleLeadsOnly").equals("1");
        JsonObject sort = find("sortParams", "name", sortName);
        if (!type.isEmpty() && find("offerTypes", "id", type) == null) throw Fail.field("percentageType", "This kind of offer is not available.");
        if (!category.isEmpty() && find("legacyCategories", "id", category) == null) throw Fail.field("legacyCategory", "This category is not available.");
        if (!sortName.isEmpty() && sort == null) throw Fail.field("sortParams", "This sort order is not available.");

        List<JsonObject> offers = list("offers").stream()
                .filter(o -> shop.isEmpty() || str(o, "advertiserId").equals(shop))
                .filter(o -> category.isEmpty() || str(o, "legacyCategoryId").equals(category))
                .filter(o -> !multipleOnly || o.get("leadCount").getAsInt() > 1)
                .collect(Collectors.toList());
        if (sort != null) {
            String field = str(sort, "field");
            Comparator<JsonObject> by = field.equals("title") ? Comparator.comparing(o -> str(o, field))
                    : Comparator.comparingInt(o -> o.get(field).getAsInt());
            offers.sort(sort.get("descending").getAsBoolean() ? by.reversed() : by);
        }
        List<Object> groups = new ArrayList<>();
        for (JsonObject t : list("offerTypes")) {
            if (!type.isEmpty() && !str(t, "id").equals(type)) continue;
            List<Object> in = offers.stream().filter(o -> str(o, "offerTypeId").equals(str(t, "id"))).map(this::offer).collect(Collectors.toList());
            if (!in.isEmpty()) groups.add(J.obj("quantity", in.size(), "offerType", idName(t), "offers", in));
        }
        List<JsonObject> categories = list("legacyCategories");
        return J.obj("wallet", u.wallet(), "sortedOffers", groups,
                "legacyCategories", categories.stream().map(ShopApi::idName).collect(Collectors.toList()),
                "topLegacyCategories", categories.stream().filter(c -> c.get("top").getAsBoolean()).map(ShopApi::idName).collect(Collectors.toList()),
                "filtersOptions", data.get("filtersOptions"),
                "sortParams", list("sortParams").stream().map(s -> str(s, "name")).collect(Collectors.toList()));
    }

    private Object shop(User u, String id) {
        JsonObject shop = find("shops", "id", id);
        if (shop == null) throw Fail.field("id", "This shop is not available.");
        List<Object> offers = list("offers").stream().filter(o -> str(o, "advertiserId").equals(id)).map(this::offer).collect(Collectors.toList());
        return J.obj("advertiser", advertiser(shop), "sortedOffers", List.of(J.obj("quantity", offers.size(), "offers", offers)), "wallet", u.wallet());
    }

    /** Records the click on an offer (State.clicks) and answers the shop's tracking URL carrying the click and the user. */
    Object createShopOfferUrl(State s, User u, Req r) {
        JsonObject offer = find("offers", "offerId", r.p("offerId"));
        if (offer == null) throw Fail.field("offerId", "This offer is no longer available.");
        int clickId = HistoryApi.click(s, u, str(offer, "title"), "offerId", offer.get("offerId").getAsInt(), "eventId", r.p("eventId"),
                "deviceId", r.p("device_id"));
        String url = str(offer, "clickUrl");
        return J.obj("clickUrl", url + (url.contains("?") ? "&" : "?") + "click_id=" + clickId + "&sub_id=" + u.id);
    }
}
