// Stand-in backend for the app's server (com.landavex): what the signed-in user has (balance,
// step-2 onboarding tasks from data.json's "step2Events") and the app's error reports.
package backend;

import backend.Backend.Fail;
import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.API;

final class AccountApi {
    static void register(Backend b) {
        State s = b.state();
        b.route("GET", API + "get_balance", r -> balance(s, r));
        b.route("GET", API + "step2", r -> step2(s, s.authenticate(r)));
        b.route("POST", API + "mark_as_completed", r -> markCompleted(s, r));
        b.route("POST", API + "debug_error", r -> debugError(s, r));
    }

    private static Object balance(State s, Req r) {
        User u = s.authenticate(r);
        syncEvents(s, u);
        Map<String, Object> user = u.json(s.flag("forceVerification"));
        user.put("usersIP", r.ip());
        user.put("bannerForDashboard", s.seed("dashboardBanner"));
        return J.obj("wallet", u.wallet(), "user", user);
    }

    private static List<JsonObject> events(State s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed("step2Events").getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    /** Completes (and pays) every task whose "doneWhen" account flag has become true. */
    static void syncEvents(State s, User u) {
        for (JsonObject ev : events(s)) {
            String when = ev.has("doneWhen") ? ev.get("doneWhen").getAsString() : "";
            boolean done = switch (when) {
                case "emailVerified" -> u.emailVerified;
                case "phoneVerified" -> u.phoneVerified;
                case "mrProfileCompleted" -> u.mrProfileCompleted;
                default -> false;
            };
            if (done && !u.completedEvents.contains(ev.get("eventId").getAsInt())) complete(s, u, ev);
        }
    }

    private static void complete(State s, User u, JsonObject ev) {
        u.completedEvents.add(ev.get("eventId").getAsInt());
        s.credit(u, ev.get("amount").getAsInt(), "Task: " + ev.get("title").getAsString());
    }

    static Object step2(State s, User u) {
        syncEvents(s, u);
        List<JsonObject> list = new ArrayList<>();
        int done = 0, remaining = 0;
        for (JsonObject ev : events(s)) {
            JsonObject o = ev.deepCopy();
            o.remove("doneWhen");
            boolean completed = u.completedEvents.contains(ev.get("eventId").getAsInt());
            o.addProperty("isCompleted", completed ? 1 : 0);
            list.add(o);
            if (completed) done++; else remaining += ev.get("amount").getAsInt();
        }
        return J.obj("step2EventList", J.obj("eventsList", list, "doneQuantity", done, "allQuantity", list.size()),
                "nextStepPointsValue", remaining, "wallet", u.wallet());
    }

    private static Object markCompleted(State s, Req r) {
        User u = s.authenticate(r);
        JsonObject ev = events(s).stream().filter(e -> e.get("eventId").getAsString().equals(r.p("eventId"))).findFirst().orElse(null);
        if (ev == null) throw Fail.field("eventId", "There is no such task.");
        if (u.completedEvents.contains(ev.get("eventId").getAsInt())) throw Fail.field("eventId", "This task is already completed.");
        if (ev.has("doneWhen")) throw Fail.field("eventId", "This task is completed once you have done it.");
        complete(s, u, ev);
        return step2(s, u);
    }

    private static Object debugError(State s, Req r) {
        Integer userId = null;
        try { userId = Integer.valueOf(s.claims(r.bearer(), false).get("sub").getAsString()); } catch (Fail ignored) { /* reports without a valid token are kept too */ }
        s.errorReports.add(J.obj("userId", userId, "endPoint", r.p("endPoint"), "errorMessage", r.p("errorMessage"),
                "deviceId", r.p("device_id"), "at", System.currentTimeMillis()));
        return J.obj();
    }
}
