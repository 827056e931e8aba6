/*
 * Stand-in for the app's backend (the customer API under customerapp/customer/api/ and the region
 * service's select/*.htm), which can't be had. A small working replacement: it holds accounts,
 * sessions, SMS codes, captchas, inquiries, orders, settlements, feedback and files in memory,
 * seeded from stubs/server/stub-data.json, and answers in the app's envelope {code, message, data}
 * (200 = success, 201 = log in again, other codes = refusals).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    static final String API = "/customerapp/customer/api/";
    static final int TOLERANCE = 6;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();      // token -> phone
    private final Map<String, String> smsCodes = new HashMap<>();      // phone|type -> code not yet used
    private final Map<String, String> lastSms = new HashMap<>();       // phone|type -> last code sent
    private final Map<String, int[]> captchas = new HashMap<>();       // key -> {gap x, gap y}
    private final Map<String, byte[]> uploads = new HashMap<>();       // path -> bytes
    private final Map<String, byte[]> apks = new HashMap<>();
    private final JsonObject seed;
    private JsonObject latest;
    private int nextId = 90000;
    private HttpServer http;
    private ExecutorService pool;

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(boolean auth, Handler handler) { }

    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    static final class Account {
        String phone, name, password;
        JsonObject customer;                       // null = not certified
        final List<JsonObject> orders = new ArrayList<>(), settlements = new ArrayList<>(),
                wills = new ArrayList<>(), feedbacks = new ArrayList<>();
    }

    final class Req {
        HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        byte[] body;
        Account acc;
        String host;                               // "http://host:port/" as the client addressed us

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        long l(String k) {
            try { return Long.parseLong(s(k)); } catch (NumberFormatException e) { throw new Refusal(400, "参数错误"); }
        }

        String url(String rel) { return rel == null || rel.isEmpty() || rel.startsWith("http") ? rel : host + rel; }
    }

    private StubServer(JsonObject seed) {
        this.seed = seed;
        this.latest = seed.getAsJsonObject("latestVersion").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = new Account();
            acc.phone = str(a, "userName");
            acc.name = str(a, "name");
            acc.password = str(a, "password");
            acc.customer = a.has("customer") ? a.getAsJsonObject("customer").deepCopy() : null;
            addAll(acc.orders, a, "orders");
            addAll(acc.settlements, a, "settlements");
            addAll(acc.wills, a, "wills");
            addAll(acc.feedbacks, a, "feedbacks");
            accounts.put(acc.phone, acc);
        }
        routes();
    }

    // ---------------------------------------------------------------- public API and test hooks

    public static StubServer start(String host, int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            StubServer s = new StubServer(loadSeed());
            s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
            s.http.createContext("/", s::serve);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The API base URL for RetrofitClient; ApiService's paths are relative to it. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + API; }

    /** The region service's base URL (AsyncInitService); select/*.htm are served at the root. */
    public String regionBaseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to phone for type (0 register, 1 login, 2 reset), or null. */
    public synchronized String lastSmsCode(String phone, int type) { return lastSms.get(phone + "|" + type); }

    /** The left edge (320-px base) of the gap of a captcha not yet used, or -1: where a test drags the tile to. */
    public synchronized int captchaGapX(String imageCodeKey) {
        int[] gap = captchas.get(imageCodeKey);
        return gap == null ? -1 : gap[0];
    }

    /** The company answers the newest pending feedback of phone; returns its id, or -1 if none. */
    public synchronized int answerFeedback(String phone, String handleContent) {
        Account acc = accounts.get(phone);
        if (acc == null) return -1;
        for (int i = acc.feedbacks.size() - 1; i >= 0; i--) {
            JsonObject f = acc.feedbacks.get(i);
            if (f.get("status").getAsInt() == 0) {
                f.addProperty("status", 1);
                f.addProperty("handleContent", handleContent);
                return f.get("id").getAsInt();
            }
        }
        return -1;
    }

    /** isUpdate "2" = optional update, anything else = forced. */
    public synchronized void setLatestVersion(String appVersion, String note, String isUpdate) {
        latest = new JsonObject();
        latest.addProperty("appVersion", appVersion);
        latest.addProperty("note", note);
        latest.addProperty("isUpdate", isUpdate);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer s = start("127.0.0.1", port);
        System.out.println("Stub server API base URL: " + s.baseUrl());
        System.out.println("Stub server region base URL: " + s.regionBaseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        open("system/getImageCode/v1", this::imageCode);
        open("system/getCode/v1", this::sendCode);
        open("system/register/v1", this::register);
        open("system/login/v1", r -> login(r, false));
        open("system/quickLogin/v1", r -> login(r, true));
        open("system/reset/v1", this::reset);
        open("system/version/v1", this::version);
        auth("system/editName/v1", this::editName);
        auth("system/editPwd/v1", this::editPwd);
        auth("system/uploadFile/v1", this::upload);
        auth("user/userInfo/v1", r -> userInfo(r.acc, r, false));
        auth("user/addMemberInfo/v1", this::addMemberInfo);
        auth("feedback/addFeedback/v1", this::addFeedback);
        auth("feedback/feedbackList/v1", this::feedbackList);
        auth("feedback/evaluate/v1", this::evaluate);
        auth("will/saveWill/v1", this::saveWill);
        auth("will/willList/v1", r -> willList(r, true));
        auth("will/historyWillList/v1", r -> willList(r, false));
        auth("will/cancelWill/v1", this::cancelWill);
        auth("will/historyWillCity/v1", this::historyCity);
        auth("order/orderList/v1", this::orderList);
        auth("order/orderDetail/v1", r -> orderDetail(r, order(r, r.l("id"))));
        auth("order/queryGps/v1", this::queryGps);
        auth("order/returnBillDetail/v1", this::returnBill);
        auth("order/confirmOrder/v1", this::confirmOrder);
        auth("order/previewCustomerContract/v1", this::previewContract);
        auth("settle/settleList/v1", this::settleList);
        auth("settle/details/v1", this::settleDetails);
        auth("settle/orderList/v1", this::settleOrders);
    }

    private void open(String path, Handler h) { routes.put(path, new Route(false, h)); }

    private void auth(String path, Handler h) { routes.put(path, new Route(true, h)); }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String host = "http://" + firstNonEmpty(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port()) + "/";
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(1), host);
                return;
            }
            String rel = path.startsWith(API) ? path.substring(API.length()) : path.substring(1);
            if (rel.equals("select/select_all_area_version.htm")) {
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(str(seed, "regionVersion")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (rel.equals("select/select_all_area.htm")) {
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(allAreas()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(rel);
            if (route == null) {
                envelope(ex, 404, 404, "接口不存在", new JsonObject());
                return;
            }
            Req r = new Req();
            r.ex = ex;
            r.host = host;
            r.body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String type = firstNonEmpty(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
            Object data;
            synchronized (this) {
                if (route.auth) {
                    String phone = sessions.get(firstNonEmpty(ex.getRequestHeaders().getFirst("JywlAuthToken"), ""));
                    r.acc = phone == null ? null : accounts.get(phone);
                    if (r.acc == null) throw new Refusal(201, "登录已失效，请重新登录");
                }
                data = route.handler.handle(r);
            }
            envelope(ex, 200, 200, "成功", data == null ? new JsonObject() : data);
        } catch (Refusal e) {
            try { envelope(ex, 200, e.code, e.getMessage(), new JsonObject()); } catch (IOException ignored) { }
        } catch (Exception e) {
            e.printStackTrace();
            try { envelope(ex, 200, 500, "服务器繁忙，请稍后再试", new JsonObject()); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private void envelope(HttpExchange ex, int httpStatus, int code, String message, Object data) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        m.put("timestamp", String.valueOf(System.currentTimeMillis()));
        send(ex, httpStatus, "application/json;charset=UTF-8", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---------------------------------------------------------------- account and login

    private Object imageCode(Req r) throws IOException {
        int gx = 90 + random.nextInt(160), gy = 5 + random.nextInt(100);
        Random rnd = new Random(random.nextLong());
        BufferedImage bg = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(rnd.nextInt(0xFFFFFF)), 320, 160, new Color(rnd.nextInt(0xFFFFFF))));
        g.fillRect(0, 0, 320, 160);
        for (int k = 0; k < 30; k++) {
            g.setColor(new Color(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256), 160));
            g.fillOval(rnd.nextInt(320) - 20, rnd.nextInt(160) - 20, 20 + rnd.nextInt(50), 20 + rnd.nextInt(50));
        }
        g.dispose();
        BufferedImage tile = new BufferedImage(60, 50, BufferedImage.TYPE_INT_ARGB);
        Graphics2D t = tile.createGraphics();
        t.drawImage(bg.getSubimage(gx, gy, 60, 50), 0, 0, null);
        t.setColor(Color.WHITE);
        t.drawRect(0, 0, 59, 49);
        t.dispose();
        g = bg.createGraphics();
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(gx, gy, 60, 50);
        g.setColor(Color.WHITE);
        g.drawRect(gx, gy, 59, 49);
        g.dispose();
        String key = UUID.randomUUID().toString().replace("-", "");
        captchas.put(key, new int[]{gx, gy});
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("baseImage", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(bg)));
        m.put("baseTargetImage", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(tile)));
        m.put("imageCodeKey", key);
        m.put("y", gy);
        return m;
    }

    private Object sendCode(Req r) {
        String phone = r.s("userName");
        int type = r.i("type", -1);
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, "请输入正确的手机号");
        boolean exists = accounts.containsKey(phone);
        if (type == 0) {
            if (exists) throw new Refusal(400, "账号已存在");
            int[] gap = captchas.remove(r.s("imageCodekey"));
            if (gap == null) throw new Refusal(400, "图片验证码已失效");
            if (Math.abs(r.i("x", -1000) - gap[0]) > TOLERANCE) throw new Refusal(400, "图片验证失败");
        } else if (type == 1 || type == 2) {
            if (!exists) throw new Refusal(400, "该手机号未注册");
        } else {
            throw new Refusal(400, "验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "|" + type, code);
        lastSms.put(phone + "|" + type, code);
        // No SMS goes out here: the code is only printed to standard output and kept for
        // lastSmsCode, where a real SMS service would text it to the phone; a new request for the
        // same phone and type replaces a code not yet used.
        System.out.println("[stub sms] to " + phone + " (type " + type + "): " + code);
        return null;
    }

    private void useCode(String phone, int type, String code) {
        String key = phone + "|" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) throw new Refusal(400, "验证码错误或已失效");
        smsCodes.remove(key);
    }

    private Object register(Req r) {
        String phone = r.s("userName"), name = r.s("name"), pwd = r.s("password");
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, "请输入正确的手机号");
        if (accounts.containsKey(phone)) throw new Refusal(400, "账号已存在");
        if (name.isEmpty() || pwd.isEmpty()) throw new Refusal(400, "请填写完整信息");
        useCode(phone, 0, r.s("code"));
        Account acc = new Account();
        acc.phone = phone;
        acc.name = name;
        acc.password = pwd;
        accounts.put(phone, acc);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobileToken", newSession(acc));
        m.put("name", name);
        m.put("userName", phone);
        return m;
    }

    private Object login(Req r, boolean bySms) {
        String phone = r.s("userName");
        Account acc = accounts.get(phone);
        if (acc == null) throw new Refusal(400, "账号不存在");
        if (bySms) useCode(phone, 1, r.s("code"));
        else if (!acc.password.equalsIgnoreCase(r.s("password"))) throw new Refusal(400, "账号或密码错误");
        Map<String, Object> m = userInfo(acc, r, true);
        m.put("mobileToken", newSession(acc));
        return m;
    }

    private String newSession(Account acc) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, acc.phone);
        return token;
    }

    private Object reset(Req r) {
        String phone = r.s("userName");
        Account acc = accounts.get(phone);
        if (acc == null) throw new Refusal(400, "该手机号未注册");
        if (r.s("newPwd").isEmpty()) throw new Refusal(400, "请输入新密码");
        useCode(phone, 2, r.s("code"));
        acc.password = r.s("newPwd");
        return null;
    }

    private Object editName(Req r) {
        if (r.s("name").isEmpty()) throw new Refusal(400, "请输入用户名");
        r.acc.name = r.s("name");
        return null;
    }

    private Object editPwd(Req r) {
        if (!r.acc.password.equalsIgnoreCase(r.s("oldPwd"))) throw new Refusal(400, "原密码错误");
        if (r.s("newPwd").isEmpty()) throw new Refusal(400, "请输入新密码");
        r.acc.password = r.s("newPwd");
        return null;
    }

    /** UserInfoBean, or (forLogin) LoginBean, whose customerId is an Int. */
    private Map<String, Object> userInfo(Account acc, Req r, boolean forLogin) {
        JsonObject c = acc.customer == null ? new JsonObject() : acc.customer;
        int customerId = c.has("customerId") ? c.get("customerId").getAsInt() : 0;
        int status = c.has("customerStatus") ? c.get("customerStatus").getAsInt() : 0;
        JsonObject b = c.has("bill") ? c.getAsJsonObject("bill") : new JsonObject();
        Map<String, Object> bill = new LinkedHashMap<>();
        for (String k : new String[]{"address", "bankAccount", "bankName", "city", "contact_tel", "districts", "province", "taxNo", "title"})
            bill.put(k, str(b, k));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", str(c, "address"));
        m.put("bill", List.of(bill));
        m.put("busLicense", r.url(str(c, "busLicense")));
        m.put("city", str(c, "city"));
        m.put("customerId", forLogin ? (Object) customerId : String.valueOf(customerId));
        m.put("customerName", str(c, "customerName"));
        m.put("districts", str(c, "districts"));
        m.put("mobileToken", firstNonEmpty(r.ex.getRequestHeaders().getFirst("JywlAuthToken"), ""));
        m.put("name", acc.name);
        m.put("province", str(c, "province"));
        m.put("userName", acc.phone);
        if (forLogin) return m;
        // Only an approved customer (status other than 0, 2 and 3) has an annual agreement.
        m.put("agreement", customerId != 0 && status != 0 && status != 2 && status != 3 ? r.host + "files/agreement/" + customerId + ".pdf" : "");
        m.put("contact", str(c, "contact"));
        m.put("contactTel", str(c, "contactTel"));
        m.put("customerStatus", status);
        m.put("memberId", customerId);
        m.put("serviceTel", str(seed, "serviceTel"));
        m.put("userId", Math.abs(acc.phone.hashCode() % 100000));
        m.put("legalPerson", str(c, "legalPerson"));
        return m;
    }

    private Object addMemberInfo(Req r) {
        JsonObject in = jsonBody(r);
        if (r.acc.customer != null) throw new Refusal(400, "企业信息已提交，请勿重复提交");
        for (String k : new String[]{"companyName", "contact", "contactTel", "province", "city", "districts", "contactAddress", "billTitle",
                "billTaxNo", "billBankName", "billBankAccount", "billContactTel", "billProvince", "billCity", "billDistricts", "billAddress"})
            if (str(in, k).isEmpty()) throw new Refusal(400, "请填写完整的企业信息");
        JsonObject c = new JsonObject();
        c.addProperty("customerId", nextId++);
        c.addProperty("customerStatus", 0);           // under review
        c.addProperty("customerName", str(in, "companyName"));
        c.addProperty("legalPerson", str(in, "legalPerson"));
        c.addProperty("contact", str(in, "contact"));
        c.addProperty("contactTel", str(in, "contactTel"));
        c.addProperty("province", str(in, "province"));
        c.addProperty("city", str(in, "city"));
        c.addProperty("districts", str(in, "districts"));
        c.addProperty("address", str(in, "contactAddress"));
        c.addProperty("busLicense", str(in, "busLicense"));
        JsonObject b = new JsonObject();
        String[][] billKeys = {{"title", "billTitle"}, {"taxNo", "billTaxNo"}, {"bankName", "billBankName"}, {"bankAccount", "billBankAccount"},
                {"contact_tel", "billContactTel"}, {"province", "billProvince"}, {"city", "billCity"}, {"districts", "billDistricts"}, {"address", "billAddress"}};
        for (String[] k : billKeys) b.addProperty(k[0], str(in, k[1]));
        c.add("bill", b);
        r.acc.customer = c;
        return null;
    }

    // ---------------------------------------------------------------- files

    private Object upload(Req r) {
        String ct = firstNonEmpty(r.ex.getRequestHeaders().getFirst("Content-Type"), "");
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || bi < 0) throw new Refusal(400, "请选择文件");
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.body, delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            pos += boundary.length() + 2;
            if (pos + 1 >= body.length || (body[pos] == '-' && body[pos + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) break;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int end = indexOf(body, delim, headEnd + 4);
            if (end < 0) break;
            String name = headerParam(head, "name"), file = headerParam(head, "filename");
            if ("picFile".equals(name)) {
                String safe = firstNonEmpty(file, "file").replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "files/upload/" + (nextId++) + "-" + safe;
                uploads.put(path, Arrays.copyOfRange(body, headEnd + 4, end));
                return Map.of("fileUrl", r.host + path);
            }
            pos = end + 2;
        }
        throw new Refusal(400, "请选择文件");
    }

    private void serveFile(HttpExchange ex, String path, String host) throws IOException {
        byte[] bytes;
        String type;
        String contract = path.startsWith("files/contract/") ? path.replaceAll("^files/contract/(transport|customer)-(\\d+)\\.pdf$", "$2") : null;
        synchronized (this) {
            if (uploads.containsKey(path)) {
                bytes = uploads.get(path);
                type = mime(path);
            } else if (path.matches("files/img/[\\w-]+\\.png")) {
                bytes = png(picture(path));
                type = "image/png";
            } else if (path.matches("files/agreement/\\d+\\.pdf")) {
                bytes = pdf("Annual agreement", "Customer no. " + path.replaceAll("\\D", ""), "Sample document of the stand-in server.");
                type = "application/pdf";
            } else if (contract != null && !contract.equals(path) && findOrder(Long.parseLong(contract)) != null) {
                JsonObject o = findOrder(Long.parseLong(contract));
                bytes = pdf("Transport contract", "Order " + str(o, "orderCode"), "Created " + str(o, "createTime"),
                        "Total price " + str(o, "totalPrice"), "Sample document of the stand-in server.");
                type = "application/pdf";
            } else if (path.matches("files/app/jythz-[\\w.]+\\.apk")) {
                bytes = apk(path.replaceAll("^files/app/jythz-(.+)\\.apk$", "$1"));
                type = "application/vnd.android.package-archive";
            } else {
                send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.trim().startsWith("bytes=")) {
            String[] se = range.trim().substring(6).split("-", -1);
            long start = se[0].isEmpty() ? bytes.length - Long.parseLong(se[1]) : Long.parseLong(se[0]);
            long end = se[0].isEmpty() || se[1].isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(se[1]), bytes.length - 1);
            if (start < 0 || start >= bytes.length || end < start) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            send(ex, 206, type, Arrays.copyOfRange(bytes, (int) start, (int) end + 1));
            return;
        }
        send(ex, 200, type, bytes);
    }

    private Object version(Req r) {
        String newest = str(latest, "appVersion");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appVersion", newest);
        m.put("clientType", "android");
        m.put("downloadUrl", r.host + "files/app/jythz-" + newest + ".apk");
        m.put("isNew", compareVersion(r.s("version"), newest) < 0 ? "1" : "0");
        m.put("isUpdate", str(latest, "isUpdate"));
        m.put("note", str(latest, "note"));
        return m;
    }

    /**
     * Builds a zip with a version note and 256 KiB of filler seeded from the version, so every
     * download of one version gives the same bytes and ranged resumes line up; Android's installer
     * will not take it, since an APK needs an AndroidManifest.xml and a signature.
     */
    private byte[] apk(String version) throws IOException {
        byte[] cached = apks.get(version);
        if (cached != null) return cached;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/stub-version.txt"));
            zip.write(("stand-in package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/filler.bin"));
            byte[] filler = new byte[256 * 1024];
            new Random(version.hashCode()).nextBytes(filler);
            zip.write(filler);
        }
        apks.put(version, out.toByteArray());
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- feedback

    private Object addFeedback(Req r) {
        JsonObject in = jsonBody(r);
        int type = in.has("type") ? in.get("type").getAsInt() : 0;
        if (str(in, "content").isEmpty()) throw new Refusal(400, "请输入反馈内容");
        if (type < 1 || type > 3) throw new Refusal(400, "请选择反馈类型");
        JsonObject f = new JsonObject();
        int id = r.acc.feedbacks.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1;
        f.addProperty("id", id);
        f.addProperty("type", type);
        f.addProperty("content", str(in, "content"));
        f.addProperty("createTime", now());
        f.addProperty("status", 0);
        f.addProperty("handleContent", "");
        f.addProperty("evaluate", 0);
        JsonArray imgs = new JsonArray();
        if (in.has("fileUrls") && in.get("fileUrls").isJsonArray()) for (JsonElement e : in.getAsJsonArray("fileUrls")) imgs.add(e.getAsString());
        f.add("imgs", imgs);
        r.acc.feedbacks.add(f);
        return Map.of("data", String.valueOf(id));
    }

    private Object feedbackList(Req r) {
        List<Object> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(r.acc.feedbacks);
        all.sort(Comparator.comparing((JsonObject f) -> str(f, "createTime")).thenComparing(f -> f.get("id").getAsInt()).reversed());
        for (JsonObject f : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"content", "createTime", "evaluate", "handleContent", "id"}) m.put(k, f.get(k));
            List<Object> imgs = new ArrayList<>();
            for (JsonElement e : f.getAsJsonArray("imgs")) imgs.add(Map.of("img", r.url(e.getAsString())));
            m.put("imgs", imgs);
            m.put("status", f.get("status"));
            m.put("type", f.get("type"));
            out.add(m);
        }
        return page(out, r, "feedbackList");
    }

    private Object evaluate(Req r) {
        int id = r.i("id", -1), stars = r.i("evaluate", 0);
        JsonObject f = r.acc.feedbacks.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Refusal(400, "反馈不存在"));
        if (f.get("status").getAsInt() != 1) throw new Refusal(400, "反馈尚未处理，暂不能评价");
        if (f.get("evaluate").getAsInt() != 0) throw new Refusal(400, "已评价，请勿重复评价");
        if (stars < 1 || stars > 5) throw new Refusal(400, "请选择评分");
        f.addProperty("evaluate", stars);
        return null;
    }

    // ---------------------------------------------------------------- find car (inquiries)

    private Object saveWill(Req r) {
        String[] required = {"loadProvince", "loadCity", "loadDistricts", "unloadProvince", "unloadCity", "unloadDistricts", "breed", "weight"};
        for (String k : required) if (r.s(k).isEmpty()) throw new Refusal(400, "请填写完整的询价信息");
        if (r.s("breed").split(",").length > 3) throw new Refusal(400, "货物品名最多选择3个");
        BigDecimal weight;
        try { weight = new BigDecimal(r.s("weight")); } catch (NumberFormatException e) { throw new Refusal(400, "请输入正确的重量"); }
        if (weight.signum() <= 0) throw new Refusal(400, "请输入正确的重量");
        JsonObject w = new JsonObject();
        w.addProperty("willId", nextId++);
        for (String k : new String[]{"loadProvince", "loadCity", "loadDistricts", "loadAddress", "unloadProvince", "unloadCity", "unloadDistricts",
                "unloadAddress", "breed", "note"}) w.addProperty(k, r.s(k));
        w.addProperty("weight", weight.stripTrailingZeros().toPlainString());
        w.addProperty("status", 0);
        w.addProperty("createTime", now());
        r.acc.wills.add(w);
        return null;
    }

    /** will/willList/v1 (paged; cancelled ones left out) and will/historyWillList/v1 (all, one page). */
    private Object willList(Req r, boolean quotes) {
        List<JsonObject> all = new ArrayList<>(r.acc.wills);
        all.sort(Comparator.comparing((JsonObject w) -> str(w, "createTime")).thenComparing(w -> w.get("willId").getAsInt()).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject w : all) {
            int status = w.get("status").getAsInt();
            if (quotes && status == 9) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"loadProvince", "loadCity", "loadDistricts", "loadAddress", "unloadProvince", "unloadCity", "unloadDistricts",
                    "unloadAddress", "breed", "weight", "note", "createTime"}) m.put(k, str(w, k));
            m.put("willId", quotes ? (Object) String.valueOf(w.get("willId").getAsInt()) : w.get("willId").getAsInt());
            m.put("status", quotes ? (Object) String.valueOf(status) : status);
            m.put("serviceTel", str(seed, "serviceTel"));
            out.add(m);
        }
        if (quotes) return page(out, r, "willList");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageCount", 1);
        m.put("pageNo", 1);
        m.put("pageSize", out.size());
        m.put("totalCount", out.size());
        m.put("willList", out);
        return m;
    }

    private Object cancelWill(Req r) {
        int id = r.i("willId", -1);
        JsonObject w = r.acc.wills.stream().filter(x -> x.get("willId").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Refusal(400, "询价不存在"));
        if (w.get("status").getAsInt() != 0) throw new Refusal(400, "该询价已受理或已作废，不能取消");
        w.addProperty("status", 9);
        return null;
    }

    private Object historyCity(Req r) {
        String side = "1".equals(r.s("type")) ? "unload" : "load";
        int num = Math.max(1, r.i("num", 20));
        List<JsonObject> all = new ArrayList<>(r.acc.wills);
        all.sort(Comparator.comparing((JsonObject w) -> str(w, "createTime")).thenComparing(w -> w.get("willId").getAsInt()).reversed());
        Set<String> seen = new LinkedHashSet<>();
        List<Object> out = new ArrayList<>();
        for (JsonObject w : all) {
            String p = str(w, side + "Province"), c = str(w, side + "City"), d = str(w, side + "Districts");
            if (out.size() >= num || !seen.add(p + "/" + c + "/" + d)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("province", p);
            m.put("city", c);
            m.put("districts", d);
            JsonObject prov = child(seed.getAsJsonArray("regions"), p);
            JsonObject city = prov == null ? null : child(prov.getAsJsonArray("children"), c);
            m.put("provinceCode", prov == null ? 0 : Integer.parseInt(str(prov, "code")));
            m.put("cityCode", city == null ? 0 : Integer.parseInt(str(city, "code")));
            out.add(m);
        }
        return Map.of("historyCity", out);
    }

    private Object allAreas() {
        Map<String, Object> country = node("1", "中国", "");
        country.put("children", regionNodes(seed.getAsJsonArray("regions"), "1"));
        return Map.of("data", List.of(country));
    }

    private List<Object> regionNodes(JsonArray list, String parent) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = node(str(o, "code"), str(o, "name"), parent);
            if (o.has("children")) m.put("children", regionNodes(o.getAsJsonArray("children"), str(o, "code")));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> node(String code, String name, String parent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", name);
        m.put("sname", "");
        m.put("enname", "");
        m.put("ensname", "");
        m.put("parentCode", parent);
        return m;
    }

    // ---------------------------------------------------------------- waybills

    static int tab(int status) { return status < 50 ? 0 : status < 75 ? 1 : status < 100 ? 2 : 3; }

    static String statusDesc(int status) {
        return switch (status) {
            case 0 -> "待接单";
            case 20 -> "待运输";
            case 50 -> "运输中";
            case 75 -> "运输完成";
            case 100 -> "已完成";
            default -> "";
        };
    }

    private Object orderList(Req r) {
        int tab = r.i("status", 0);
        int[] counts = new int[4];
        List<Object> out = new ArrayList<>();
        for (JsonObject o : sorted(r.acc.orders, o -> matches(o, r))) {
            int t = tab(o.get("status").getAsInt());
            counts[t]++;
            if (t != tab) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createTime", str(o, "createTime"));
            m.put("id", String.valueOf(o.get("id").getAsLong()));
            m.put("items", o.get("items"));
            m.put("loads", o.get("loads"));
            m.put("note", str(o, "note"));
            m.put("orderCode", str(o, "orderCode"));
            m.put("status", o.get("status").getAsInt());
            m.put("unloads", o.get("unloads"));
            m.put("totalWeight", num(sum(o.getAsJsonArray("items"), "weight")));
            m.put("statusDesc", statusDesc(o.get("status").getAsInt()));
            m.put("contractCar", str(o, "contractCar"));
            m.put("price", str(o, "price"));
            m.put("confirmReceipt", confirmReceipt(o));
            m.put("totalPrice", str(o, "totalPrice"));
            out.add(m);
        }
        Map<String, Object> m = page(out, r, "orderList");
        m.put("noTransportOrderCount", counts[0]);
        m.put("transportOrderCount", counts[1]);
        m.put("transportCompleteOrderCount", counts[2]);
        m.put("completeOrderCount", counts[3]);
        return m;
    }

    private Object orderDetail(Req r, JsonObject o) {
        int status = o.get("status").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsLong());
        List<Object> cars = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("cars")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> cm = new LinkedHashMap<>();
            for (String k : new String[]{"carNum", "driverName", "driverTel"}) cm.put(k, str(c, k));
            cm.put("status", c.get("status").getAsInt());
            cm.put("id", c.get("id").getAsLong());
            cars.add(cm);
        }
        m.put("cars", cars);
        m.put("contract", str(o, "contract"));
        m.put("contractCar", str(o, "contractCar"));
        m.put("contractTel", str(o, "contractTel"));
        m.put("createTime", str(o, "createTime"));
        m.put("fees", List.of(Map.of("feeName", "运费", "price", str(o, "price"), "totalPrice", str(o, "totalPrice")),
                Map.of("feeName", "预付款", "price", str(o, "totalAdvanceFee"), "totalPrice", str(o, "totalAdvanceFee"))));
        m.put("items", o.get("items"));
        m.put("loads", o.get("loads"));
        m.put("nodes", List.of());
        m.put("note", str(o, "note"));
        m.put("orderCode", str(o, "orderCode"));
        m.put("price", str(o, "price"));
        m.put("status", status);
        m.put("statusDesc", statusDesc(status));
        m.put("totalNum", num(sum(o.getAsJsonArray("items"), "num")));
        m.put("totalPrice", str(o, "totalPrice"));
        m.put("totalWeight", num(sum(o.getAsJsonArray("items"), "weight")));
        m.put("transportContractPath", status >= 20 ? r.host + "files/contract/transport-" + o.get("id").getAsLong() + ".pdf" : "");
        m.put("totalAdvanceFee", str(o, "totalAdvanceFee"));
        m.put("receiveTotalPrice", receivable(o));
        m.put("returnBillWeight", returnWeight(o));
        m.put("confirmReceipt", confirmReceipt(o));
        m.put("unloads", o.get("unloads"));
        return m;
    }

    private Object queryGps(Req r) {
        long carId = r.l("orderCarId");
        JsonObject o = orderOfCar(r, carId), c = car(o, carId);
        List<Object> gps = new ArrayList<>();
        if (c.has("gps")) for (JsonElement e : c.getAsJsonArray("gps")) gps.add(e);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.get("id").getAsLong());
        m.put("isConvert", 0);
        m.put("gps", gps);
        return m;
    }

    private Object returnBill(Req r) {
        long carId = r.l("orderCarId");
        JsonObject c = car(orderOfCar(r, carId), carId);
        List<Object> urls = new ArrayList<>();
        if (c.has("returnUrls")) for (JsonElement e : c.getAsJsonArray("returnUrls")) urls.add(Map.of("url", r.url(e.getAsString())));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", carId);
        m.put("returnWeight", str(c, "returnWeight"));
        m.put("urls", urls);
        return m;
    }

    private Object confirmOrder(Req r) {
        JsonObject o = order(r, r.l("orderCustomerId"));
        if (o.get("status").getAsInt() < 75 || confirmReceipt(o) != 0) throw new Refusal(400, "当前运单不能确认返单");
        o.addProperty("confirmReceipt", 1);
        o.addProperty("status", 100);
        return null;
    }

    private Object previewContract(Req r) {
        JsonObject o = order(r, r.l("orderCustomerId"));
        if (o.get("status").getAsInt() == 0) throw new Refusal(400, "运单尚未接单，暂无合同");
        return Map.of("contractUrl", r.host + "files/contract/customer-" + o.get("id").getAsLong() + ".pdf");
    }

    private JsonObject order(Req r, long id) {
        return r.acc.orders.stream().filter(o -> o.get("id").getAsLong() == id).findFirst().orElseThrow(() -> new Refusal(400, "运单不存在"));
    }

    private JsonObject orderOfCar(Req r, long carId) {
        return r.acc.orders.stream().filter(o -> hasCar(o, carId)).findFirst().orElseThrow(() -> new Refusal(400, "车辆不存在"));
    }

    private static boolean hasCar(JsonObject o, long carId) {
        for (JsonElement e : o.getAsJsonArray("cars")) if (e.getAsJsonObject().get("id").getAsLong() == carId) return true;
        return false;
    }

    private static JsonObject car(JsonObject o, long carId) {
        for (JsonElement e : o.getAsJsonArray("cars")) if (e.getAsJsonObject().get("id").getAsLong() == carId) return e.getAsJsonObject();
        throw new Refusal(400, "车辆不存在");
    }

    private JsonObject findOrder(long id) {
        for (Account a : accounts.values()) for (JsonObject o : a.orders) if (o.get("id").getAsLong() == id) return o;
        return null;
    }

    /** The filters of the waybill search: order no., car no., load/unload region ("p-c-a"), date range (yyyy-MM-dd). */
    private static boolean matches(JsonObject o, Req r) {
        if (!str(o, "orderCode").toUpperCase().contains(r.s("orderCode").toUpperCase())) return false;
        if (!r.s("carNum").isEmpty()) {
            boolean any = false;
            for (JsonElement e : o.getAsJsonArray("cars"))
                any |= str(e.getAsJsonObject(), "carNum").toUpperCase().contains(r.s("carNum").toUpperCase());
            if (!any) return false;
        }
        if (!region(o.getAsJsonArray("loads"), r.s("loadAddress")) || !region(o.getAsJsonArray("unloads"), r.s("unloadAddress"))) return false;
        String day = str(o, "createTime").length() >= 10 ? str(o, "createTime").substring(0, 10) : str(o, "createTime");
        if (!r.s("createTimeStart").isEmpty() && day.compareTo(r.s("createTimeStart")) < 0) return false;
        return r.s("createTimeEnd").isEmpty() || day.compareTo(r.s("createTimeEnd")) <= 0;
    }

    private static boolean region(JsonArray places, String query) {
        String[] q = query.split("-", -1);
        if (query.replace("-", "").isBlank()) return true;
        for (JsonElement e : places) {
            String[] d = str(e.getAsJsonObject(), "districts").split("/");
            boolean ok = true;
            for (int k = 0; k < q.length; k++) if (!q[k].isBlank() && (k >= d.length || !d[k].equals(q[k].trim()))) ok = false;
            if (ok) return true;
        }
        return false;
    }

    private static int confirmReceipt(JsonObject o) { return o.has("confirmReceipt") ? o.get("confirmReceipt").getAsInt() : 0; }

    private static String returnWeight(JsonObject o) {
        BigDecimal total = BigDecimal.ZERO;
        boolean any = false;
        for (JsonElement e : o.getAsJsonArray("cars")) {
            String w = str(e.getAsJsonObject(), "returnWeight");
            if (!w.isEmpty()) { total = total.add(new BigDecimal(w)); any = true; }
        }
        return any ? num(total) : "";
    }

    private static String receivable(JsonObject o) { return money(dec(str(o, "totalPrice")).subtract(dec(str(o, "totalAdvanceFee")))); }

    // ---------------------------------------------------------------- settlement

    private Object settleList(Req r) {
        List<JsonObject> all = new ArrayList<>(r.acc.settlements);
        all.sort(Comparator.comparing((JsonObject s) -> str(s, "createTime")).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject s : all) {
            List<JsonObject> orders = settleOrders(r.acc, s.get("id").getAsInt());
            BigDecimal w = BigDecimal.ZERO, adv = BigDecimal.ZERO, price = BigDecimal.ZERO;
            for (JsonObject o : orders) {
                w = w.add(dec(settleWeight(o)));
                adv = adv.add(dec(str(o, "totalAdvanceFee")));
                price = price.add(dec(str(o, "totalPrice")));
            }
            int invoice = s.get("invoiceStatus").getAsInt(), relate = s.get("relateStatus").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createTime", str(s, "createTime"));
            m.put("id", String.valueOf(s.get("id").getAsInt()));
            m.put("settleCode", str(s, "settleCode"));
            m.put("totalAdvancePrice", money(adv));
            m.put("totalOrderPrice", money(price));
            m.put("totalPayPrice", money(price.subtract(adv)));
            m.put("totalWeight", num(w));
            m.put("invoiceStatus", invoice);
            m.put("relateStatus", relate);
            m.put("invoiceStatusDesc", invoice == 1 ? "已开票" : "未开票");
            m.put("relateStatusDesc", relate == 1 ? "已核对" : "待核对");
            out.add(m);
        }
        return page(out, r, "settleList");
    }

    private Object settleDetails(Req r) {
        int id = r.i("id", -1);
        if (r.acc.settlements.stream().noneMatch(s -> s.get("id").getAsInt() == id)) throw new Refusal(400, "结算单不存在");
        List<Object> out = new ArrayList<>();
        for (JsonObject o : sorted(settleOrders(r.acc, id), o -> matches(o, r))) out.add(settleRow(o, true));
        return page(out, r, "orderList");
    }

    /** Orders of the customer waiting for settlement: transport complete and in no settlement yet; with totals over all filtered ones. */
    private Object settleOrders(Req r) {
        List<Object> out = new ArrayList<>();
        BigDecimal w = BigDecimal.ZERO, adv = BigDecimal.ZERO, price = BigDecimal.ZERO, receive = BigDecimal.ZERO;
        Set<String> kinds = new LinkedHashSet<>();
        for (JsonObject o : sorted(r.acc.orders, o -> o.get("status").getAsInt() >= 75 && !o.has("settleId") && matches(o, r))) {
            out.add(settleRow(o, false));
            w = w.add(dec(settleWeight(o)));
            adv = adv.add(dec(str(o, "totalAdvanceFee")));
            price = price.add(dec(str(o, "totalPrice")));
            receive = receive.add(dec(receivable(o)));
            kinds.add(str(o, "contractCar"));
        }
        Map<String, Object> m = page(out, r, "orderList");
        m.put("totalWeight", num(w));
        m.put("totalAdvanceFee", money(adv));
        m.put("totalPrice", money(price));
        m.put("receiveTotalPrice", money(receive));
        m.put("contractCar", kinds.size() == 1 ? kinds.iterator().next() : "");
        return m;
    }

    private static List<JsonObject> settleOrders(Account acc, int settleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : acc.orders) if (o.has("settleId") && o.get("settleId").getAsInt() == settleId) out.add(o);
        return out;
    }

    private static String settleWeight(JsonObject o) {
        String w = returnWeight(o);
        return w.isEmpty() ? num(sum(o.getAsJsonArray("items"), "weight")) : w;
    }

    private static Map<String, Object> settleRow(JsonObject o, boolean intContractCar) {
        int status = o.get("status").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.get("id").getAsLong()));
        m.put("orderCode", str(o, "orderCode"));
        m.put("demandNum", num(sum(o.getAsJsonArray("items"), "num")));
        m.put("demandWeight", num(sum(o.getAsJsonArray("items"), "weight")));
        m.put("settleNum", num(sum(o.getAsJsonArray("items"), "num")));
        m.put("settleWeight", settleWeight(o));
        m.put("createTime", str(o, "createTime"));
        m.put("status", status);
        m.put("statusDesc", statusDesc(status));
        m.put("price", str(o, "price"));
        m.put("totalPrice", str(o, "totalPrice"));
        m.put("totalAdvanceFee", str(o, "totalAdvanceFee"));
        m.put("receiveTotalPrice", receivable(o));
        m.put("note", str(o, "note"));
        m.put("contractCar", intContractCar ? (Object) Integer.parseInt(str(o, "contractCar")) : str(o, "contractCar"));
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> sorted(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) out.add(o);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return out;
    }

    private static Map<String, Object> page(List<Object> all, Req r, String key) {
        int no = Math.max(1, r.i("pageNo", 1)), size = Math.max(1, r.i("pageSize", 10)), total = all.size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, new ArrayList<>(all.subList(Math.min((no - 1) * size, total), Math.min(no * size, total))));
        m.put("pageCount", (total + size - 1) / size);
        m.put("pageNo", no);
        m.put("pageSize", size);
        m.put("totalCount", total);
        return m;
    }

    private static JsonObject jsonBody(Req r) {
        JsonElement e;
        try { e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)); } catch (RuntimeException x) { e = null; }
        if (e == null || !e.isJsonObject()) throw new Refusal(400, "请求格式错误");
        return e.getAsJsonObject();
    }

    private static JsonObject child(JsonArray list, String name) {
        for (JsonElement e : list) if (name.equals(str(e.getAsJsonObject(), "name"))) return e.getAsJsonObject();
        return null;
    }

    private static void addAll(List<JsonObject> to, JsonObject from, String key) {
        if (from.has(key)) for (JsonElement e : from.getAsJsonArray(key)) to.add(e.getAsJsonObject().deepCopy());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal sum(JsonArray items, String k) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) total = total.add(dec(str(e.getAsJsonObject(), k)));
        return total;
    }

    private static BigDecimal dec(String s) {
        try { return new BigDecimal(s.trim()); } catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    private static String num(BigDecimal d) { return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString(); }

    private static String money(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String firstNonEmpty(String a, String b) { return a == null || a.isEmpty() ? b : a; }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? (int) dec(x[k].replaceAll("\\D", "")).longValue() : 0;
            int q = k < y.length ? (int) dec(y[k].replaceAll("\\D", "")).longValue() : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String headerParam(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A plain picture for a seeded image path (return bills, licences, feedback photos). */
    private static BufferedImage picture(String path) {
        Random rnd = new Random(path.hashCode());
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200 + rnd.nextInt(56), 200 + rnd.nextInt(56), 200 + rnd.nextInt(56)));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(rnd.nextInt(128), rnd.nextInt(128), rnd.nextInt(128)));
        for (int y = 40; y < 220; y += 24) g.fillRect(30, y, 120 + rnd.nextInt(140), 8);
        g.dispose();
        return img;
    }

    /** A one-page PDF with the given ASCII lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int k = 0; k < objs.length; k++) {
            offsets[k] = out.length();
            out.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** stub-data.json: the property stub.data, else stubs/server/ under the working folder or a parent of it. */
    private static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty("stub.data");
        File file = prop != null ? new File(prop) : null;
        for (File dir = new File("").getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/stub-data.json");
            if (f.isFile()) file = f;
        }
        if (file != null) return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) throw new IOException("stub-data.json not found (set -Dstub.data=<path>)");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
