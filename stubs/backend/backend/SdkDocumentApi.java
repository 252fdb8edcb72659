// Stand-in backend for the GalleRex SDK's API (com.gallerex.sdk), served under "sdk/" like SdkApi.
// This file: identity documents — created for the session's client, their sides uploaded as base64
// images, and the chip's (NFC) read recorded as properties. The documents are kept in the server's
// state under seed("sdk").documents (id -> {clientId, userId, type, classification, issuingCountry,
// uploads{side}, properties}), where tests read what the SDK sent.
package backend;

import backend.Backend.J;
import backend.Backend.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;
import java.util.Set;

final class SdkDocumentApi {
    private static final Set<String> SIDES = Set.of("front", "back");

    static void register(Backend b) {
        State s = b.state();
        JsonObject documents = new JsonObject();
        s.seed("sdk").getAsJsonObject().add("documents", documents);

        b.route("POST", SdkApi.PREFIX + "v1/documents", r -> {
            Map<String, Object> session = s.sdkSession(r.header("Authorization"));
            if (session == null) return error(401, "unauthorized", "Invalid or expired token");
            if (!session.get("clientId").equals(r.p("clientId"))) return error(403, "forbidden", "Unknown client");
            if (r.p("type").isEmpty() || r.p("classification").isEmpty())
                return error(400, "invalid_request", "type and classification are required");
            String id = "doc" + (documents.size() + 1) + "-" + r.p("clientId");
            JsonObject doc = new JsonObject();
            doc.addProperty("id", id);
            doc.addProperty("clientId", r.p("clientId"));
            doc.addProperty("userId", String.valueOf(session.get("userId")));
            doc.addProperty("type", r.p("type"));
            doc.addProperty("classification", r.p("classification"));
            if (!r.p("issuingCountry").isEmpty()) doc.addProperty("issuingCountry", r.p("issuingCountry"));
            doc.add("uploads", new JsonObject());
            documents.add(id, doc);
            return Reply.json(200, J.obj("id", id, "type", r.p("type"), "classification", r.p("classification")));
        });

        b.route("POST", SdkApi.PREFIX + "v1/documents/{id}/upload/{side}", r -> {
            JsonObject doc = owned(s, documents, r);
            if (doc == null) return error(404, "not_found", "No such document");
            if (!SIDES.contains(r.var("side"))) return error(400, "invalid_request", "Unknown side " + r.var("side"));
            byte[] image;
            try { image = Base64.getMimeDecoder().decode(r.p("data")); } catch (IllegalArgumentException e) { image = new byte[0]; }
            if (image.length == 0) return error(422, "image_unreadable", "The image could not be read");
            JsonObject metadata = JsonParser.parseString(r.params.getOrDefault("metadata", "{}")).getAsJsonObject();
            JsonObject upload = new JsonObject();
            upload.addProperty("fileName", r.p("fileName"));
            upload.addProperty("bytes", image.length);
            upload.add("captureMethod", metadata.get("captureMethod"));
            upload.add("cameraName", metadata.get("cameraName"));
            doc.getAsJsonObject("uploads").add(r.var("side"), upload);
            return Reply.json(200, J.obj("id", doc.get("id").getAsString(), "side", r.var("side")));
        });

        b.route("POST", SdkApi.PREFIX + "v1/documents/{id}/properties", r -> {
            JsonObject doc = owned(s, documents, r);
            if (doc == null) return error(404, "not_found", "No such document");
            JsonElement properties = JsonParser.parseString(r.params.getOrDefault("properties", "{}"));
            JsonObject read = new JsonObject();
            read.addProperty("type", r.p("type"));
            read.addProperty("status", r.p("status"));
            read.add("properties", properties);
            doc.add("properties", read);
            return Reply.json(200, J.obj("id", doc.get("id").getAsString()));
        });
    }

    /** The document of the path's id if it belongs to the requesting session's client; else null. */
    private static JsonObject owned(State s, JsonObject documents, Backend.Req r) {
        Map<String, Object> session = s.sdkSession(r.header("Authorization"));
        JsonObject doc = documents.has(r.var("id")) ? documents.getAsJsonObject(r.var("id")) : null;
        return session == null || doc == null || !doc.get("clientId").getAsString().equals(session.get("clientId")) ? null : doc;
    }

    private static Reply error(int code, String type, String message) { return Reply.json(code, J.obj("type", type, "message", message)); }
}
