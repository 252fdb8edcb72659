// Stand-in backend for the GalleRex SDK's API (com.gallerex.sdk), served under "sdk/" like SdkApi.
// This file: postal addresses the SDK's address capture sends — created for the session's client
// (POST v1/addresses) and replaced when sent again with their id (POST v1/addresses/{id}). They are
// kept in the server's state under seed("sdk").addresses (id -> the fields sent), where tests read them.
package backend;

import backend.Backend.J;
import backend.Backend.Reply;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class SdkAddressApi {
    private static final List<String> FIELDS = List.of("type", "propertyNumber", "buildingName", "line", "city", "state", "postalCode", "country");

    static void register(Backend b) {
        State s = b.state();
        JsonObject addresses = new JsonObject();
        s.seed("sdk").getAsJsonObject().add("addresses", addresses);
        b.route("POST", SdkApi.PREFIX + "v1/addresses", r -> save(s, addresses, r, "addr" + (addresses.size() + 1) + "-" + r.p("clientId")));
        b.route("POST", SdkApi.PREFIX + "v1/addresses/{id}", r -> addresses.has(r.var("id"))
                ? save(s, addresses, r, r.var("id")) : error(404, "not_found", "No such address"));
    }

    private static Reply save(State s, JsonObject addresses, Backend.Req r, String id) {
        Map<String, Object> session = s.sdkSession(r.header("Authorization"));
        if (session == null) return error(401, "unauthorized", "Invalid or expired token");
        if (!session.get("clientId").equals(r.p("clientId"))) return error(403, "forbidden", "Unknown client");
        if (r.p("line").isEmpty() || r.p("city").isEmpty() || r.p("country").length() != 2)
            return error(422, "invalid_address", "line, city and a country are required");
        JsonObject address = new JsonObject();
        address.addProperty("clientId", r.p("clientId"));
        for (String f : FIELDS) if (!r.p(f).isEmpty()) address.addProperty(f, r.p(f));
        addresses.add(id, address);
        return Reply.json(200, J.obj("id", id));
    }

    private static Reply error(int code, String type, String message) { return Reply.json(code, J.obj("type", type, "message", message)); }
}
