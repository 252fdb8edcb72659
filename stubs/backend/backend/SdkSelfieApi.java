// Stand-in backend for the GalleRex SDK's API (com.gallerex.sdk), served under "sdk/" (see SdkApi).
// This file: the selfie stages' uploads — live photos, and live videos (a record with the challenges the
// user is to follow, then the video itself PUT to the record's upload link). Uploads are kept in
// State.sdkUploads and answered with their ids.
package backend;

import backend.Backend.J;
import backend.Backend.Reply;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // The record of a live video: two head turns and digits to read aloud, drawn at random.
        b.route("POST", PREFIX + "v1/liveVideos", r -> {
            Map<String, Object> session = s.sdkSession(r.header("Authorization"));
            if (session == null) return error(401, "unauthorized", "Invalid or expired token");
            ThreadLocalRandom random = ThreadLocalRandom.current();
            List<String> turns = new ArrayList<>(), digits = new ArrayList<>();
            for (int i = 0; i < 2; i++) turns.add(random.nextBoolean() ? "turnHeadLeft" : "turnHeadRight");
            for (int i = 0; i < 4; i++) digits.add(String.valueOf(random.nextInt(10)));
            String language = r.p("language");
            List<Object> challenges = List.of(J.obj("type", "actions", "value", turns, "language", null),
                    J.obj("type", "voice", "value", digits, "language", language));
            String id = "lv" + s.randomString(9).replaceAll("[^A-Za-z0-9]", "");
            s.sdkUploads.put(id, J.obj("kind", "liveVideo", "userId", session.get("userId"), "clientId", session.get("clientId"),
                    "challenges", challenges, "bytes", null));
            String link = s.seed("sdk").getAsJsonObject().get("apiUrl").getAsString() + "v1/liveVideos/" + id + "/video";
            return Reply.json(201, J.obj("id", id, "clientId", session.get("clientId"), "uploadLink", link,
                    "language", language, "challenges", challenges));
        });
        // The video itself: a multipart form whose part "video" holds the file; the link is the only key.
        b.route("PUT", PREFIX + "v1/liveVideos/{id}/video", r -> {
            Map<String, Object> video = s.sdkUploads.get(r.var("id"));
            if (video == null || !"liveVideo".equals(video.get("kind"))) return error(404, "not_found", "No such live video");
            byte[] part = part(r, "video");
            if (part == null || part.length == 0) return error(422, "invalid_video", "The upload holds no video");
            video.put("bytes", part);
            return Reply.json(200, J.obj("id", r.var("id"), "size", part.length));
        });
    }

    /** The content of the multipart body's part with the given name; null when there is none. */
    private static byte[] part(Backend.Req r, String name) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.header("Content-Type"));
        if (!boundary.find()) return null;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String p : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int start = p.indexOf("\r\n\r\n");
            if (start < 0 || !Pattern.compile("name=\"?" + name + "\"?(;|\r|$)", Pattern.MULTILINE).matcher(p.substring(0, start)).find()) continue;
            return p.substring(start + 4, p.endsWith("\r\n") ? p.length() - 2 : p.length()).getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static Reply error(int code, String type, String message) { return Reply.json(code, J.obj("type", type, "message", message)); }
}
