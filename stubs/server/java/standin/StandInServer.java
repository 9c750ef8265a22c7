// Stand-in of the company server, for runs and tests only: it answers the app's requests from its data file
// (stubs/server/data.json) and from what the app sent before, all state kept in memory. Listens on 127.0.0.1.
package standin;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.ChronoField;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.imageio.ImageIO;

/** Dispatches on the {@code mode} parameter (query string, form or multipart body) whatever the path. */
public final class StandInServer {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Dates as the app sends them: "2024-05-03", "2024-5-3" (date pickers) or "2024-05-03 10:20:30". */
    static final DateTimeFormatter IN = new DateTimeFormatterBuilder().appendPattern("yyyy-M-d[ H:m[:s]]")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0).toFormatter();
    static final String XML = "text/xml; charset=UTF-8", JSON = "application/json; charset=UTF-8";
    static final String[] PAY = {"naqd", "plastik", "perechisleniye"};
    static final int PAGE = 2000;

    record Reply(int code, String type, byte[] body) {}

    private HttpServer http;
    private final JsonObject db;
    /** m_goods_event_xml answers 201 (reload all) to an app whose last goods sync is older than this. */
    private LocalDateTime goodsReload = now();
    /** Modes that answer 200 with a body that does not parse, as a broken server might. */
    private final Set<String> broken = new HashSet<>();

    private StandInServer(int port, JsonObject db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    public static StandInServer start(int port, Path dataFile) throws IOException {
        return new StandInServer(port, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Listens again on the same port after stop(), with the same state. */
    public synchronized void restart() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", http.getAddress().getPort()), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    public static void main(String[] a) throws IOException {
        StandInServer s = start(Integer.parseInt(a[0]), Path.of(a.length > 1 ? a[1] : "stubs/server/data.json"));
        System.out.println("stand-in server listening at " + s.url());
    }

    // ---- state, for tests ----

    /** The whole state (the data file as changed since): tables, "percents", "organization", "minVersion", ... */
    public synchronized JsonObject data() { return db; }

    /** A table of the state (users, rekvizit, goods, goodsGroups, tara, payments, waybills, sold, comments, ...). */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The row with this id (deleted rows included), or null. */
    public synchronized JsonObject row(String table, int id) {
        return all(table).filter(o -> n(o, "id") == id).findFirst().orElse(null);
    }

    /** Marks a row changed now, so the change lists (m_rekvizit_event, m_goods_event_xml, ...) send it. */
    public synchronized void markChanged(String table, int id) { row(table, id).addProperty("changed", stamp()); }

    /** Marks a row deleted now: lists leave it out, change lists send it as a delete. */
    public synchronized void markDeleted(String table, int id) {
        row(table, id).addProperty("deleted", true);
        markChanged(table, id);
    }

    /** Makes m_goods_event_xml answer 201 (reload all goods) to apps that synced before now. */
    public synchronized void requireGoodsReload() { goodsReload = now(); }

    /** Makes the mode answer a body that does not parse (true), or its usual answer again (false). */
    public synchronized void breakAnswers(String mode, boolean on) { if (on) broken.add(mode); else broken.remove(mode); }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        boolean chunked = false;
        try {
            Map<String, List<String>> p = params(ex);
            String path = ex.getRequestURI().getPath(), file = path.substring(path.lastIndexOf('/') + 1);
            synchronized (this) {
                JsonObject up = db.getAsJsonObject("update");
                String mode = new Q(p).s("mode");
                if (up != null && !file.isEmpty() && file.equals(s(up, "file"))) {
                    r = updateFile(up);
                    chunked = up.has("chunked"); // sent with no Content-Length
                } else r = mode == null ? null : broken.contains(mode) ? new Reply(200, XML, "<".getBytes(UTF_8)) : answer(mode, new Q(p));
            }
            if (r == null) r = new Reply(404, "text/plain", "not found".getBytes(UTF_8));
        } catch (Exception e) {
            r = new Reply(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : chunked ? 0 : r.body().length);
        try (OutputStream o = ex.getResponseBody()) { o.write(r.body()); }
    }

    static Map<String, List<String>> params(HttpExchange ex) throws IOException {
        Map<String, List<String>> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (ct.startsWith("multipart/")) multipart(new String(body, ISO_8859_1), ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        else if (ct.isEmpty() || ct.contains("urlencoded")) form(new String(body, UTF_8), p);
        return p;
    }

    static void form(String s, Map<String, List<String>> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            put(p, dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    static void multipart(String body, String boundary, Map<String, List<String>> p) {
        Pattern name = Pattern.compile("(?<!file)name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher n = name.matcher(part.substring(0, h)), f = file.matcher(part.substring(0, h));
            if (!n.find()) continue;
            String v = f.find() ? f.group(1) : part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            put(p, utf8(n.group(1)), utf8(v));
        }
    }

    static String utf8(String latin1) { return new String(latin1.getBytes(ISO_8859_1), UTF_8); }

    static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    static void put(Map<String, List<String>> p, String k, String v) { p.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

    /** Request parameters. */
    record Q(Map<String, List<String>> p) {
        /** First value of the first of these names that is given (trimmed; "", "null" count as not given). */
        String s(String... names) {
            for (String n : names) {
                List<String> v = p.get(n);
                if (v != null && !v.isEmpty() && !v.get(0).isBlank() && !v.get(0).trim().equals("null")) return v.get(0).trim();
            }
            return null;
        }
        String t(String n) { return Objects.toString(s(n), ""); }
        boolean has(String n) { return s(n) != null; }
        List<String> all(String n) { return p.getOrDefault(n, List.of()); }
        double d(double def, String... n) { return num(s(n), def); }
        int i(String... n) { return (int) d(-1, n); }
    }

    static double num(String v, double def) {
        try { return v == null ? def : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    // ---- the modes ----

    private Reply answer(String mode, Q q) throws IOException {
        int uid = q.i("userId", "user_id");
        switch (mode) {
            case "mobil_login": {
                if (q.d(Integer.MAX_VALUE, "version") < n(db, "minVersion")) return st(400);
                JsonObject u = rows("users").filter(x -> s(x, "login").equals(q.s("login")) && s(x, "password").equals(q.s("password")))
                        .findFirst().orElse(null);
                return u == null ? st(500) : st(200, "name", s(u, "name"), "employesId", n(u, "id"), "userRole", n(u, "userRole"));
            }
            case "m_get_ustama_foiz": {
                JsonObject pc = db.getAsJsonObject("percents");
                return xml(el("mFoiz", "naqd", n(pc, "naqd"), "plastik", n(pc, "plastik"), "per", n(pc, "per")));
            }
            case "m_get_server_datetime": return new Reply(200, "text/plain; charset=UTF-8", stamp().getBytes(UTF_8));
            case "m_rekvizit_ruyhati_full": return xml(join(rows("rekvizit"), r -> rekvizitXml(r, null)));
            case "m_rekvizit_event": return xml(events("rekvizit", q.s("sana"), this::rekvizitXml));
            case "m_goods_group_event": return xml(events("goodsGroups", q.s("sana"),
                    (g, m) -> el("goods_group", "mode", m, "goods_group_id", n(g, "id"), "name", s(g, "name"))));
            case "m_tara_event": return xml(events("tara", q.s("date"), (g, m) -> el("taraEvent", "mode", m, "id", n(g, "id"), "name", s(g, "name"))));
            case "m_tara_type_list": return xml(join(rows("tara"), g -> el("tara", "id", n(g, "id"), "name", s(g, "name"))));
            case "m_goods_event_xml": {
                LocalDateTime since = parse(q.s("sana"));
                if (since == null || since.isBefore(goodsReload)) return st(201);
                return xml(el("mStatus", "status", 100) + events("goods", q.s("sana"), (g, m) -> el("goods", "mode", m, "id", n(g, "id"),
                        "name", s(g, "name"), "image_name", s(g, "image"), "articul", s(g, "articul"), "good_group_id", n(g, "groupId"),
                        "summa", d(g, "price"), "qoldiq", d(g, "qoldiq"))));
            }
            case "m_goods_group_list_json": {
                JsonArray a = new JsonArray();
                rows("goodsGroups").forEach(gr -> a.add(jo("goodsGroupId", n(gr, "id"), "groupName", s(gr, "name"), "goodsList",
                        arr(goodsOf(gr).map(g -> jo("goodsId", n(g, "id"), "agentGoodsId", agentId(g), "name", s(g, "name"),
                                "image_name", s(g, "image"), "articul", s(g, "articul"), "summa", d(g, "price"),
                                "wareHouseGoods", jo("kelganNarxi", d(g, "kelganNarxi")), "unitTypeId", n(g, "unitTypeId"),
                                "qoldiq", d(g, "qoldiq")))))));
                return json(a);
            }
            case "m_goods_group_list":
                return xml(join(rows("goodsGroups"), gr -> el("gGroup", "gGroupId", n(gr, "id"), "gGroupName", s(gr, "name"))
                        + join(goodsOf(gr), g -> el("goods", "gGroupId", n(gr, "id"), "goodsId", n(g, "id"), "agentGoodsId", agentId(g),
                        "goodsName", s(g, "name"), "image_name", s(g, "image"), "articul", s(g, "articul"), "unitTypeId", n(g, "unitTypeId"),
                        "goodsSumma", d(g, "price"), "goodsQoldiq", d(g, "qoldiq")))));
            case "m_goods_group": return xml(join(rows("goodsGroups"), g -> el("product_group", "id", n(g, "id"), "name", s(g, "name"))));
            case "m_goodslistCount": return xml(el("gCount", "count", (rows("goods").count() + PAGE - 1) / PAGE));
            case "goodsLimit": {
                int size = (int) q.d(PAGE, "intervallimit"), page = Math.max(1, q.i("beginlimit"));
                return xml("<result>" + join(rows("goods").skip((long) (page - 1) * size).limit(size), g -> el("product", "id", n(g, "id"),
                        "name", s(g, "name"), "group_id", n(g, "groupId"), "image_name", s(g, "image"), "vendor_code", s(g, "articul"),
                        "price", d(g, "price"), "remainder", d(g, "qoldiq"), "unitTypeId", n(g, "unitTypeId"))) + "</result>");
            }
            case "m_goods_qoldiq": {
                // asked by the agent's id of the good
                JsonObject g = rows("goods").filter(o -> agentId(o) == q.i("goodsId")).findFirst().orElse(null);
                return g == null ? st(404) : xml(el("gQoldiq", "goodsId", n(g, "id"), "qoldiq", d(g, "qoldiq")));
            }
            case "rekvizit_izox_add": {
                JsonObject r = live("rekvizit", q.i("rekvizitId"));
                if (r == null || !q.has("izox")) return st(404);
                add("comments", "rekvizitId", n(r, "id"), "userId", uid, "izox", q.s("izox"), "sana", q.has("sana") ? q.s("sana") : stamp());
                return st(200);
            }
            case "rekvizit_add_new": {
                if (!q.has("org_name")) return st(400);
                JsonObject r = add("rekvizit", "name", q.s("org_name"), "status", 1, "address", q.t("address"), "lat", 0, "lon", 0,
                        "phone_main", q.t("telefon_main"), "phone_mobile", q.t("telefon_mob"), "phone_home", q.t("telefon_home"),
                        "direktor", q.t("direktor"), "inn", (int) q.d(0, "inn"), "bankId", (int) q.d(0, "bankId"), "okonh", q.t("okonh"),
                        "hr", q.t("hr"), "isGazna", q.d(0, "isGazna") != 0, "klientAndPostavchikId", (int) q.d(0, "klient_and_postavchik_id"),
                        "debt", 0, "created", stamp(), "changed", stamp());
                return st(200, "rekvizitId", n(r, "id"));
            }
            case "m_addKordinata_forRekvizit": {
                JsonObject r = live("rekvizit", q.i("rekvizitId"));
                if (r == null || !q.has("latit") || !q.has("longit")) return st(404);
                r.addProperty("lat", q.d(0, "latit"));
                r.addProperty("lon", q.d(0, "longit"));
                r.addProperty("changed", stamp());
                return st(200);
            }
            case "m_rekvizit_debt_by_rekvizit_id": {
                JsonObject r = live("rekvizit", q.i("rekvizitId"));
                return r == null ? st(404) : xml(el("mRekvizit", "rekvizitId", n(r, "id"), "debt", debt(r)));
            }
            case "m_rekvizit_list": return json(arr(rows("rekvizit").map(this::clientJson)));
            case "m_rekvizit_marshrut": return xml(join(route(uid), r -> el("rekvizit", "id", n(r, "id"), "name", s(r, "name"),
                    "manzil", s(r, "address"), "sana", LocalDate.now().toString(), "latit", d(r, "lat"), "long", d(r, "lon"))));
            case "m_rekvizit_ruyhati": return xml(join(route(uid), r -> el("rekvizit", "id", n(r, "id"), "name", s(r, "name"), "address", s(r, "address"))));
            case "make_zakaz": return makeOrder(q, uid);
            case "m_sell_goods": return sellGoods(q, uid);
            case "m_buyurtma_list":
                return xml(join(waybills(w -> n(w, "userId") == uid && today(s(w, "date")) && lines(w).findAny().isPresent())
                        .map(w -> n(w, "rekvizitId")).distinct().map(id -> row("rekvizit", id)).filter(Objects::nonNull),
                        r -> el("gForSold", "rRekvizitId", n(r, "id"), "rName", s(r, "name"))));
            case "m_total_sum_sale_today":
                return xml(el("result", "total_sum", sum(allLines().filter(l -> n(wb(l), "userId") == uid && today(date(l))))));
            case "m_buyurma_list_by_rekvizit_id": {
                if (q.has("waybillId")) return xml(join(lines(row("waybills", q.i("waybillId"))), this::lineXml));
                int rid = q.i("rekvizitId");
                return xml(join(waybills(w -> n(w, "rekvizitId") == rid && (uid < 0 || n(w, "userId") == uid)), w -> el("gForSold",
                        "waybillId", n(w, "id"), "rekvizitId", rid, "summa", sum(lines(w)), "date", s(w, "date"))));
            }
            case "buyurtmalar_ruyhati_rekvizid": return xml(join(lines(row("waybills", q.i("waybillId"))), this::lineXml));
            case "delete_forSoldGoods_byWaybill": {
                JsonObject w = live("waybills", q.i("waybillId"));
                if (w == null) return new Reply(404, XML, xml(el("mStatus", "status", 404)).body());
                lines(w).toList().forEach(this::unsell);
                w.addProperty("deleted", true);
                return st(200);
            }
            case "m_deleteGoodsForSoldById": {
                JsonObject l = live("sold", q.i("goodsForSoldId"));
                if (l == null) return st(404);
                unsell(l);
                return st(200);
            }
            case "m_updateGoodsForSoldById": {
                JsonObject l = live("sold", q.i("goodsForSoldId"));
                double soni = q.d(0, "soni");
                if (l == null || soni <= 0) return st(404);
                JsonObject g = row("goods", n(l, "goodsId"));
                double more = soni - d(l, "soni");
                if (more > d(g, "qoldiq")) return st(300, "qoldiq", d(g, "qoldiq"));
                stock(g, -more);
                l.addProperty("soni", soni);
                if (q.has("summa")) l.addProperty("summa", q.d(0, "summa"));
                return st(200);
            }
            case "m_sold_good_list": {
                if (q.has("waybillId")) return json(jo("map", jo("soldGoodsList", jo("myArrayList", arr(lines(row("waybills", q.i("waybillId")))
                        .map(l -> jo("soldGoodsId", n(l, "id"), "waybillId", n(l, "waybillId"), "goodsId", n(l, "goodsId"),
                                "name", s(row("goods", n(l, "goodsId")), "name"), "savdoSumma", d(l, "summa"), "soni", d(l, "soni"),
                                "tulovTuri", n(l, "tulovTuri"))))))));
                Predicate<String> in = period(q);
                return json(jo("map", jo("kassaList", jo("myArrayList", arr(waybills(w -> n(w, "userId") == uid && in.test(s(w, "date"))
                        && lines(w).findAny().isPresent()).map(w -> jo("waybillId", n(w, "id"), "user", userJson(uid), "summa", sum(lines(w)),
                        "olinganSana", s(w, "date"), "rekvizitId", n(w, "rekvizitId"), "clientNomi", s(row("rekvizit", n(w, "rekvizitId")), "name"))))))));
            }
            case "m_oldim_show": {
                Predicate<String> in = period(q);
                List<JsonObject> ls = allLines().filter(l -> n(wb(l), "userId") == uid && in.test(date(l))).toList();
                return json(jo("map", jo("naqdSumma", sum(ls.stream().filter(l -> n(l, "tulovTuri") == 0)),
                        "plastikSumma", sum(ls.stream().filter(l -> n(l, "tulovTuri") == 1)), "jammiSumma", sum(ls.stream()))));
            }
            case "m_plan": {
                LocalDate now = LocalDate.now();
                int month = (int) q.d(now.getMonthValue(), "month"), year = (int) q.d(now.getYear(), "year");
                return json(arr(rows("plans").filter(p -> n(p, "userId") == uid && (!p.has("month") || n(p, "month") == month)).map(p -> {
                    double sold = allLines().filter(l -> n(l, "goodsId") == n(p, "goodsId") && n(wb(l), "userId") == uid).filter(l -> {
                        LocalDateTime t = parse(date(l));
                        return t != null && t.getYear() == year && t.getMonthValue() == month;
                    }).mapToDouble(l -> d(l, "soni")).sum();
                    return jo("goodsId", n(p, "goodsId"), "goodsName", s(row("goods", n(p, "goodsId")), "name"), "count", d(p, "count"),
                            "numberOfSold", sold);
                })));
            }
            case "m_akt_olingan_summa": {
                Predicate<String> in = period(q);
                int rid = q.i("rekvizitId");
                return json(arr(allLines().filter(l -> n(wb(l), "rekvizitId") == rid && in.test(date(l))).map(this::lineJson)));
            }
            case "m_akt": {
                Predicate<String> in = period(q);
                int rid = q.i("rekvizitId");
                return json(arr(rows("payments").filter(p -> n(p, "rekvizitId") == rid && in.test(s(p, "date"))).map(p -> jo("oldimId", n(p, "id"),
                        "rekvizitId", rid, "userId", n(p, "userId"), "olinganSana", s(p, "date"), "pulTuri", s(p, "pulTuri"),
                        "muddati", s(p, "muddati"), "summa", d(p, "summa"), "clientNomi", s(row("rekvizit", rid), "name"),
                        "user", userJson(n(p, "userId"))))));
            }
            case "m_waybill": case "m_report_waybill": {
                Predicate<String> in = period(q);
                int rid = q.i("rekvizitId");
                return json(arr(waybills(w -> n(w, "rekvizitId") == rid && in.test(s(w, "date"))).map(this::waybillJson)));
            }
            case "m_waybill_show": {
                JsonObject w = row("waybills", q.i("waybillId"));
                boolean ok = w != null && (!q.has("rekvizitId") || n(w, "rekvizitId") == q.i("rekvizitId"));
                return json(arr(lines(ok ? w : null).map(this::lineJson)));
            }
            case "m_organization_info": return json(db.get("organization"));
            case "get_image": {
                JsonObject im = rows("images").filter(i -> s(i, "name").equals(q.s("imageName"))).findFirst().orElse(null);
                return im == null ? null : new Reply(200, "image/png", png(s(im, "color")));
            }
            default: return null;
        }
    }

    /** make_zakaz: one order line, added to the waybill given or else to the user's latest waybill of today for that client. */
    private Reply makeOrder(Q q, int uid) {
        JsonObject r = live("rekvizit", q.i("rekvizitId")), g = live("goods", q.i("goodsId"));
        double count = q.d(0, "count");
        if (r == null || g == null || live("users", uid) == null || count <= 0) return st(404);
        if (d(g, "qoldiq") < count) return st(400, "qoldiq", d(g, "qoldiq"));
        JsonObject w = q.has("waybillId") ? live("waybills", q.i("waybillId")) : waybills(x -> n(x, "rekvizitId") == n(r, "id")
                && n(x, "userId") == uid && today(s(x, "date"))).reduce((a, b) -> b).orElseGet(() -> newWaybill(r, uid));
        if (w == null) return st(404);
        JsonObject l = sell(w, g, count, q.d(d(g, "price"), "summa"), (int) q.d(0, "tulovTuri"));
        return st(200, "goodsForSoldId", n(l, "id"), "waybillId", n(w, "id"));
    }

    /** m_sell_goods (the sell screen): lines goodsId/count/summa/tulovTuri, repeated, into a new waybill or the one given. */
    private Reply sellGoods(Q q, int uid) {
        JsonObject r = live("rekvizit", q.i("rekvizitId"));
        List<String> gs = q.all("goodsId"), cs = q.all("count"), ss = q.all("summa"), ts = q.all("tulovTuri");
        if (r == null || live("users", uid) == null || gs.isEmpty() || cs.size() != gs.size()) return st(404);
        Map<Integer, Double> need = new LinkedHashMap<>();
        for (int i = 0; i < gs.size(); i++) {
            JsonObject g = live("goods", (int) num(gs.get(i), -1));
            if (g == null || num(cs.get(i), 0) <= 0) return st(404, "goodsId", gs.get(i));
            need.merge(n(g, "id"), num(cs.get(i), 0), Double::sum);
        }
        for (Map.Entry<Integer, Double> e : need.entrySet())
            if (d(row("goods", e.getKey()), "qoldiq") < e.getValue()) return st(400, "goodsId", e.getKey(), "qoldiq", d(row("goods", e.getKey()), "qoldiq"));
        JsonObject w = q.has("waybillId") ? live("waybills", q.i("waybillId")) : newWaybill(r, uid);
        if (w == null) return st(404);
        for (int i = 0; i < gs.size(); i++) {
            JsonObject g = row("goods", (int) num(gs.get(i), -1));
            sell(w, g, num(cs.get(i), 0), i < ss.size() ? num(ss.get(i), d(g, "price")) : d(g, "price"), i < ts.size() ? (int) num(ts.get(i), 0) : 0);
        }
        return st(200, "waybillId", n(w, "id"), "summa", sum(lines(w)));
    }

    private JsonObject newWaybill(JsonObject r, int uid) { return add("waybills", "rekvizitId", n(r, "id"), "userId", uid, "date", stamp()); }

    private JsonObject sell(JsonObject w, JsonObject g, double count, double price, int pay) {
        stock(g, -count);
        return add("sold", "waybillId", n(w, "id"), "goodsId", n(g, "id"), "soni", count, "summa", price, "tulovTuri", pay, "date", stamp());
    }

    private void unsell(JsonObject l) {
        stock(row("goods", n(l, "goodsId")), d(l, "soni"));
        l.addProperty("deleted", true);
    }

    private void stock(JsonObject g, double delta) {
        g.addProperty("qoldiq", d(g, "qoldiq") + delta);
        g.addProperty("changed", stamp());
    }

    // ---- building answers ----

    private String rekvizitXml(JsonObject r, String mode) {
        Object[] kv = {"id", n(r, "id"), "name", s(r, "name"), "status", n(r, "status"), "address", s(r, "address"), "lat", d(r, "lat"),
                "lon", d(r, "lon"), "phone_main", s(r, "phone_main"), "phone_mobile", s(r, "phone_mobile")};
        return mode == null ? el("rekvizit", kv) : el("rekvizit", Stream.concat(Stream.of("mode", mode), Stream.of(kv)).toArray());
    }

    private String lineXml(JsonObject l) {
        return el("gForSold", "goodsForSoldId", n(l, "id"), "waybillId", n(l, "waybillId"), "good_id", n(l, "goodsId"),
                "goodsName", s(row("goods", n(l, "goodsId")), "name"), "soni", d(l, "soni"), "summa", d(l, "summa"),
                "payType", n(l, "tulovTuri"), "date", date(l));
    }

    /** A sold line as the Waybill / AktOlingan models read it; summa and savdoSumma are the unit price, jamiSumma the line total. */
    private JsonObject lineJson(JsonObject l) {
        JsonObject w = wb(l), g = row("goods", n(l, "goodsId"));
        int uid = n(w, "userId");
        return jo("soldGoodsId", n(l, "id"), "waybillId", n(w, "id"), "hodimId", uid, "hodim", jo("hodimId", uid,
                "hodimName", s(row("users", uid), "name"), "rekvizitId", n(w, "rekvizitId")), "goodsId", n(g, "id"),
                "goods", jo("goodsId", n(g, "id"), "goodsGroupId", n(g, "groupId"), "articul", s(g, "articul"), "name", s(g, "name"),
                        "unitType", s(g, "unitType"), "unitTypeId", n(g, "unitTypeId"), "summa", d(g, "price"), "qoldiq", d(g, "qoldiq")),
                "soni", d(l, "soni"), "stringNarxi", plain(d(l, "summa")), "summa", d(l, "summa"), "soldDate", date(l),
                "rekvizitId", n(w, "rekvizitId"), "jamiSumma", total(l), "tulovTuri", n(l, "tulovTuri"), "savdoSumma", d(l, "summa"));
    }

    private JsonObject waybillJson(JsonObject w) {
        JsonObject r = row("rekvizit", n(w, "rekvizitId"));
        return jo("waybillId", n(w, "id"), "waybillDate", s(w, "date"), "summa", sum(lines(w)), "muddat", "",
                "pulTuri", lines(w).map(l -> PAY[Math.floorMod(n(l, "tulovTuri"), 3)]).distinct().collect(Collectors.joining(", ")),
                "rekvizitId", n(w, "rekvizitId"), "userId", n(w, "userId"), "agentId", n(w, "userId"), "user", userJson(n(w, "userId")),
                "rekvizit", r == null ? new JsonObject() : clientJson(r), "soldGoodsList", arr(lines(w).map(this::lineJson)));
    }

    /** A client as the Naqladnoy / Rekvizit models read it, with its sales, payments and balance. */
    private JsonObject clientJson(JsonObject r) {
        double debt = debt(r);
        return jo("rekvizitId", n(r, "id"), "klientAndPostavchikId", n(r, "klientAndPostavchikId"), "orgName", s(r, "name"),
                "address", s(r, "address"), "telefonMain", s(r, "phone_main"), "telefonMob", s(r, "phone_mobile"),
                "telefonHome", s(r, "phone_home"), "bankId", n(r, "bankId"), "inn", n(r, "inn"), "okonh", s(r, "okonh"),
                "isGazna", r.has("isGazna") && r.get("isGazna").getAsBoolean(), "direktor", s(r, "direktor"),
                "jamiSumma", sum(clientLines(r)), "olganSumma", paid(r), "berganSumma", 0,
                "olishimKerakBulganSumma", Math.max(debt, 0), "barishimKerakBulganSumma", Math.max(-debt, 0), "mfo", n(r, "mfo"),
                "latitud", plain(d(r, "lat")), "longitud", plain(d(r, "lon")), "tumanId", n(r, "tumanId"),
                "rekvizitStatus", n(r, "status"), "totalBalance", debt);
    }

    private JsonObject userJson(int id) {
        JsonObject u = row("users", id);
        return u == null ? new JsonObject() : jo("userId", id, "name", s(u, "name"), "employesId", id, "telefon", s(u, "telefon"));
    }

    /** Rows changed since the date: insert (created since), update, or delete. */
    private String events(String table, String sinceText, BiFunction<JsonObject, String, String> fmt) {
        LocalDateTime since = Objects.requireNonNullElse(parse(sinceText), LocalDateTime.MIN);
        return join(all(table).filter(r -> {
            LocalDateTime ch = parse(s(r, "changed"));
            return ch != null && !ch.isBefore(since);
        }), r -> {
            LocalDateTime cr = parse(s(r, "created"));
            return fmt.apply(r, r.has("deleted") && r.get("deleted").getAsBoolean() ? "delete"
                    : cr != null && !cr.isBefore(since) ? "insert" : "update");
        });
    }

    /** The clients on the user's route today (routes: userId, days 1 = Monday .. 7, rekvizitIds). */
    private Stream<JsonObject> route(int uid) {
        int day = LocalDate.now().getDayOfWeek().getValue();
        return rows("routes").filter(x -> n(x, "userId") == uid && x.getAsJsonArray("days").contains(new JsonPrimitive(day)))
                .flatMap(x -> x.getAsJsonArray("rekvizitIds").asList().stream()).map(JsonElement::getAsInt).distinct()
                .map(id -> live("rekvizit", id)).filter(Objects::nonNull);
    }

    private Stream<JsonObject> goodsOf(JsonObject group) { return rows("goods").filter(g -> n(g, "groupId") == n(group, "id")); }

    private Stream<JsonObject> waybills(Predicate<JsonObject> p) { return rows("waybills").filter(p); }

    private Stream<JsonObject> lines(JsonObject w) { return w == null ? Stream.empty() : rows("sold").filter(l -> n(l, "waybillId") == n(w, "id")); }

    /** Sold lines of waybills still there. */
    private Stream<JsonObject> allLines() { return rows("sold").filter(l -> live("waybills", n(l, "waybillId")) != null); }

    private Stream<JsonObject> clientLines(JsonObject r) { return allLines().filter(l -> n(wb(l), "rekvizitId") == n(r, "id")); }

    private JsonObject wb(JsonObject line) { return row("waybills", n(line, "waybillId")); }

    private String date(JsonObject line) { return line.has("date") ? s(line, "date") : s(wb(line), "date"); }

    static double total(JsonObject l) { return d(l, "soni") * d(l, "summa"); }

    static double sum(Stream<JsonObject> lines) { return lines.mapToDouble(StandInServer::total).sum(); }

    private double paid(JsonObject r) { return rows("payments").filter(p -> n(p, "rekvizitId") == n(r, "id")).mapToDouble(p -> d(p, "summa")).sum(); }

    /** Opening debt of the data file + sales to the client - payments from it. */
    private double debt(JsonObject r) { return d(r, "debt") + sum(clientLines(r)) - paid(r); }

    // ---- tables ----

    private Stream<JsonObject> all(String table) { return table(table).asList().stream().map(JsonElement::getAsJsonObject); }

    private Stream<JsonObject> rows(String table) { return all(table).filter(o -> !o.has("deleted") || !o.get("deleted").getAsBoolean()); }

    private JsonObject live(String table, int id) { return rows(table).filter(o -> n(o, "id") == id).findFirst().orElse(null); }

    private JsonObject add(String table, Object... kv) {
        JsonObject o = jo(Stream.concat(Stream.of("id", all(table).mapToInt(x -> n(x, "id")).max().orElse(0) + 1), Stream.of(kv)).toArray());
        table(table).add(o);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int n(JsonObject o, String k) { return (int) d(o, k); }
    /** A good's id for the agent: its own agentGoodsId, or else its id. */
    static int agentId(JsonObject g) { return g.has("agentGoodsId") ? n(g, "agentGoodsId") : n(g, "id"); }

    // ---- formats ----

    static LocalDateTime now() { return LocalDateTime.now().withNano(0); }

    static String stamp() { return DT.format(now()); }

    static LocalDateTime parse(String s) {
        try { return s == null || s.isBlank() ? null : LocalDateTime.parse(s.trim(), IN); } catch (RuntimeException e) { return null; }
    }

    static boolean today(String date) {
        LocalDateTime t = parse(date);
        return t != null && t.toLocalDate().equals(LocalDate.now());
    }

    /** Dates between beginDate and endDate (both days included; either may be left out). */
    static Predicate<String> period(Q q) {
        LocalDateTime b = parse(q.s("beginDate")), e = parse(q.s("endDate"));
        return s -> {
            LocalDateTime t = parse(s);
            return t != null && (b == null || !t.toLocalDate().isBefore(b.toLocalDate())) && (e == null || !t.toLocalDate().isAfter(e.toLocalDate()));
        };
    }

    /** 12000.0 -> "12000", 1.5 -> "1.5". */
    static String plain(double v) { return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString(); }

    static String el(String tag, Object... kv) {
        StringBuilder b = new StringBuilder("<").append(tag).append('>');
        for (int i = 0; i < kv.length; i += 2) {
            String v = kv[i + 1] instanceof Double x ? plain(x) : String.valueOf(kv[i + 1]);
            b.append('<').append(kv[i]).append('>').append(v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</").append(kv[i]).append('>');
        }
        return b.append("</").append(tag).append('>').toString();
    }

    static <T> String join(Stream<T> items, Function<T, String> f) { return items.map(f).collect(Collectors.joining()); }

    static JsonObject jo(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v instanceof Double x && x == Math.rint(x) && Math.abs(x) < 1e15) o.addProperty(k, x.longValue());
            else if (v instanceof Number x) o.addProperty(k, x);
            else o.addProperty(k, v == null ? null : String.valueOf(v));
        }
        return o;
    }

    static JsonArray arr(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    static Reply xml(String body) {
        return new Reply(200, XML, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + body + "</response>").getBytes(UTF_8));
    }

    static Reply json(JsonElement e) { return new Reply(200, JSON, e.toString().getBytes(UTF_8)); }

    /** {@code <mStatus><status>N</status>...</mStatus>}. */
    static Reply st(int status, Object... kv) {
        return xml(el("mStatus", Stream.concat(Stream.of("status", status), Stream.of(kv)).toArray()));
    }

    /** A small solid-colour PNG. */
    static byte[] png(String color) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    /** The update file the data file names, "size" bytes of filler text. */
    static Reply updateFile(JsonObject up) {
        byte[] text = ("stand-in update file " + s(up, "file") + "\n").getBytes(UTF_8), b = new byte[Math.max(1, n(up, "size"))];
        for (int i = 0; i < b.length; i++) b[i] = text[i % text.length];
        return new Reply(200, "application/vnd.android.package-archive", b);
    }
}
