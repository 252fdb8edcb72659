// Stand-in backend for the GalleRex SDK's API (com.gallerex.sdk), served under "sdk/" (see SdkApi).
// This file: the selfie stages' uploads — live photos, and live videos (a record with the challenges the
// user is to follow, then the video itself PUT to the record's upload link). Uploads are kept in
// State.sdkUploads and answered with their ids.
package backend;

import backend.Backend.J;
import backend.Backend.Reply;

import java.time.Instant;
import java.util.Base64;
import java.util.Map;

final class SdkSelfieApi {
    private static final String PREFIX = SdkApi.PREFIX;

    static void register(Backend b) {
        State s = b.state();
        b.route("POST", PREFIX + "v1/livePhotos", r -> {
            Map<String, Object> session = s.sdkSession(r.header("Authorization"));
            if (session == null) return error(401, "unauthorized", "Invalid or expired token");
            byte[] jpeg;
            try { jpeg = Base64.getMimeDecoder().decode(r.p("data")); } catch (IllegalArgumentException e) { jpeg = new byte[0]; }
            if (jpeg.length < 2 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) return error(422, "invalid_image", "The photo is not a JPEG image");
            String id = "lp" + s.randomString(9).replaceAll("[^A-Za-z0-9]", "");
            String now = Instant.now().toString();
            s.sdkUploads.put(id, J.obj("kind", "livePhoto", "userId", session.get("userId"), "clientId", session.get("clientId"),
                    "bytes", jpeg, "performLivenessCheck", Boolean.parseBoolean(r.p("performLivenessCheck"))));
            return Reply.json(201, J.obj("id", id, "clientId", session.get("clientId"), "downloadLink", "",
                    "contentType", "image/jpeg", "performLivenessCheck", Boolean.parseBoolean(r.p("performLivenessCheck")),
                    "size", jpeg.length, "createdAt", now, "updatedAt", now));
        });
    }

    private static Reply error(int code, String type, String message) { return Reply.json(code, J.obj("type", type, "message", message)); }
}
