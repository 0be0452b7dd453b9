// Stands in for the app's shop server (the *.example hosts): an in-memory shop on the JDK's HttpServer/HttpsServer, seeded from seed.json.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer implements HttpHandler {
    private static final String HTML = "text/html;charset=UTF-8";
    private static ShopServer instance;
    private static String clientIp, version;
    private static final Set<String> plainActions = Collections.synchronizedSet(new LinkedHashSet<>());

    private JSONObject seed;
    private final Map<String, JSONObject> stores = new LinkedHashMap<>(), goods = new LinkedHashMap<>(),
            specs = new HashMap<>(), consumers = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>();
    private final Set<String> favourites = new LinkedHashSet<>(); // "consumerId/type/targetId", type 0 goods, 1 store
    private final Map<String, long[]> sms = new HashMap<>();       // phone -> {code, sent at}
    private final List<JSONObject> expressOrders = new ArrayList<>();
    private int seq;

    /** Starts http on 127.0.0.1:80 and https on :443 (keystore in shop.keystore) once per JVM. */
    public static synchronized ShopServer start() {
        if (instance != null) return instance;
        ShopServer s = new ShopServer();
        s.load();
        try {
            listen(HttpServer.create(new InetSocketAddress(System.getProperty("shop.host", "127.0.0.1"), 80), 50), s);
            String ks = System.getProperty("shop.keystore");
            if (ks != null && new File(ks).isFile()) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("shop.host", "127.0.0.1"), 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl(ks)));
                listen(https, s);
            } else {
                System.out.println("shop server: no keystore in shop.keystore, https is off");
            }
        } catch (Exception e) {
            throw new IllegalStateException("shop server did not start", e);
        }
        return instance = s;
    }

    /** Reloads the seed, clears all state and the test overrides. */
    public static synchronized void reset() {
        clientIp = null;
        version = null;
        plainActions.clear();
        if (instance != null) synchronized (instance) { instance.load(); }
    }

    /** The address the client IP page reports; null = the caller's own address. */
    public static void setClientIp(String ip) { clientIp = ip; }

    /** The actions asked for over plain http (not https) since the last reset. */
    public static Set<String> plainActions() { return plainActions; }

    /** Publishes another app version than the seed's; null = the seed's. */
    public static void setVersion(String v) { version = v; }

    /** The last SMS code sent to a phone, or null (the same code is printed as "SMS to <phone>: <code>"). */
    public static String smsCode(String phone) {
        if (instance == null) return null;
        synchronized (instance) {
            long[] e = instance.sms.get(phone);
            return e == null ? null : String.format(Locale.ROOT, "%06d", e[0]);
        }
    }

    /** Moves an order (row id or order number) on, as the store would: 3 confirmed, 4 delivering, 1 completed, 2 payment failed. */
    public static void setOrderType(String id, int type) throws JSONException {
        synchronized (instance) {
            Map<String, String> p = new HashMap<>();
            p.put("id", id);
            instance.order(p).put("type", type);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("shop server on 127.0.0.1:80 (https :443 if shop.keystore is set)");
    }

    private static void listen(HttpServer server, ShopServer handler) {
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // TLS on the providers of the moment: Robolectric installs Conscrypt (maybe after the start), and the JDK's own TLS
    // then dies on Conscrypt's EC parameters; so each connection gets a context made on Conscrypt when it is there.
    private static SSLContext ssl(String path) throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(path)) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        Map<Boolean, SSLContext> made = new HashMap<>();
        SSLContextSpi spi = new SSLContextSpi() {
            private synchronized SSLContext now() {
                Provider conscrypt = Security.getProvider("Conscrypt");
                return made.computeIfAbsent(conscrypt != null, k -> {
                    try {
                        SSLContext c = k ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
                        c.init(kmf.getKeyManagers(), null, null);
                        return c;
                    } catch (GeneralSecurityException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
            // Calling init on this context does nothing, unlike a plain SSLContext, where init
            // installs the key and trust managers it is given. The contexts it hands work to
            // always use the key managers from the keystore at path, with the default trust
            // managers and randomness.
            @Override protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom r) { }
            @Override protected SSLSocketFactory engineGetSocketFactory() { return now().getSocketFactory(); }
            @Override protected SSLServerSocketFactory engineGetServerSocketFactory() { return now().getServerSocketFactory(); }
            @Override protected SSLEngine engineCreateSSLEngine() { return now().createSSLEngine(); }
            @Override protected SSLEngine engineCreateSSLEngine(String host, int port) { return now().createSSLEngine(host, port); }
            @Override protected SSLSessionContext engineGetServerSessionContext() { return now().getServerSessionContext(); }
            @Override protected SSLSessionContext engineGetClientSessionContext() { return now().getClientSessionContext(); }
        };
        // getProvider() on this context always reports SunJSSE, even when connections run on a
        // context made on Conscrypt. A context from SSLContext.getInstance instead reports the
        // provider that actually implements it.
        return new SSLContext(spi, Security.getProvider("SunJSSE"), "TLS") { };
    }

    private void load() {
        String path = System.getProperty("shop.data", "stubs/server/seed.json");
        try {
            seed = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            stores.clear(); goods.clear(); specs.clear(); consumers.clear(); addresses.clear(); orders.clear();
            favourites.clear(); sms.clear(); expressOrders.clear();
            seq = 1000;
            for (JSONObject s : list(seed, "stores")) stores.put(s.getString("id"), s);
            for (JSONObject g : list(seed, "goods")) {
                goods.put(g.getString("id"), g);
                for (JSONObject sp : list(g, "specs")) specs.put(sp.getString("id"), sp.put("goodsId", g.getString("id")));
            }
            for (JSONObject c : list(seed, "consumers")) addConsumer(c.getString("id"), c.getString("phone"), c.getString("password"), c);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("seed " + path, e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String type = HTML;
        byte[] out;
        int code = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1).trim();
            Map<String, String> p = params(ex);
            if (name.endsWith(".apk")) {
                out = new byte[Integer.parseInt(version().getString("size")) * 1024];
                type = "application/vnd.android.package-archive";
            } else if (name.matches("(?i).*\\.(png|jpe?g|gif)")) {
                out = png(path.hashCode() & 0xffffff);
                type = "image/png";
            } else {
                String r;
                if (!(ex instanceof HttpsExchange)) plainActions.add(name);
                synchronized (this) { r = action(name.endsWith(".action") ? name.substring(0, name.length() - 7) : name, p, ex); }
                if (r == null) { code = 404; r = "no such action: " + name; }
                out = r.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // Query string and form body alike, UTF-8; a raw (unencoded) UTF-8 query arrives as ISO-8859-1 chars.
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String[] parts = {q == null ? "" : new String(q.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)};
        for (String part : parts) {
            for (String kv : part.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), v.equals("null") ? "" : v);
            }
        }
        return p;
    }

    private String action(String a, Map<String, String> p, HttpExchange ex) throws Exception {
        switch (a) {
            case "clientIp":
                String ip = clientIp != null ? clientIp : ex.getRemoteAddress().getAddress().getHostAddress();
                return "var returnCitySN = {\"cip\": " + JSONObject.quote(ip) + "};\n";
            case "getVersion": return version().toString();
            case "getSubstation": return getSubstation(p);
            case "getSubstationList": return o("list", seed.getJSONArray("substationGroups")).toString();
            case "geoZoneList": return geoZoneList(p);
            case "getGeoZone": return getGeoZone(p);
            case "advertiseList": return advertiseList(p);
            case "getStoreCategory": return getStoreCategory(p);
            case "getRecommendStoreList":
            case "getStoreList": return storeList(p, a.equals("getRecommendStoreList"));
            case "goodsCategoryList": return goodsCategoryList(p);
            case "goodsList":
            case "searchGoodsList": return goodsList(p);
            case "getGoodsInfo": return getGoodsInfo(p);
            case "getHotSearchList": return getHotSearchList();
            case "getData": return getData(p);
            case "addOrder": return addOrder(p);
            case "getOrderList": return getOrderList(p);
            case "getOrderDetail": return getOrderDetail(p);
            case "cancelOrder": return cancelOrder(p);
            case "deleteOrder": return deleteOrder(p);
            case "payOrder": return payOrder(p);
            case "authCode": return authCode(p);
            case "register":
            case "forgetPassword": return setPassword(p, a.equals("register"));
            case "ConsumerLogin": return login(p);
            case "getConsumerPassword": return changePassword(p);
            case "getConsumerInfo":
                JSONObject c = consumer(p, "consumerId", "userId", "id");
                return o("wallet", yuan(c == null ? 0 : c.getLong("wallet"))).toString();
            case "myCoupon":
                c = consumer(p, "consumerId", "userId", "id");
                return o("couponList", c == null ? new JSONArray() : c.getJSONArray("coupons")).toString();
            case "getConsumerAddrList": return getConsumerAddrList(p);
            case "saveConsumerAddr": return saveConsumerAddr(p);
            case "delConsumerAddr": return delConsumerAddr(p);
            case "collectGoods": return collect(p);
            case "getMyCollectGoods": return getMyCollectGoods(p);
            case "delMyCollect": return delMyCollect(p);
            case "express-com-list": return expressCompanies();
            case "express-pro-list": return expressPrices(p);
            case "express-order": return expressOrder(p);
            default:
                JSONObject page = seed.getJSONObject("pages").optJSONObject(a);
                if (page == null) return null;
                String t = page.getString("title");
                return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + t + "</title></head><body><h1>" + t
                        + "</h1><p>" + page.getString("text") + "</p><p><a href=\"http://m.shop.example/app/index.jsp\">返回</a></p></body></html>";
        }
    }

    // ---- cities, zones, banner

    private JSONObject version() throws JSONException {
        JSONObject v = new JSONObject(seed.getJSONObject("version").toString());
        return version == null ? v : v.put("version", version);
    }

    private String getSubstation(Map<String, String> p) throws JSONException {
        String id = seed.getJSONObject("ipCity").optString(p(p, "ip"), "");
        for (JSONObject g : list(seed, "substationGroups"))
            for (JSONObject s : list(g, "substationList"))
                if (s.getString("id").equals(id)) return o("id", id, "name", s.getString("name")).toString();
        return o("id", "", "name", "").toString();
    }

    private String geoZoneList(Map<String, String> p) throws JSONException {
        String sub = p(p, "subStationId", "substationId");
        JSONArray l = new JSONArray();
        for (JSONObject z : list(seed, "zones"))
            if (sub.isEmpty() || sub.equals(z.getString("substationId")))
                l.put(o("id", z.getString("id"), "name", z.getString("name"), "parentID", z.getString("substationId")));
        return o("geoZoneList", l).toString();
    }

    // The zone whose centre is nearest the point, within the zone's radius (metres).
    private String getGeoZone(Map<String, String> p) throws JSONException {
        String sub = p(p, "substationId", "subStationId");
        double lng = num(p(p, "longitude")), lat = num(p(p, "latitude")), best = Double.MAX_VALUE;
        JSONObject found = null;
        for (JSONObject z : list(seed, "zones")) {
            if (!sub.isEmpty() && !sub.equals(z.getString("substationId"))) continue;
            double la1 = Math.toRadians(lat), la2 = Math.toRadians(z.getDouble("lat"));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(z.getDouble("lng") - lng) / 2), 2);
            double d = 2 * 6371000 * Math.asin(Math.sqrt(h));
            if (d <= z.getDouble("radius") && d < best) { best = d; found = z; }
        }
        return o("id", found == null ? "" : found.getString("id"), "name", found == null ? "" : found.getString("name")).toString();
    }

    private String advertiseList(Map<String, String> p) throws JSONException {
        String zone = zone(p), c = p(p, "consumerId");
        JSONArray l = new JSONArray();
        for (JSONObject b : list(seed, "banners")) {
            JSONObject s = stores.get(b.getString("storeId"));
            if (!zone.isEmpty() && !zone.equals(b.getString("zoneId"))) continue;
            l.put(o("id", b.getString("id"), "adImage", b.getString("adImage"), "storeId", s.getString("id"), "isUrl", b.getString("isUrl"),
                    "storeName", s.getString("name"), "deliveryMoney", s.getString("deliveryMoney"), "sendPrice", s.getString("sendPrice"),
                    "isCollect", fav(c, 1, s.getString("id")) ? 1 : 0));
        }
        return o("advertiseList", l).toString();
    }

    // ---- stores and goods

    private String getStoreCategory(Map<String, String> p) throws JSONException {
        String zone = zone(p);
        JSONArray l = new JSONArray();
        for (JSONObject c : list(seed, "storeCategories"))
            for (JSONObject s : stores.values())
                if (s.getString("categoryId").equals(c.getString("id")) && inZone(s, zone)) { l.put(c); break; }
        return o("scList", l).toString();
    }

    // Recommended stores of the zone; or the store list by category, by keyword, or the favourites (flag=1).
    private String storeList(Map<String, String> p, boolean recommended) throws JSONException {
        String zone = zone(p), c = p(p, "consumerId"), cat = p(p, "storeCategoryId"), kw = p(p, "searchContent");
        boolean favs = p(p, "flag").equals("1");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : stores.values()) {
            String id = s.getString("id");
            if (recommended ? !s.optBoolean("recommended") || !inZone(s, zone) : favs ? !fav(c, 1, id) : !inZone(s, zone)) continue;
            if (!cat.isEmpty() && !cat.equals(s.getString("categoryId"))) continue;
            if (!kw.isEmpty() && !s.getString("name").contains(kw) && !s.getString("description").contains(kw)) continue;
            JSONObject r = o("isOpen", s.optBoolean("closed") ? 1 : 0, "isCollect", fav(c, 1, id) ? 1 : 0);
            for (String k : new String[] {"id", "name", "phone", "description", "addr", "amTime", "pmTime", "logoImg", "deliveryMoney", "sendPrice"})
                r.put(k, s.getString(k));
            rows.add(r);
        }
        return o("storeList", recommended ? new JSONArray(rows) : page(rows, p, "currPage")).toString();
    }

    private String goodsCategoryList(Map<String, String> p) throws JSONException {
        JSONArray l = new JSONArray();
        for (JSONObject c : list(seed, "goodsCategories"))
            if (c.getString("storeId").equals(p(p, "storeId"))) l.put(o("id", c.getInt("id"), "name", c.getString("name")));
        return o("gcList", l).toString();
    }

    // A store's goods (optionally one category), or a keyword search over the zone's stores.
    private String goodsList(Map<String, String> p) throws JSONException {
        String zone = zone(p), store = p(p, "storeId"), cat = p(p, "goodCategoryId", "goodsCategoryId"), kw = p(p, "searchContent");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goods.values()) {
            JSONObject s = stores.get(g.getString("storeId"));
            if (!inZone(s, zone) || !store.isEmpty() && !store.equals(s.getString("id"))) continue;
            if (!cat.isEmpty() && !cat.equals(String.valueOf(g.getInt("categoryId")))) continue;
            if (!kw.isEmpty() && !g.getString("name").contains(kw)) continue;
            rows.add(goodsRow(g));
        }
        return o("goodsList", page(rows, p, "currPage")).toString();
    }

    // One row shape for goods lists, search and favourites (each parser takes the keys it reads); prices of specs in fen.
    private JSONObject goodsRow(JSONObject g) throws JSONException {
        JSONObject s = stores.get(g.getString("storeId"));
        JSONArray gsl = new JSONArray();
        long max = 0;
        for (JSONObject sp : list(g, "specs")) {
            gsl.put(o("id", sp.getString("id"), "name", sp.getString("name"), "price", String.valueOf(sp.getInt("price")),
                    "originalPrice", String.valueOf(sp.getInt("originalPrice"))));
            max = Math.max(max, sp.getInt("price"));
        }
        return o("id", g.getString("id"), "goodsId", g.getString("id"), "name", g.getString("name"), "logoImg", g.getString("logoImg"),
                "maxBasePrice", yuan(max), "price", yuan(max), "salesVolume", String.valueOf(g.getInt("salesVolume")),
                "isOpen", s.optBoolean("closed") ? 1 : 0, "storeId", s.getString("id"), "storeName", s.getString("name"),
                "deliveryMoney", s.getString("deliveryMoney"), "sendPrice", s.getString("sendPrice"), "gsl", gsl);
    }

    private String getGoodsInfo(Map<String, String> p) throws JSONException {
        JSONObject g = goods.get(p(p, "id", "goodsId"));
        if (g == null) return "{}";
        String id = g.getString("id");
        int counts = 0;
        for (String f : favourites) if (f.endsWith("/0/" + id)) counts++;
        JSONObject r = goodsRow(g);
        return r.put("logo", g.getString("logoImg")).put("counts", counts).put("isCollect", fav(p(p, "consumerId"), 0, id) ? 1 : 0)
                .put("gsList", r.get("gsl")).toString();
    }

    private String getHotSearchList() throws JSONException {
        JSONArray g = new JSONArray(), s = new JSONArray();
        for (JSONObject h : list(seed, "hotKeywords")) (h.getInt("type") == 1 ? s : g).put(h);
        return o("hotSearchGoodsList", g, "hotSearchStoreList", s).toString();
    }

    // ---- checkout and orders

    private String getData(Map<String, String> p) throws JSONException {
        JSONObject c = consumer(p, "consumerId", "userId", "id"), co = seed.getJSONObject("checkout"), def = null;
        long wallet = c == null ? 0 : c.getLong("wallet");
        JSONArray coupons = new JSONArray();
        if (c != null) {
            for (JSONObject k : list(c, "coupons")) {
                long left = k.getLong("freeMoney") - k.getLong("useMoney");
                if (left > 0) coupons.put(o("id", k.getString("id"), "code", k.getString("code"), "balance", yuan(left)));
            }
            for (JSONObject a : addrs(c.getString("id"))) if (a.getInt("isdef") == 1) def = a;
        }
        JSONObject r = o("addrId", "", "name", "", "phone", "", "addr", "", "wallet", yuan(wallet),
                "walletCost", yuan(Math.min(wallet, fen(co.getString("walletMaxPerOrder")))), "mess", co.getString("mess"),
                "couponList", coupons, "logisticsPlanList", co.getJSONArray("deliverySlots"));
        if (def != null) r.put("addrId", def.getString("id")).put("name", def.getString("name")).put("phone", def.getString("phone")).put("addr", def.getString("addr"));
        return o("getData", new JSONArray().put(r)).toString();
    }

    // Prices the posted lines from the catalogue; result 0 COD placed, 1 closed, 2 not operating, 3 no store,
    // 5 failed, 7 below minimum, 9 stock, 10/11/12 online payment started (UnionPay/Alipay/WeChat), 15 nothing to pay online.
    private String addOrder(Map<String, String> p) throws JSONException {
        JSONObject in = new JSONObject(p(p, "orderData"));
        JSONObject d = in.has("orderData") ? in.getJSONArray("orderData").getJSONObject(0) : in;
        JSONObject s = stores.get(d.optString("sID")), c = consumers.get(d.optString("consumerId")), a = addresses.get(d.optString("addrId"));
        if (s == null) return orderReply(3, "", 0);
        if (s.optBoolean("closed")) return orderReply(1, "", 0);
        if (s.optBoolean("suspended")) return orderReply(2, "", 0);
        JSONArray in2 = d.optJSONArray("gsList");
        if (c == null || a == null || !a.getString("consumerId").equals(c.getString("id")) || in2 == null || in2.length() == 0)
            return orderReply(5, "", 0);
        JSONArray lines = new JSONArray();
        long total = 0;
        for (int i = 0; i < in2.length(); i++) {
            JSONObject l = in2.getJSONObject(i), sp = specs.get(l.optString("gsId"));
            int n = l.optInt("count");
            if (sp == null || n <= 0 || !goods.get(sp.getString("goodsId")).getString("storeId").equals(s.getString("id"))) return orderReply(5, "", 0);
            if (sp.getInt("stock") < n) return orderReply(9, "", 0);
            total += (long) sp.getInt("price") * n;
            lines.put(o("gsId", sp.getString("id"), "count", n, "price", sp.getInt("price")));
        }
        if (total < fen(s.getString("sendPrice"))) return orderReply(7, "", 0);
        long delivery = fen(s.getString("deliveryMoney")), due = total + delivery, couponMoney = 0, walletMoney = 0;
        JSONObject coupon = null;
        String couponId = d.optString("couponId");
        if (!couponId.isEmpty()) {
            for (JSONObject k : list(c, "coupons")) if (k.getString("id").equals(couponId)) coupon = k;
            if (coupon == null) return orderReply(5, "", 0);
            couponMoney = Math.min(due, coupon.getLong("freeMoney") - coupon.getLong("useMoney"));
            due -= couponMoney;
        }
        if (d.optInt("wallet") == 1) {
            walletMoney = Math.min(due, Math.min(c.getLong("wallet"), fen(seed.getJSONObject("checkout").getString("walletMaxPerOrder"))));
            due -= walletMoney;
        }
        int payWay = d.optInt("payWay"), r = payWay == 1 ? 0 : payWay == 4 ? 10 : payWay == 8 ? 11 : payWay == 9 ? 12 : 5;
        if (r == 5) return orderReply(5, "", 0);
        if (r != 0 && due == 0) return orderReply(15, "", 0);
        stock(lines, -1);
        if (coupon != null) coupon.put("useMoney", coupon.getLong("useMoney") + couponMoney);
        c.put("wallet", c.getLong("wallet") - walletMoney);
        String id = String.valueOf(++seq), no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + id;
        String tn = r == 0 ? "" : "TN" + no, timeId = d.optString("timeId"), time = "立即送出";
        for (JSONObject slot : list(seed.getJSONObject("checkout"), "deliverySlots"))
            if (!timeId.isEmpty() && slot.getString("id").equals(timeId)) time = slot.getString("planStart") + "--" + slot.getString("planEnd");
        orders.put(id, o("id", id, "orderId", no, "consumerId", c.getString("id"), "storeId", s.getString("id"), "zoneId", d.optString("zoneId"),
                "addr", a.getString("name") + " " + a.getString("phone") + " " + a.getString("proName") + a.getString("cityName")
                        + a.getString("districtName") + a.getString("addr"),
                "message", d.optString("message"), "time", time, "payWay", payWay, "total", total, "delivery", delivery,
                "wallet", walletMoney, "couponId", couponId, "coupon", couponMoney, "due", due, "type", 0, "deleted", false,
                "orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()), "lines", lines, "tn", tn));
        return orderReply(r, tn, due);
    }

    private static String orderReply(int result, String tn, long due) throws JSONException {
        return o("result", result, "tn", tn, "income", yuan(due)).toString();
    }

    // Takes stock away (sign -1) or gives it back (+1); sales volume moves the other way.
    private void stock(JSONArray lines, int sign) throws JSONException {
        for (JSONObject l : list(lines)) {
            JSONObject sp = specs.get(l.getString("gsId")), g = goods.get(sp.getString("goodsId"));
            sp.put("stock", sp.getInt("stock") + sign * l.getInt("count"));
            g.put("salesVolume", g.getInt("salesVolume") - sign * l.getInt("count"));
        }
    }

    // Order type: 0 submitted, 3 confirmed, 4 delivering, 1 completed, 2 payment failed, -1 cancelled.
    private static String state(JSONObject o) throws JSONException {
        switch (o.getInt("type")) {
            case -1: return "已取消";
            case 1: return "已完成";
            case 2: return "支付失败";
            case 3: return "商家已确认";
            case 4: return "配送中";
            default: return o.getInt("payWay") == 1 ? "已提交" : "待支付";
        }
    }

    private JSONObject order(Map<String, String> p) throws JSONException {
        for (String k : new String[] {"id", "orderId"}) {
            String v = p(p, k);
            for (JSONObject o : orders.values())
                if (!v.isEmpty() && (v.equals(o.getString("id")) || v.equals(o.getString("orderId")))) return o;
        }
        return null;
    }

    private String getOrderList(Map<String, String> p) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (!o.getString("consumerId").equals(p(p, "consumerId")) || o.getBoolean("deleted")) continue;
            JSONObject s = stores.get(o.getString("storeId"));
            int t = o.getInt("type");
            rows.add(o("id", o.getString("id"), "orderId", o.getString("orderId"), "storeId", s.getString("id"), "storeName", s.getString("name"),
                    "storeLogo", s.getString("logoImg"), "income", yuan(o.getLong("due")), "orderTime", o.getString("orderTime"),
                    "orderStatus", state(o), "isAgainPay", o.getInt("payWay") != 1 && (t == 0 || t == 2) ? 1 : 0,
                    "isDelete", t == 1 || t == -1 ? 1 : 0));
        }
        Collections.reverse(rows);
        return o("storeOrderList", page(rows, p, "pageNo")).toString();
    }

    private String getOrderDetail(Map<String, String> p) throws JSONException {
        JSONObject o = order(p);
        JSONArray l = new JSONArray();
        if (o != null) {
            JSONArray items = new JSONArray();
            for (JSONObject line : list(o.getJSONArray("lines"))) {
                JSONObject sp = specs.get(line.getString("gsId"));
                items.put(o("foodName", goods.get(sp.getString("goodsId")).getString("name"), "gsName", sp.getString("name"),
                        "foodAmount", line.getInt("count"), "foodPrice", yuan(line.getLong("price"))));
            }
            int t = o.getInt("type"), pay = o.getInt("payWay");
            l.put(o("status", state(o), "totalPrice", yuan(o.getLong("total")), "deliveryCost", yuan(o.getLong("delivery")),
                    "walletDeduct", yuan(o.getLong("wallet")), "getMoney", yuan(o.getLong("due")),
                    "payWay", pay == 1 ? "货到付款" : pay == 4 ? "银联支付" : pay == 8 ? "支付宝" : "微信支付",
                    "isPay", t == 1 ? "已支付" : "未支付", "addr", o.getString("addr"), "message", o.getString("message"),
                    "deliveryPhone", t == 4 || t == 1 ? seed.getJSONObject("checkout").getString("courierPhone") : "", "time", o.getString("time"), "isDisplay", t == 0 || t == 2 ? 1 : 0, "type", t,
                    "refund", 3, "couponMoney", yuan(o.getLong("coupon")), "orderItemlist", items));
        }
        return o("getOrder", l).toString();
    }

    // 1 cancelled (stock, wallet and coupon given back), 2 completed, 3 store preparing, 4 delivering, 0 failed.
    private String cancelOrder(Map<String, String> p) throws JSONException {
        JSONObject o = order(p);
        int t = o == null ? -1 : o.getInt("type");
        if (t == 1) return result(2);
        if (t == 3 || t == 4) return result(t);
        if (t != 0 && t != 2) return result(0);
        stock(o.getJSONArray("lines"), 1);
        JSONObject c = consumers.get(o.getString("consumerId"));
        c.put("wallet", c.getLong("wallet") + o.getLong("wallet"));
        for (JSONObject k : list(c, "coupons"))
            if (k.getString("id").equals(o.getString("couponId"))) k.put("useMoney", k.getLong("useMoney") - o.getLong("coupon"));
        o.put("type", -1);
        return result(1);
    }

    private String deleteOrder(Map<String, String> p) throws JSONException {
        JSONObject o = order(p);
        if (o == null || o.getInt("type") != 1 && o.getInt("type") != -1) return result(0);
        o.put("deleted", true);
        return result(1);
    }

    // Pay again: 1 UnionPay, 2 Alipay, 3 WeChat with the payment reference in tn, 4 cancelled, 0 failed.
    private String payOrder(Map<String, String> p) throws JSONException {
        JSONObject o = order(p);
        int t = o == null ? 1 : o.getInt("type"), pay = o == null ? 1 : o.getInt("payWay");
        int r = t == -1 ? 4 : pay == 1 || t != 0 && t != 2 ? 0 : pay == 4 ? 1 : pay == 8 ? 2 : 3;
        return o("result", r, "tn", r == 0 || r == 4 ? "" : o.getString("tn"), "income", o == null ? "0.00" : yuan(o.getLong("due"))).toString();
    }

    // ---- account

    private String authCode(Map<String, String> p) throws JSONException {
        String phone = p(p, "phone");
        if (!phone.matches("1\\d{10}")) return result(0);
        long now = System.currentTimeMillis();
        long[] last = sms.get(phone);
        if (last != null && now - last[1] < 60_000) return result(3);
        long code = new Random().nextInt(1_000_000);
        sms.put(phone, new long[] {code, now});
        System.out.println("SMS to " + phone + ": " + String.format(Locale.ROOT, "%06d", code));
        return result(1);
    }

    // register: 1 done, 2 bad code, 3 phone taken, 0 failed; forgetPassword: 1 done, 2 bad code, 3 no account, 0 failed.
    private String setPassword(Map<String, String> p, boolean register) throws JSONException {
        String phone = p(p, "phone"), pw = p(p, "password");
        long[] e = sms.get(phone);
        if (e == null || System.currentTimeMillis() - e[1] > 600_000 || !String.format(Locale.ROOT, "%06d", e[0]).equals(p(p, "codes", "code")))
            return result(2);
        JSONObject c = byPhone(phone);
        if (register == (c != null)) return result(3);
        if (pw.isEmpty()) return result(0);
        sms.remove(phone);
        if (register) addConsumer(String.valueOf(++seq), phone, pw, seed.getJSONObject("newConsumer"));
        else c.put("password", pw);
        return result(1);
    }

    private String login(Map<String, String> p) throws JSONException {
        JSONObject c = byPhone(p(p, "phone"));
        if (c == null || !c.getString("password").equals(p(p, "password"))) return o("result", 1, "id", "").toString();
        if (c.getBoolean("disabled")) return o("result", 2, "id", "").toString();
        return o("result", 0, "id", c.getString("id")).toString();
    }

    private String changePassword(Map<String, String> p) throws JSONException {
        JSONObject c = byPhone(p(p, "phone"));
        String pw = p(p, "newpassword", "newPassword");
        if (c == null || pw.isEmpty()) return result(0);
        if (!c.getString("password").equals(p(p, "oldpassword", "oldPassword"))) return result(2);
        c.put("password", pw);
        return result(1);
    }

    private JSONObject addConsumer(String id, String phone, String password, JSONObject from) throws JSONException {
        JSONArray coupons = new JSONArray();
        for (JSONObject k : list(from, "coupons"))
            coupons.put(o("id", "c" + (++seq), "code", k.getString("code"), "freeMoney", k.getInt("freeMoney"), "useMoney", k.optInt("useMoney")));
        for (JSONObject a : list(from, "addresses")) {
            String aid = String.valueOf(++seq);
            addresses.put(aid, a.put("id", aid).put("consumerId", id));
        }
        JSONObject c = o("id", id, "phone", phone, "password", password, "disabled", from.optBoolean("disabled"),
                "wallet", fen(from.optString("wallet", "0")), "coupons", coupons);
        consumers.put(id, c);
        return c;
    }

    private JSONObject byPhone(String phone) throws JSONException {
        for (JSONObject c : consumers.values()) if (c.getString("phone").equals(phone)) return c;
        return null;
    }

    private JSONObject consumer(Map<String, String> p, String... keys) { return consumers.get(p(p, keys)); }

    // ---- addresses

    private List<JSONObject> addrs(String consumerId) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : addresses.values())
            if (a.getString("consumerId").equals(consumerId)) l.add(a.getInt("isdef") == 1 ? 0 : l.size(), a);
        return l;
    }

    private String getConsumerAddrList(Map<String, String> p) throws JSONException {
        JSONObject c = consumer(p, "consumerId", "userId", "id");
        return o("consumerAddrList", new JSONArray(c == null ? new ArrayList<>() : addrs(c.getString("id")))).toString();
    }

    // Empty id adds, else edits (empty province/city/district keep the stored ones); isdef=1 makes it the only default.
    private String saveConsumerAddr(Map<String, String> p) throws JSONException {
        JSONObject c = consumer(p, "consumerId");
        String id = p(p, "id");
        JSONObject a = addresses.get(id);
        if (c == null || !id.isEmpty() && (a == null || !a.getString("consumerId").equals(c.getString("id")))
                || p(p, "name").isEmpty() || p(p, "phone").isEmpty() || p(p, "addr").isEmpty()) return result(0);
        String cid = c.getString("id");
        if (a == null) {
            id = String.valueOf(++seq);
            addresses.put(id, a = o("id", id, "consumerId", cid, "isdef", 0));
        }
        for (String k : new String[] {"name", "phone", "proName", "cityName", "districtName", "addr"})
            if (!p(p, k).isEmpty() || !a.has(k)) a.put(k, p(p, k));
        if (p(p, "isdef").equals("1") || addrs(cid).size() == 1) {
            for (JSONObject x : addrs(cid)) x.put("isdef", 0);
            a.put("isdef", 1);
        }
        return result(1);
    }

    private String delConsumerAddr(Map<String, String> p) throws JSONException {
        JSONObject a = addresses.remove(p(p, "id", "addrId"));
        if (a == null) return result(0);
        List<JSONObject> left = addrs(a.getString("consumerId"));
        if (a.getInt("isdef") == 1 && !left.isEmpty()) left.get(0).put("isdef", 1);
        return result(1);
    }

    // ---- favourites

    private boolean fav(String consumerId, int type, String id) { return favourites.contains(consumerId + "/" + type + "/" + id); }

    private String collect(Map<String, String> p) throws JSONException {
        JSONObject c = consumer(p, "consumerId");
        int type = p(p, "type").equals("1") ? 1 : 0;
        String id = p(p, "id");
        if (c == null || !(type == 1 ? stores : goods).containsKey(id)) return result(0);
        favourites.add(c.getString("id") + "/" + type + "/" + id);
        return result(1);
    }

    private String getMyCollectGoods(Map<String, String> p) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        String prefix = p(p, "consumerId") + "/0/";
        for (String f : favourites) if (f.startsWith(prefix)) rows.add(goodsRow(goods.get(f.substring(prefix.length()))));
        return o("goodsList", page(rows, p, "currPage")).toString();
    }

    private String delMyCollect(Map<String, String> p) throws JSONException {
        String type = p(p, "type").equals("1") ? "1" : "0";
        for (String id : p(p, "ids", "id").split(",")) favourites.remove(p(p, "consumerId") + "/" + type + "/" + id.trim());
        return result(1);
    }

    // ---- couriers

    private String expressCompanies() throws JSONException {
        JSONArray l = new JSONArray();
        for (JSONObject c : list(seed, "couriers")) l.put(o("id", c.getInt("id"), "name", c.getString("name")));
        return o("expressComList", l).toString();
    }

    // The app asks by the chosen company's courierID; an unknown courier gets the first courier's prices.
    private String expressPrices(Map<String, String> p) throws JSONException {
        List<JSONObject> couriers = list(seed, "couriers");
        JSONObject courier = couriers.get(0);
        for (JSONObject c : couriers) if (String.valueOf(c.getInt("id")).equals(p(p, "courierID", "courierId"))) courier = c;
        JSONArray l = new JSONArray();
        for (JSONObject pr : list(courier, "prices")) l.put(new JSONObject(pr.toString()).put("courierID", courier.getInt("id")));
        return o("expressProList", l).toString();
    }

    // 0 taken, 1 a recipient or sender field is missing.
    private String expressOrder(Map<String, String> p) throws JSONException {
        JSONObject in = new JSONObject(p(p, "express"));
        JSONObject e = in.has("express") ? in.getJSONArray("express").getJSONObject(0) : in;
        for (String k : new String[] {"name", "addr", "sendName", "sendPhone", "sendAddr"})
            if (e.optString(k).trim().isEmpty()) return result(1);
        if (e.optString("mobile").trim().isEmpty() && e.optString("tel").trim().isEmpty()) return result(1);
        expressOrders.add(e.put("id", String.valueOf(++seq)));
        System.out.println("express order " + e);
        return result(0);
    }

    // ---- helpers

    private static JSONObject o(Object... kv) throws JSONException {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static String result(int r) throws JSONException { return o("result", r).toString(); }

    private static List<JSONObject> list(JSONObject o, String key) throws JSONException {
        JSONArray a = o.optJSONArray(key);
        return a == null ? new ArrayList<>() : list(a);
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    /** First of the named parameters that is present and not empty, else "". */
    private static String p(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    // The zone id; the app may pass its banner URL (…?geoZoneId=12) where a zone id belongs.
    private static String zone(Map<String, String> p) {
        String z = p(p, "geoZoneId", "zoneId");
        int i = z.indexOf("geoZoneId=");
        return i < 0 ? z : z.substring(i + 10).split("&")[0];
    }

    private static boolean inZone(JSONObject store, String zone) throws JSONException {
        return zone.isEmpty() || store.getJSONArray("zones").toString().contains("\"" + zone + "\"");
    }

    private static JSONArray page(List<JSONObject> rows, Map<String, String> p, String key) {
        int n = 1;
        try { n = Math.max(1, Integer.parseInt(p(p, key))); } catch (NumberFormatException ignored) { }
        return new JSONArray(rows.subList(Math.min(rows.size(), (n - 1) * 10), Math.min(rows.size(), n * 10)));
    }

    private static double num(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return Double.NaN; }
    }

    private static long fen(String yuan) { return Math.round(Double.parseDouble(yuan) * 100); }

    private static String yuan(long fen) { return String.format(Locale.ROOT, "%d.%02d", fen / 100, fen % 100); }

    // A 16x16 PNG of one colour.
    private static byte[] png(int rgb) throws IOException {
        byte[] raw = new byte[16 * 49];
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                int i = y * 49 + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
