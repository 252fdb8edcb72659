// Stand-in backend for the app's server (com.landavex): the contests. Users are ranked by the points
// the state holds for them: weekly and monthly by every credit of the period in their history,
// referral by the credits whose reason names a referral, surveys by those that name a survey.
// Periods start on Monday / the 1st, 00:00 at GMT-05:00 (the app counts down in that zone). Prizes
// come from stubs/backend/data_contest.json.
package backend;

import backend.Backend.J;
import backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.API;

final class ContestApi {
    private static final ZoneOffset ZONE = ZoneOffset.ofHours(-5);
    private final State s;
    private final JsonObject data;

    /** One user's result in one contest period. */
    private record Entry(User u, int points, int completes) {}

    private ContestApi(State s) {
        this.s = s;
        Path file = Path.of(System.getProperty("backend.contestData", "stubs/backend/data_contest.json"));
        try {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read contest data " + file.toAbsolutePath(), e);
        }
    }

    static void register(Backend b) {
        ContestApi c = new ContestApi(b.state());
        b.route("GET", API + "get_contests_weekly_leader_board", r -> c.board(r, "weekly", false));
        b.route("GET", API + "get_contests_monthly_leader_board", r -> c.board(r, "monthly", true));
        b.route("GET", API + "get_contests_monthly_leader_board_referrals", r -> c.board(r, "referral", true));
        b.route("GET", API + "get_contests_survey", r -> c.board(r, "surveys", true));
        b.route("GET", API + "weekly_winners", r -> c.winners(r, "weekly", false, "weeklyContests"));
        b.route("GET", API + "monthly_winners", r -> c.winners(r, "monthly", true, "monthlyContests"));
        b.route("GET", API + "monthly_winners_referral", r -> c.winners(r, "referral", true, "referralsContests"));
        b.route("GET", API + "get_contests_contests_surveys_winners", r -> c.winners(r, "surveys", true, "referralsContests"));
        b.route("GET", API + "get_contests_weekly_my_position", r -> c.myPosition(r, "weekly", false));
        b.route("GET", API + "get_contests_monthly_my_position", r -> c.myPosition(r, "monthly", true));
    }

    /** Start of the period holding now (back = 0) or of the one before it (back = 1). */
    private static long periodStart(boolean month, int back) {
        ZonedDateTime d = ZonedDateTime.now(ZONE).toLocalDate().atStartOfDay(ZONE);
        d = month ? d.withDayOfMonth(1).minusMonths(back) : d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(back);
        return d.toInstant().toEpochMilli();
    }

    /** Every user with their points in the contest between from and to, best first (ties: earlier account). */
    private List<Entry> ranking(String contest, long from, long to) {
        List<Entry> list = new ArrayList<>();
        for (int id = 1; s.userById(id) != null; id++) {
            User u = s.userById(id);
            if (u.deleted) continue;
            int points = 0, completes = 0;
            for (Map<String, Object> h : u.history) {
                long at = ((Number) h.get("at")).longValue();
                int amount = ((Number) h.get("amount")).intValue();
                String reason = String.valueOf(h.get("reason")).toLowerCase();
                boolean counts = switch (contest) {
                    case "referral" -> reason.contains("referral");
                    case "surveys" -> reason.contains("survey");
                    default -> true;
                };
                if (counts && amount > 0 && at >= from && at < to) { points += amount; completes++; }
            }
            list.add(new Entry(u, points, completes));
        }
        list.sort(Comparator.comparingInt((Entry e) -> -e.points).thenComparingInt(e -> e.u.id));
        return list;
    }

    private List<Entry> ranking(String contest, boolean month, int back) {
        return ranking(contest, periodStart(month, back), back == 0 ? Long.MAX_VALUE : periodStart(month, back - 1));
    }

    /** The prize of a place (1-based); 0 past the winning places. */
    private int prize(String contest, int place) {
        JsonObject c = data.getAsJsonObject("contests").getAsJsonObject(contest);
        JsonArray top = c.getAsJsonArray("top");
        if (place > c.get("winners").getAsInt()) return 0;
        return place <= top.size() ? top.get(place - 1).getAsInt() : c.get("others").getAsInt();
    }

    private int prizeSum(String contest) {
        int sum = 0;
        for (int p = 1; prize(contest, p) > 0; p++) sum += prize(contest, p);
        return sum;
    }

    /** The page asked for in the "pagination" parameter ({"page":n}); 0 when none is asked for. */
    private static int page(Req r) {
        try {
            JsonObject o = JsonParser.parseString(r.p("pagination")).getAsJsonObject();
            return o.has("page") ? o.get("page").getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String num(int n) { return String.format("%,d", n); }

    private Map<String, Object> row(String contest, List<Entry> list, int i) {
        Entry e = list.get(i);
        return J.obj("position", String.valueOf(i + 1), "username", e.u.userName, "amount", num(e.points),
                "possibleWin", String.valueOf(prize(contest, i + 1)), "quantity", String.valueOf(e.completes));
    }

    /** The rows of one page (1-based, kept within the pages there are) and the pagination. */
    private Map<String, Object> paged(String contest, List<Entry> list, int page) {
        int size = data.get("pageSize").getAsInt(), pages = Math.max(1, (list.size() + size - 1) / size);
        page = Math.min(Math.max(page, 1), pages);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) rows.add(row(contest, list, i));
        return J.obj("pagination", J.obj("currentPage", page, "totalPages", pages), "contestsData", rows);
    }

    /** The running contest: members who earned in it, a page of them, the prize pool and the referral link. */
    private Object board(Req r, String contest, boolean month) {
        User me = s.authenticate(r);
        List<Entry> list = ranking(contest, month, 0);
        list.removeIf(e -> e.points == 0);
        Map<String, Object> out = J.obj("totalPrizePool", data.getAsJsonObject("contests").getAsJsonObject(contest).get("title").getAsString(),
                "totalPrizePoolSum", num(prizeSum(contest)), "referralLink", data.get("referralLink").getAsString() + me.id);
        out.putAll(paged(contest, list, page(r)));
        return out;
    }

    /** The winners of the period before the running one. */
    private Object winners(Req r, String contest, boolean month, String listName) {
        s.authenticate(r);
        List<Entry> list = ranking(contest, month, 1);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.size() && list.get(i).points > 0 && prize(contest, i + 1) > 0; i++) {
            Entry e = list.get(i);
            rows.add(J.obj("position", String.valueOf(i + 1), "winPoints", num(prize(contest, i + 1)), "earnPoints", num(e.points),
                    "completes", e.completes, "user", J.obj("profileImage", e.u.avatar, "username", e.u.userName)));
        }
        return J.obj(listName, rows);
    }

    /** Every member ranked in the running contest; without a page asked for, the page that holds the user. */
    private Object myPosition(Req r, String contest, boolean month) {
        User me = s.authenticate(r);
        List<Entry> list = ranking(contest, month, 0);
        int page = page(r);
        if (page == 0) {
            int mine = 0;
            while (list.get(mine).u != me) mine++;
            page = mine / data.get("pageSize").getAsInt() + 1;
        }
        Map<String, Object> out = J.obj("maximumPoints", J.obj("amount", String.valueOf(list.get(0).points)));
        out.putAll(paged(contest, list, page));
        return out;
    }
}
