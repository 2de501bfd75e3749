// Stand-in server, endpoints of the football database (zlk): countries, leagues, cups, tables, scorers (see StandInServer).
// Data: zlk_countries (by continent), zlk_unions (type "1" league, "2" cup with its stages "runs"), zlk_matches (results,
// half-time scores, handicap and over/under lines, goal scorers). Every table is computed from the matches.
// Tables are JSON arrays of string arrays (AppUtils.parseTable); "status" 1 with "data", or status 0 for an unknown union.
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class ZlkApi {
    private final StandInServer server;

    ZlkApi(StandInServer server) {
        this.server = server;
        server.route("/Home/Appdata/country", this::countries);
        server.route("/Home/Appdata/union", this::unions);
        server.route("/Home/Appdata/leagueMatch", this::leagueMatch);
        server.route("/Home/Appdata/cupMatch", this::cupMatch);
        server.route("/Home/Appdata/archer", this::archer);
        server.route("/Home/Appdata/integral", r -> table(r, this::integral));
        server.route("/Home/Appdata/letGoal", r -> table(r, this::letGoal));
        server.route("/Home/Appdata/bigSmall", r -> table(r, this::bigSmall));
    }

    /** A team's record over a list of matches. */
    static class Team {
        final String name;
        int played, win, draw, loss, goalsFor, goalsAgainst;
        int up, level, down, rqWin, rqGo, rqLoss;
        int big, go, small;

        Team(String name) {
            this.name = name;
        }

        int points() {
            return win * 3 + draw;
        }
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("status", 1).put("data", data);
    }

    private static JSONObject unknown() throws JSONException {
        return new JSONObject().put("status", 0).put("data", JSONObject.NULL);
    }

    private List<JSONObject> select(String key, String field, String value) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = server.data.getJSONArray(key);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString(field).equals(value)) {
                out.add(all.getJSONObject(i));
            }
        }
        return out;
    }

    private Object countries(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject c : select("zlk_countries", "continent", request.param("continentId"))) {
            rows.put(new JSONArray().put(c.getString("id")).put(c.getString("name")));
        }
        return ok(rows);
    }

    private Object unions(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject u : select("zlk_unions", "country", request.param("countryId"))) {
            rows.put(new JSONArray().put(u.getString("id")).put(u.getString("name")).put(u.getString("season")).put(u.getString("type")));
        }
        return ok(rows);
    }

    private JSONObject union(StandInServer.Request request, String type) throws JSONException {
        JSONObject union = StandInServer.find(server.data.getJSONArray("zlk_unions"), "id", request.param("unionId"));
        return union != null && union.getString("type").equals(type) ? union : null;
    }

    private static boolean played(JSONObject m) {
        return !m.optString("score").isEmpty();
    }

    /** Goals of "h"ome or "g"uest in a "h-g" score. */
    private static String goals(String score, boolean home) {
        return score.isEmpty() ? "" : score.split("-")[home ? 0 : 1];
    }

    /** The stage to show when none is asked for: the first with a match to play, else the last. */
    private static String currentRun(List<String> runs, List<JSONObject> matches) {
        for (String run : runs) {
            for (JSONObject m : matches) {
                if (m.optString("run").equals(run) && !played(m)) {
                    return run;
                }
            }
        }
        return runs.get(runs.size() - 1);
    }

    /** Each team's record, best first: points, goal difference, goals scored. */
    private static List<Team> standings(List<JSONObject> matches) {
        Map<String, Team> teams = new LinkedHashMap<>();
        for (JSONObject m : matches) {
            Team home = teams.computeIfAbsent(m.optString("home"), Team::new);
            Team guest = teams.computeIfAbsent(m.optString("guest"), Team::new);
            if (!played(m)) {
                continue;
            }
            String score = m.optString("score");
            int hg = Integer.parseInt(goals(score, true));
            int gg = Integer.parseInt(goals(score, false));
            record(home, hg, gg);
            record(guest, gg, hg);
            BigDecimal line = new BigDecimal(m.optString("rq", "0"));
            handicap(home, line.signum(), new BigDecimal(hg - gg).subtract(line).signum());
            handicap(guest, -line.signum(), new BigDecimal(gg - hg).add(line).signum());
            int total = new BigDecimal(hg + gg).compareTo(new BigDecimal(m.optString("dx", "0")));
            for (Team t : new Team[]{home, guest}) {
                t.big += total > 0 ? 1 : 0;
                t.go += total == 0 ? 1 : 0;
                t.small += total < 0 ? 1 : 0;
            }
        }
        List<Team> table = new ArrayList<>(teams.values());
        table.sort(Comparator.comparingInt(Team::points)
                .thenComparingInt(t -> t.goalsFor - t.goalsAgainst)
                .thenComparingInt(t -> t.goalsFor).reversed());
        return table;
    }

    private static void record(Team t, int scored, int conceded) {
        t.played++;
        t.goalsFor += scored;
        t.goalsAgainst += conceded;
        t.win += scored > conceded ? 1 : 0;
        t.draw += scored == conceded ? 1 : 0;
        t.loss += scored < conceded ? 1 : 0;
    }

    /** gives: 1 the team gave the handicap (上盘), 0 level, -1 received it; result: its goal difference less the handicap. */
    private static void handicap(Team t, int gives, int result) {
        t.up += gives > 0 ? 1 : 0;
        t.level += gives == 0 ? 1 : 0;
        t.down += gives < 0 ? 1 : 0;
        t.rqWin += result > 0 ? 1 : 0;
        t.rqGo += result == 0 ? 1 : 0;
        t.rqLoss += result < 0 ? 1 : 0;
    }

    private static Map<String, String> ranks(List<Team> table) {
        Map<String, String> ranks = new LinkedHashMap<>();
        for (int i = 0; i < table.size(); i++) {
            ranks.put(table.get(i).name, String.valueOf(i + 1));
        }
        return ranks;
    }

    private static JSONArray row(Object... cells) {
        JSONArray row = new JSONArray();
        for (Object c : cells) {
            row.put(String.valueOf(c));
        }
        return row;
    }

    private static String rate(int n, int of) {
        return of == 0 ? "0%" : Math.round(100.0 * n / of) + "%";
    }

    /** A league table endpoint: the rows the function makes of the league's standings, ordered by it. */
    private Object table(StandInServer.Request request, Function<List<Team>, JSONArray> rows) throws JSONException {
        JSONObject union = union(request, "1");
        return union == null ? unknown() : ok(rows.apply(standings(select("zlk_matches", "union", union.getString("id")))));
    }

    private JSONArray integral(List<Team> table) {
        JSONArray rows = new JSONArray();
        for (Team t : table) {
            rows.put(row(rows.length() + 1, t.name, t.played, t.win, t.draw, t.loss, t.points()));
        }
        return rows;
    }

    private JSONArray letGoal(List<Team> table) {
        table.sort(Comparator.comparingInt((Team t) -> t.rqWin - t.rqLoss).thenComparingInt(t -> t.rqWin).reversed());
        JSONArray rows = new JSONArray();
        for (Team t : table) {
            rows.put(row(rows.length() + 1, t.name, t.played, t.up, t.level, t.down, t.rqWin, t.rqGo, t.rqLoss, t.rqWin - t.rqLoss));
        }
        return rows;
    }

    private JSONArray bigSmall(List<Team> table) {
        table.sort(Comparator.comparingDouble((Team t) -> t.played == 0 ? 0 : (double) t.big / t.played).reversed());
        JSONArray rows = new JSONArray();
        for (Team t : table) {
            rows.put(row(rows.length() + 1, t.name, t.played, t.big, t.go, t.small,
                    rate(t.big, t.played), rate(t.go, t.played), rate(t.small, t.played)));
        }
        return rows;
    }

    /** A league's fixtures and results of one round (runId, else the current round). */
    private Object leagueMatch(StandInServer.Request request) throws JSONException {
        JSONObject union = union(request, "1");
        if (union == null) {
            return unknown();
        }
        List<JSONObject> matches = select("zlk_matches", "union", union.getString("id"));
        List<String> runs = new ArrayList<>();
        for (JSONObject m : matches) {
            if (!runs.contains(m.getString("run"))) {
                runs.add(m.getString("run"));
            }
        }
        runs.sort(Comparator.comparingInt(Integer::parseInt));
        String runNo = runs.contains(request.param("runId")) ? request.param("runId") : currentRun(runs, matches);
        Map<String, String> ranks = ranks(standings(matches));
        JSONArray rows = new JSONArray();
        for (JSONObject m : matches) {
            if (m.getString("run").equals(runNo)) {
                String score = m.getString("score"), half = m.getString("half");
                rows.put(row(m.getString("id"), union.getString("id"), played(m) ? "-1" : "0", m.getString("time"),
                        m.getString("home"), m.getString("guest"), goals(score, true), goals(score, false),
                        goals(half, true), goals(half, false), ranks.get(m.getString("home")), ranks.get(m.getString("guest"))));
            }
        }
        return ok(new JSONObject().put("run", new JSONArray(runs))
                .put("content", new JSONObject().put("runNo", runNo).put("content", rows)));
    }

    /** A league's scorers: goals, at home and away. */
    private Object archer(StandInServer.Request request) throws JSONException {
        JSONObject union = union(request, "1");
        if (union == null) {
            return unknown();
        }
        Map<String, int[]> scorers = new TreeMap<>();
        for (JSONObject m : select("zlk_matches", "union", union.getString("id"))) {
            JSONArray goals = m.optJSONArray("goals");
            for (int i = 0; goals != null && i < goals.length(); i++) {
                boolean home = goals.getJSONArray(i).getString(1).equals("h");
                String key = goals.getJSONArray(i).getString(0) + "|" + m.getString(home ? "home" : "guest");
                int[] n = scorers.computeIfAbsent(key, k -> new int[2]);
                n[home ? 0 : 1]++;
            }
        }
        List<Map.Entry<String, int[]>> list = new ArrayList<>(scorers.entrySet());
        list.sort(Comparator.comparingInt((Map.Entry<String, int[]> e) -> e.getValue()[0] + e.getValue()[1]).reversed());
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, int[]> e : list) {
            String[] who = e.getKey().split("\\|");
            int[] n = e.getValue();
            rows.put(row(rows.length() + 1, who[0], who[1], "", n[0] + n[1], n[0], n[1]));
        }
        return ok(rows);
    }

    /** A cup's stages, and of one stage (runId, else the current one) the group tables and results, or the results. */
    private Object cupMatch(StandInServer.Request request) throws JSONException {
        JSONObject union = union(request, "2");
        if (union == null) {
            return unknown();
        }
        JSONArray runRows = union.getJSONArray("runs");
        List<String> runs = new ArrayList<>();
        for (int i = 0; i < runRows.length(); i++) {
            runs.add(runRows.getJSONArray(i).getString(0));
        }
        List<JSONObject> matches = select("zlk_matches", "union", union.getString("id"));
        String runId = runs.contains(request.param("runId")) ? request.param("runId") : currentRun(runs, matches);
        JSONArray run = runRows.getJSONArray(runs.indexOf(runId));
        Map<String, List<JSONObject>> groups = new TreeMap<>();
        for (JSONObject m : matches) {
            if (m.getString("run").equals(runId)) {
                groups.computeIfAbsent(m.optString("group"), k -> new ArrayList<>()).add(m);
            }
        }
        JSONObject content = new JSONObject();
        if (run.getString(1).equals("1")) {
            JSONObject integral = new JSONObject(), results = new JSONObject();
            for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
                List<Team> table = standings(g.getValue());
                JSONArray rows = new JSONArray();
                for (Team t : table) {
                    rows.put(row(rows.length() + 1, t.name, t.name, t.played, t.win, t.draw, t.loss,
                            t.goalsFor, t.goalsAgainst, t.goalsFor - t.goalsAgainst, t.points()));
                }
                integral.put(g.getKey(), rows);
                results.put(g.getKey(), results(g.getValue(), ranks(table)));
            }
            content.put("integral", integral).put("match", results);
        } else {
            List<JSONObject> all = new ArrayList<>();
            groups.values().forEach(all::addAll);
            content.put("match", results(all, new LinkedHashMap<>()));
        }
        return ok(new JSONObject().put("group", runRows)
                .put("content", new JSONObject().put("runNo", run).put("content", content)));
    }

    private static JSONArray results(List<JSONObject> matches, Map<String, String> ranks) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject m : matches) {
            String home = m.getString("home"), guest = m.getString("guest");
            String score = m.getString("score"), half = m.getString("half");
            rows.put(row(m.getString("id"), m.getString("union"), played(m) ? "-1" : "0", m.getString("time"),
                    home, home, ranks.getOrDefault(home, ""), guest, guest, ranks.getOrDefault(guest, ""),
                    goals(score, true), goals(score, false), goals(half, true), goals(half, false),
                    m.optString("rq"), "", m.optString("dx"), ""));
        }
        return rows;
    }
}
