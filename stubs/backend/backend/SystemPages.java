// Stand-in backend for the app's server (com.landavex): the web pages the app shows in a WebView
// (head_url + "system/<name>": the privacy policy, the terms), from data.json's "pages".
package backend;

import backend.Backend.Fail;
import backend.Backend.Page;
import com.google.gson.JsonObject;

final class SystemPages {
    static void register(Backend b) {
        State s = b.state();
        b.route("GET", "system/{name}", r -> page(s, r.var("name")));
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
