/*
 * Stand-in for the QuizBuzz API server and the SMS gateway, which cannot be had here: in memory, on a free port of
 * this machine; tests and the start point the app's base-URL settings at it.
 */
package com.lambda.quizbuzz.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class QuizBuzzServer {

    private static final String[] EDITABLE = {"par_name", "par_email", "par_phone", "par_dob", "gender", "hobby",
            "district", "profession", "photo"};
    private static final String[] SPONSOR_PAGES = {"Title Logo", "Title Home Page", "Title Home Page Popup",
            "Title Refer", "Title Settings", "Title Payment Type", "Title Free Coins"};
    private static final String[] GAME_PAGES = {"Question Load", "Game Footer", "Game Popup"};
    private static final String[] GAMES = {"Daily Challenge", "Live Challenge", "QuizBuzz Challenge"};
    private static final int POOL_SIZE = 150;
    private static final int BATCH = 110;
    private static final long HOUR = 3600_000L;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4MEEBAAQUAaEsY2y2AAAAAElFTkSuQmCC");

    private static QuizBuzzServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Map<String, String>, Reply>> routes = new HashMap<>();
    private final String url;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> pools = new LinkedHashMap<>();
    private final Map<String, List<String>> questionLog = new HashMap<>();
    private final Map<String, Integer> chances = new HashMap<>();
    private final List<Score> scores = new ArrayList<>();
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private final Set<String> failing = new HashSet<>();
    private String version;
    private Long liveStart;
    private Long liveEnd;
    private List<String> dailySubCategories;

    private static class User {
        final Map<String, String> profile = new LinkedHashMap<>();
        int coins = 1000;
        int lifelines = 5;
        String bkash;
    }

    private static class Score {
        final Map<String, String> params;
        final LocalDate day;

        Score(Map<String, String> params, LocalDate day) {
            this.params = params;
            this.day = day;
        }
    }

    private static class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, Object value) {
            headers.put(name, String.valueOf(value));
            return this;
        }
    }

    /* A request the server turns down with this HTTP code. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static synchronized QuizBuzzServer shared() {
        if (shared == null) {
            try {
                shared = new QuizBuzzServer();
            } catch (IOException e) {
                throw new IllegalStateException("the stand-in server did not start", e);
            }
            System.setProperty("quizbuzz.api.url", shared.url);
            System.setProperty("quizbuzz.sms.url", shared.url);
        }
        return shared;
    }

    private QuizBuzzServer() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "quizbuzz-server");
            t.setDaemon(true);
            return t;
        }));
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes.put("smsapi", this::sms);
        routes.put("api/user-registration", this::register);
        routes.put("api/user-details-with-phone", this::userByPhone);
        routes.put("api/user-details-update", this::updateProfile);
        routes.put("api/coinsapi", this::coins);
        routes.put("api/life-line", this::lifelines);
        routes.put("api/category", q -> json(category()));
        routes.put("api/game-check", this::gameCheck);
        routes.put("api/get-question", this::questions);
        routes.put("api/save-question-log", this::saveQuestionLog);
        routes.put("api/scoreboard", this::scoreboard);
        routes.put("api/get-daily-challenge-leader-board", q -> json(map(
                "toDays", board(GAMES[0], 0, 0, q.get("userId"), GAMES[0], "taka"),
                "lastThirtyDays", board(GAMES[0], 29, 0, q.get("userId"), GAMES[0], "taka"))));
        routes.put("api/get-live-challenge-leader-board", q -> json(map(
                "toDays", board(GAMES[1], 0, 0, q.get("userId"), GAMES[1], null),
                "previousDay", board(GAMES[1], 1, 1, q.get("userId"), GAMES[1], null))));
        routes.put("api/get-quizbuzz-challenge-leader-board", q -> json(map(
                "today", board(GAMES[2], 0, 0, q.get("userId"), "quizBuzzChallenge", null),
                "schedule", board(GAMES[2], 6, 0, q.get("userId"), "quizBuzzChallenge", null))));
        routes.put("api/get-district-leader-board", q -> json(map("monthly", standings(null, 29, 0, "district"))));
        routes.put("api/get-total-taka", this::totalTaka);
        routes.put("api/price-message", q -> json(map("description", "Prize money for the best players of the day",
                "priceMoney", "5000 Tk", "giftDay", "Friday", "nextGame", GAMES[1], "time", liveDate(true))));
        routes.put("api/force-install", q -> json(map("app_url",
                "https://play.google.com/store/apps/details?id=com.lambda.quizbuzz", "version_number", version)));
        routes.put("api/advertise", q -> json(ads()));
        routes.put("api/push-notification", q -> json(notifications));
        routes.put("api/gifts", q -> json(Arrays.asList(
                map("name", "Smartphone", "image", url + "images/gift-smartphone.png", "coin", 50000),
                map("name", "Headphones", "image", url + "images/gift-headphones.png", "coin", 20000),
                map("name", "T-shirt", "image", url + "images/gift-t-shirt.png", "coin", 5000))));
        routes.put("api/price-taken", this::priceTaken);
        reset();
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Reply reply;
        synchronized (this) {
            try {
                Function<Map<String, String>, Reply> route = routes.get(path);
                if (failing.contains(path)) {
                    reply = json(500, map("status", 500, "message", "Internal server error"));
                } else if (path.startsWith("images/")) {
                    reply = new Reply(200, "image/png", PNG);
                } else if (path.startsWith("ads/")) {
                    reply = new Reply(200, "text/html; charset=utf-8",
                            ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
                } else if (route == null) {
                    reply = json(404, map("status", 404, "message", "Not found"));
                } else {
                    reply = route.apply(query(exchange.getRequestURI().getRawQuery()));
                }
            } catch (Refusal e) {
                reply = json(e.code, map("status", e.code, "message", e.getMessage()));
            } catch (IllegalArgumentException e) {
                reply = json(400, map("status", 400, "message", String.valueOf(e.getMessage())));
            } catch (RuntimeException e) {
                reply = json(500, map("status", 500, "message", String.valueOf(e)));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /* ---- endpoints ---- */

    private Reply sms(Map<String, String> q) {
        sms.computeIfAbsent(need(q, "contacts"), k -> new ArrayList<>()).add(need(q, "msg"));
        return json(map("response_code", 202, "message", "SMS Submitted Successfully"));
    }

    private Reply register(Map<String, String> q) {
        String referCode = q.getOrDefault("ref_code", "");
        if (!referCode.isEmpty() && users.values().stream()
                .noneMatch(u -> referCode.equalsIgnoreCase(u.profile.get("ref_code")))) {
            return json(map("status", 201, "message", "Wrong refer code"));
        }
        User user = newUser(need(q, "unique_key"), need(q, "par_phone"), need(q, "par_name"));
        edit(user, q);
        return json(map("status", 200, "message", "Registration successful", "ref_code", user.profile.get("ref_code")));
    }

    private Reply userByPhone(Map<String, String> q) {
        String phone = need(q, "phone");
        User found = null;
        for (User user : users.values()) {
            if (phone.equals(user.profile.get("par_phone"))) {
                found = user;
            }
        }
        return json(found == null ? map("status", 404, "message", "User not found")
                : map("status", 200, "userDetails", found.profile));
    }

    private Reply updateProfile(Map<String, String> q) {
        edit(known(q.get("unique_key")), q);
        return json(map("status", 200, "message", "Profile updated"));
    }

    private Reply coins(Map<String, String> q) {
        User user = known(q.get("unique_key"));
        if (q.containsKey("coin")) {
            user.coins = change(user.coins, Integer.parseInt(q.get("coin")), q.get("status"));
        }
        return json(map("totalCoins", user.coins)).header("totalCoins", user.coins);
    }

    private Reply lifelines(Map<String, String> q) {
        User user = known(q.get("unique_key"));
        if (q.containsKey("lifeline")) {
            user.lifelines = change(user.lifelines, Integer.parseInt(q.get("lifeline")), q.get("status"));
        }
        return json(map("total_lifeline", user.lifelines)).header("total_lifeline", user.lifelines);
    }

    /* "gain" adds, "loss" takes away (ManageCoin, ManageLifeLine); never below zero. */
    private static int change(int total, int amount, String status) {
        if (amount < 0) {
            throw new Refusal(400, "Negative amount");
        } else if ("gain".equals(status)) {
            return total + amount;
        } else if (!"loss".equals(status)) {
            throw new Refusal(400, "Unknown status: " + status);
        } else if (amount > total) {
            throw new Refusal(400, "Not enough");
        }
        return total - amount;
    }

    private Map<String, Object> category() {
        return map(GAMES[0], map("sub_category", dailySubCategories, "fees", 400,
                        "max_play", maxPlay("1"), "game_description",
                        "Five levels of ten questions, 10 seconds each. Entry: 400 coins.", "game_id", 1),
                GAMES[1], map("sub_category", Arrays.asList("Sports", "History"), "fees", "2",
                        "max_play", maxPlay("2"), "game_description",
                        "Ten levels of ten questions while the live window is open. Entry: 2 lifelines.",
                        "start_date", liveDate(true), "end_date", liveDate(false), "game_id", 2),
                GAMES[2], map("sub_category", new ArrayList<>(), "fees", "3",
                        "max_play", maxPlay("3"), "game_description",
                        "Ten levels of ten questions on everything. Entry: 3 lifelines.", "game_id", 3));
    }

    private static int maxPlay(String gameId) {
        return "1".equals(gameId) ? 5 : 1;
    }

    private String liveDate(boolean start) {
        long now = new Date().getTime();
        long time = start ? (liveStart != null ? liveStart : now - HOUR) : (liveEnd != null ? liveEnd : now + HOUR);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /* total_chances: plays of the game left to the user; a reference (a payment) renews one more. */
    private Reply gameCheck(Map<String, String> q) {
        String uid = need(q, "userID");
        String gameId = need(q, "gameID");
        known(uid);
        String key = uid + "|" + gameId;
        int left = chances.getOrDefault(key, maxPlay(gameId));
        if (!q.getOrDefault("reference", "").isEmpty()) {
            left++;
        }
        chances.put(key, left);
        return json(map("total_chances", String.valueOf(left), "userID", uid, "gameID", gameId,
                "reference", q.get("reference")));
    }

    /* The pool of the category and sub-category, the user's unanswered questions first. */
    private Reply questions(Map<String, String> q) {
        List<Map<String, Object>> pool = pool(need(q, "gameCategory"), q.getOrDefault("subCategory", ""));
        Set<String> done = new HashSet<>(questionLog.getOrDefault(q.getOrDefault("uniqueKey", ""), new ArrayList<>()));
        List<Map<String, Object>> batch = new ArrayList<>();
        for (boolean answered : new boolean[]{false, true}) {
            for (Map<String, Object> question : pool) {
                if (batch.size() < BATCH && done.contains(String.valueOf(question.get("id"))) == answered) {
                    batch.add(question);
                }
            }
        }
        return json(batch);
    }

    private List<Map<String, Object>> pool(String category, String subCategory) {
        String name = subCategory.isEmpty() ? category : category + " / " + subCategory;
        return pools.computeIfAbsent(name, k -> {
            int p = pools.size();
            List<Map<String, Object>> pool = new ArrayList<>();
            for (int n = 1; n <= POOL_SIZE; n++) {
                int a = (n * 7 + p * 11) % 40 + 2;
                int b = (n * 13 + p * 3) % 30 + 1;
                String[] options = {"" + (a + b), "" + (a + b + 1), "" + (a + b - 1)};
                pool.add(map("id", (p + 1) * 1000 + n, "question", "Question " + n + " of " + name + ": " + a + " + " + b + " = ?",
                        "answer", "" + (a + b), "option_1", options[n % 3], "option_2", options[(n + 1) % 3],
                        "option_3", options[(n + 2) % 3]));
            }
            return pool;
        });
    }

    private Reply saveQuestionLog(Map<String, String> q) {
        List<String> log = questionLog.computeIfAbsent(need(q, "uniqueKey"), k -> new ArrayList<>());
        for (String id : need(q, "qId").split(",")) {
            if (!id.trim().isEmpty()) {
                log.add(id.trim());
            }
        }
        return json(map("status", 200, "message", "Question log saved"));
    }

    private Reply scoreboard(Map<String, String> q) {
        need(q, "uniqueId");
        Double.parseDouble(need(q, "score"));
        need(q, "game_category");
        Integer.parseInt(q.getOrDefault("taka", "0"));
        scores.add(new Score(new LinkedHashMap<>(q), LocalDate.now()));
        return json(map("status", 200, "message", "Score saved"));
    }

    /* One board of a leaderboard: the standings of days [today - from, today - to] and the user's place, as an
       index from 0 ("false" when unplaced): the app shows position + 1. */
    private Map<String, Object> board(String game, int from, int to, String uid, String listName, String extra) {
        List<Map<String, Object>> rows = standings(game, from, to, extra);
        Map<String, Object> position = map("position", "false", "score", 0.0);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get("unique_key").equals(uid)) {
                position = map("position", String.valueOf(i), "score", rows.get(i).get("score"));
            }
        }
        return map(listName, rows, "userPosition", position);
    }

    /* Players by the sum of their scores of the game (any game when null) in those days, best first. */
    private List<Map<String, Object>> standings(String game, int from, int to, String extra) {
        LocalDate today = LocalDate.now();
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Score score : scores) {
            if ((game == null || game.equalsIgnoreCase(score.params.get("game_category")))
                    && !score.day.isBefore(today.minusDays(from)) && !score.day.isAfter(today.minusDays(to))) {
                double[] sum = sums.computeIfAbsent(score.params.get("uniqueId"), k -> new double[2]);
                sum[0] += Double.parseDouble(score.params.get("score"));
                sum[1] += Integer.parseInt(score.params.getOrDefault("taka", "0"));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        sums.entrySet().stream().sorted((x, y) -> Double.compare(y.getValue()[0], x.getValue()[0])).forEach(e -> {
            Map<String, String> profile = users.containsKey(e.getKey()) ? users.get(e.getKey()).profile : new HashMap<>();
            Map<String, Object> row = map("unique_key", e.getKey(), "par_name", profile.getOrDefault("par_name", ""),
                    "score", e.getValue()[0], "photo", profile.getOrDefault("photo", "default"));
            if ("taka".equals(extra)) {
                row.put("taka", (int) e.getValue()[1]);
            } else if ("district".equals(extra)) {
                row.put("district", profile.getOrDefault("district", ""));
            }
            rows.add(row);
        });
        return rows;
    }

    private Reply totalTaka(Map<String, String> q) {
        String uid = need(q, "unique_key");
        int total = 0;
        for (Score score : scores) {
            if (uid.equals(score.params.get("uniqueId"))) {
                total += Integer.parseInt(score.params.getOrDefault("taka", "0"));
            }
        }
        return json(map("total_taka", total));
    }

    private Map<String, Object> ads() {
        List<Map<String, Object>> sponsor = new ArrayList<>();
        for (String page : SPONSOR_PAGES) {
            sponsor.add(ad("sponsor_page_name", page));
        }
        List<Map<String, Object>> quizbuzz = new ArrayList<>();
        quizbuzz.add(ad("quizbuzz_page_name", "Title Logo"));
        for (String game : GAMES) {
            for (String page : GAME_PAGES) {
                quizbuzz.add(ad("quizbuzz_page_name", page + " (" + game + ")"));
            }
        }
        return map("sponsor_page_name", sponsor, "quizbuzz_page_name", quizbuzz);
    }

    private Map<String, Object> ad(String key, String page) {
        String slug = page.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return map(key, page, "image", url + "images/" + slug + ".png", "url", url + "ads/" + slug);
    }

    /* A bKash number for prize money; one that another user gave is refused (the app reads any non-200 so). */
    private Reply priceTaken(Map<String, String> q) {
        User user = known(q.get("uid"));
        String number = need(q, "num");
        for (User other : users.values()) {
            if (other != user && number.equals(other.bkash)) {
                throw new Refusal(409, "This number already used");
            }
        }
        user.bkash = number;
        return json(map("status", 200, "message", "Number saved"));
    }

    /* ---- helpers ---- */

    private User newUser(String uid, String phone, String name) {
        User user = new User();
        user.profile.put("unique_key", uid);
        for (String field : EDITABLE) {
            if (!field.equals("photo")) {
                user.profile.put(field, "");
            }
        }
        user.profile.put("par_name", name);
        user.profile.put("par_phone", phone);
        user.profile.put("ref_code", String.format("QB%06X", uid.hashCode() & 0xFFFFFF));
        users.put(uid, user);
        return user;
    }

    private static void edit(User user, Map<String, String> q) {
        for (String field : EDITABLE) {
            if (q.containsKey(field)) {
                user.profile.put(field, q.get(field));
            }
        }
    }

    private User known(String uid) {
        if (uid == null || uid.isEmpty()) {
            throw new Refusal(400, "Missing user");
        }
        if (!users.containsKey(uid)) {
            throw new Refusal(404, "User not found");
        }
        return users.get(uid);
    }

    private static String need(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(400, "Missing " + name);
        }
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private Reply json(Object body) {
        return json(200, body);
    }

    private Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private User user(String uid) {
        if (!users.containsKey(uid)) {
            throw new IllegalArgumentException("no user " + uid);
        }
        return users.get(uid);
    }

    /* ---- for tests and the start ---- */

    public String url() {
        return url;
    }

    /* The last message sent to the number, given with or without the country code 88; null when none. */
    public synchronized String lastSms(String phone) {
        for (String number : new String[]{phone, "88" + phone, phone.replaceFirst("^88", "")}) {
            List<String> messages = sms.get(number);
            if (messages != null && !messages.isEmpty()) {
                return messages.get(messages.size() - 1);
            }
        }
        return null;
    }

    /* A registered user, made as api/user-registration makes one; returns its uid. */
    public synchronized String addUser(String phone, String name, String district) {
        String uid = UUID.randomUUID().toString().replace("-", "");
        newUser(uid, phone, name).profile.put("district", district);
        return uid;
    }

    public synchronized int coins(String uid) {
        return user(uid).coins;
    }

    public synchronized int lifelines(String uid) {
        return user(uid).lifelines;
    }

    public synchronized void setCoins(String uid, int coins) {
        user(uid).coins = coins;
    }

    public synchronized void setLifelines(String uid, int lifelines) {
        user(uid).lifelines = lifelines;
    }

    /* The version_number of api/force-install; the app offers an update when it is above its own 29. */
    public synchronized void setVersion(String versionNumber) {
        version = versionNumber;
    }

    /* The Daily Challenge's sub_category list; by default Bangladesh and Science. */
    public synchronized void setDailySubCategories(String... names) {
        dailySubCategories = Arrays.asList(names);
    }

    /* The Live Challenge's start_date and end_date; by default an hour before and after the request. */
    public synchronized void setLiveWindow(long startMillis, long endMillis) {
        liveStart = startMillis;
        liveEnd = endMillis;
    }

    /* Gives the n-th question of a pool (1 for the first) an answer that no option matches as written: a full stop after it. */
    public synchronized void punctuateAnswer(String category, int n) {
        Map<String, Object> question = pool(category, "").get(n - 1);
        question.put("answer", question.get("answer") + ".");
    }

    /* The answer of a question the server gave out; null for an unknown text. */
    public synchronized String answerOf(String questionText) {
        for (List<Map<String, Object>> pool : pools.values()) {
            for (Map<String, Object> question : pool) {
                if (question.get("question").equals(questionText)) {
                    return (String) question.get("answer");
                }
            }
        }
        return null;
    }

    /* The parameters of each api/scoreboard request, oldest first. */
    public synchronized List<Map<String, String>> scores() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Score score : scores) {
            list.add(new LinkedHashMap<>(score.params));
        }
        return list;
    }

    /* A score as if sent daysAgo days ago (for the boards of past days). */
    public synchronized void addScore(String uid, double score, String gameCategory, int taka, int daysAgo) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uniqueId", uid);
        params.put("score", String.valueOf(score));
        params.put("game_category", gameCategory);
        params.put("taka", String.valueOf(taka));
        scores.add(new Score(params, LocalDate.now().minusDays(daysAgo)));
    }

    /* The question ids logged for the user through api/save-question-log. */
    public synchronized List<String> questionLog(String uid) {
        return new ArrayList<>(questionLog.getOrDefault(uid, new ArrayList<>()));
    }

    /* A notification dated now; api/push-notification lists the newest first. */
    public synchronized void addNotification(String title, String message) {
        notifications.add(0, map("title", title, "message", message, "created_at",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))));
    }

    public synchronized String bkashNumber(String uid) {
        return user(uid).bkash;
    }

    /* A bKash number as if the user had given it through api/price-taken. */
    public synchronized void setBkashNumber(String uid, String number) {
        user(uid).bkash = number;
    }

    /* The user's profile as api/user-details-with-phone sends it. */
    public synchronized Map<String, String> profile(String uid) {
        return new LinkedHashMap<>(user(uid).profile);
    }

    /* While failing, the path (e.g. "api/coinsapi") answers HTTP 500. */
    public synchronized void fail(String path, boolean failing) {
        String name = path.replaceFirst("^/+", "");
        if (failing) {
            this.failing.add(name);
        } else {
            this.failing.remove(name);
        }
    }

    public synchronized void reset() {
        users.clear();
        sms.clear();
        pools.clear();
        questionLog.clear();
        chances.clear();
        scores.clear();
        notifications.clear();
        failing.clear();
        version = "29";
        liveStart = null;
        liveEnd = null;
        dailySubCategories = Arrays.asList("Bangladesh", "Science");
        addNotification("Welcome to QuizBuzz", "Play the Daily Challenge and win prize money.");
    }
}
