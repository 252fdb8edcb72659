// Stand-in backend for the GalleRex SDK's API (com.gallerex.sdk), served under "sdk/": the base the
// SDK token's urls.api claim names (State.sdkToken). Plain JSON without the app's envelope; errors are
// HTTP statuses with {type, message}, as the SDK's ErrorMapper reads them.
// This file: the user-consent page and the supported-documents settings.
package backend;

import backend.Backend.J;
import backend.Backend.Page;
import backend.Backend.Reply;
import com.google.gson.JsonObject;

final class SdkApi {
    static final String PREFIX = "sdk/";

    static void register(Backend b) {
        State s = b.state();
        // The consent text in the device's language ("en_US.html"); an unknown language is a 404, after
        // which the SDK asks for en_US.
        b.route("GET", PREFIX + "android-sdk/userConsent/{file}", r -> {
            JsonObject texts = sdk(s).getAsJsonObject("consent");
            String lang = r.var("file").replaceFirst("\\.html$", "");
            return texts.has(lang) ? new Page(texts.get(lang).getAsString()) : error(404, "not_found", "No consent text for " + lang);
        });
        b.route("GET", PREFIX + "v1/static/supportedDocuments", r -> s.sdkSession(r.header("Authorization")) == null
                ? error(401, "unauthorized", "Invalid or expired token")
                : Reply.json(200, J.obj("document_check", sdk(s).get("supportedDocuments"))));
    }

    private static JsonObject sdk(State s) { return s.seed("sdk").getAsJsonObject(); }

    private static Reply error(int code, String type, String message) { return Reply.json(code, J.obj("type", type, "message", message)); }
}
