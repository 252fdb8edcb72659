// Stand-in backend for the app's server (com.landavex): withdrawals. GET get_gift_card answers the
// withdraw page (wallet, gift cards, the user's redeem e-mails, a GalleRex SDK session for the selfie
// check and whether that check is needed); POST get_gift_card redeems a gift card; get_redeem_btc
// answers the crypto rates; redeem_paypal and redeem_btc cash points out to a confirmed redeem e-mail
// (ProfileApi). The selfie check is passed by a live photo the user uploaded through the SDK
// (State.sdkUploads). A redemption takes the points (HistoryApi.redeem, pending) and is recorded here.
// Gift cards, rates and minimums come from stubs/backend/data_withdraw.json.
package backend;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static backend.Backend.API;

public final class WithdrawApi {
    private static final Map<Backend, WithdrawApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final int PAYPAL = 2, CRYPTO = 3;

    private final JsonObject data;
    private final ProfileApi profile;
    private final Set<Integer> noSelfie = Collections.synchronizedSet(new HashSet<>());
    /** Users whose store review a withdrawal has asked for (once each). */
    private final Set<Integer> reviewAsked = Collections.synchronizedSet(new HashSet<>());
    /** Redemptions: {userId, kind ("PayPal", "Crypto", "Gift card"), points, to (address or utid), amount, livePhotoId, deviceId}. */
    public final List<Map<String, Object>> redemptions = Collections.synchronizedList(new ArrayList<>());

    private WithdrawApi(ProfileApi profile) {
        this.profile = profile;
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).resolveSibling("data_withdraw.json");
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed data " + file.toAbsolutePath(), e);
        }
    }

    static void register(Backend b) {
        WithdrawApi api = new WithdrawApi(ProfileApi.of(b));
        APIS.put(b, api);
        State s = b.state();
        b.route("GET", API + "get_gift_card", r -> api.page(s, s.authenticate(r)));
        b.route("POST", API + "get_gift_card", r -> api.giftCard(s, s.authenticate(r), r));
        b.route("GET", API + "get_redeem_btc", r -> J.obj("rates", api.data.get("rates"), "wallet", s.authenticate(r).wallet()));
        b.route("POST", API + "redeem_paypal", r -> api.cashOut(s, s.authenticate(r), r, PAYPAL));
        b.route("POST", API + "redeem_btc", r -> api.cashOut(s, s.authenticate(r), r, CRYPTO));
    }

    /** The withdrawals of that backend: the redemptions so far, and who needs a selfie check. */
    public static WithdrawApi of(Backend b) { return APIS.get(b); }

    /** Whether u's withdrawals go through the selfie check (every user's do at first). */
    public void selfieNeeded(User u, boolean needed) {
        if (needed) noSelfie.remove(u.id); else noSelfie.add(u.id);
    }

    private Object page(State s, User u) {
        Map<String, String> sdk = s.sdkToken(u);
        return J.obj("wallet", u.wallet(), "clientId", sdk.get("clientId"), "token", sdk.get("token"),
                "giftCards", data.get("giftCards"), "redeemEmail", profile.redeemEmails(u),
                "isNeedToMakeSelfieVerification", noSelfie.contains(u.id) ? 0 : 1);
    }

    private static int number(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }
    }

    /** Takes the points once the selfie check is done (when needed) and records the redemption. */
    private void redeem(State s, User u, Req r, String kind, int points, String to, Object amount) {
        if (points > u.points) throw Fail.field("points", "You don't have enough points.");
        Map<String, Object> photo = s.sdkUploads.get(r.p("live_photo_id"));
        if (!noSelfie.contains(u.id) && (photo == null || !"livePhoto".equals(photo.get("kind")) || !photo.get("userId").equals(u.id)))
            throw Fail.field("live_photo_id", "Please complete the selfie verification first.");
        HistoryApi.redeem(s, u, points, kind + ": " + to);
        redemptions.add(J.obj("userId", u.id, "kind", kind, "points", points, "to", to, "amount", amount,
                "livePhotoId", r.p("live_photo_id"), "deviceId", r.p("device_id")));
    }

    /** The earn page's rule for the store review (OffersApi.reviewDue), asked once per user. */
    private boolean review(State s, User u) {
        return OffersApi.of(s).reviewDue(u) && reviewAsked.add(u.id);
    }

    private Object giftCard(State s, User u, Req r) {
        JsonObject card = null;
        for (JsonElement e : data.getAsJsonArray("giftCards")) {
            if (e.getAsJsonObject().getAsJsonObject("viewDetails").get("utid").getAsString().equals(r.p("utid"))) card = e.getAsJsonObject();
        }
        if (card == null) throw new Fail("error", "Please choose a gift card.");
        JsonObject d = card.getAsJsonObject("viewDetails");
        String symbol = d.get("currencySymbol").getAsString(), brand = card.get("brandName").getAsString();
        int amount = number(r.p("amount")), min = d.get("minValue").getAsInt(), max = d.get("maxValue").getAsInt(), points;
        if (min == 0 && max == 0) {
            if (amount != d.get("faceValue").getAsInt()) throw new Fail("error", "This card is sold for " + symbol + d.get("faceValue").getAsInt() + " only.");
            points = d.get("facePureCostInPoints").getAsInt();
        } else {
            if (amount < min || amount > max) throw new Fail("error", "Please choose an amount from " + symbol + min + " to " + symbol + max + ".");
            points = (int) (amount * 1000 / Double.parseDouble(d.get("exchangeRate").getAsString()));
        }
        redeem(s, u, r, "Gift card", points, r.p("utid"), amount);
        return J.obj("message", "Your " + symbol + amount + " " + brand + " gift card is on its way to " + u.email + ".",
                "wallet", u.wallet(), "isNeedToShowGoogleReview", review(s, u));
    }

    /** PayPal or crypto: answered with status "Created", as the app expects. */
    private Object cashOut(State s, User u, Req r, int type) {
        int points = number(r.p("points")), min = data.get(type == PAYPAL ? "payPalMinPoints" : "cryptoMinPoints").getAsInt();
        String address = r.p("address");
        if (points <= 0) throw Fail.field("points", "Please enter the points to redeem.");
        if (points < min) throw Fail.field("points", "The smallest withdrawal is " + min + " points.");
        if (!profile.confirmed(u, type, address))
            throw Fail.field("address", "The email address entered has not yet been activated as a redemption email. Please confirm it from the link we sent you, or add it under Manage redeem e-mails.");
        redeem(s, u, r, type == PAYPAL ? "PayPal" : "Crypto", points, address, points / 1000.0);
        Map<String, Object> answer = J.obj("wallet", u.wallet(), "isNeedToShowGoogleReview", review(s, u));
        if (type == CRYPTO) {
            answer.put("title", "Withdrawal requested");
            answer.put("message", points + " points are being paid out to your Coinbase account " + address + ".");
        }
        return Reply.json(200, Backend.envelope("Created", "", answer, Map.of()));
    }
}
