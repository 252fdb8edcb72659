// Stand-in backend for the app's server (com.landavex): the web pages the app shows in a WebView
// (head_url + "system/<name>": the privacy policy, the terms), from data.json's "pages", and the plain
// placeholder image (img/placeholder.png, the file stubs/backend/placeholder.png) that seeded pictures point at.
package backend;

import backend.Backend.Bytes;
import backend.Backend.Fail;
import backend.Backend.Page;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

final class SystemPages {
    static void register(Backend b) {
        State s = b.state();
        b.route("GET", "system/{name}", r -> page(s, r.var("name")));
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).resolveSibling("placeholder.png");
        try {
            Bytes placeholder = new Bytes("image/png", Files.readAllBytes(file));
            b.route("GET", "img/placeholder.png", r -> placeholder);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + file.toAbsolutePath(), e);
        }
    }

    private static Object page(State s, String name) {
        JsonObject pages = s.seed("pages").getAsJsonObject();
        if (!pages.has(name)) throw new Fail("NotFound", "No such page: " + name);
        JsonObject p = pages.getAsJsonObject(name);
        String title = escape(p.get("title").getAsString());
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        p.getAsJsonArray("paragraphs").forEach(e -> html.append("<p>").append(escape(e.getAsString())).append("</p>"));
        return new Page(html.append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
