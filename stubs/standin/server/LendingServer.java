/*
 * Stands in for the lending platform's server, which can't be had (the app's http/ApiUrl paths).
 * A small in-process HTTP server on 127.0.0.1 at a free port that speaks the app's protocol as
 * http/RetrofitUtils writes it and http/HttpSubscriber reads it, and answers from an in-memory
 * state (Store). The start and tests point ApiUrl.API_BASE_URL, API_UPLOAD_URL,
 * SERVER_RSA_PUBLIC_KEY and CLIENT_RSA_PRIVATE_KEY at baseUrl(), publicKey() and
 * clientPrivateKey(); a request whose Sign does not verify with the client's public key is refused.
 * It also serves the few web pages the app opens on it (custody account, bond signing, notices, loans).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvanor.zhifu.loan.utils.rsa.EncDecUtil;
import com.selvanor.zhifu.loan.utils.rsa.RSASignature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class LendingServer {
    /** The symmetric key the app's RetrofitUtils and HttpSubscriber use. */
    static final String ENC_KEY = "YOUR_ENC_KEY";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Reply handle(Call c);
    }

    /** A web page: its HTML from its path, the query (or form) parameters and the state. */
    interface Page {
        String render(String path, Map<String, String> q);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final KeyPair keys, clientKeys;
    private HttpServer http;
    /** The in-memory state every reply is computed from; tests may seed it. */
    public final Store store = new Store();

    public LendingServer() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            keys = gen.generateKeyPair();
            clientKeys = gen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Accounts.install(this);
        Home.install(this);
        Products.install(this);
        Shop.install(this);
        Info.install(this);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** A page at the path, or (path ending in "/") at every path under it. */
    void page(String path, Page p) {
        pages.put(path, p);
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** e.g. http://127.0.0.1:41234/ ; the app's paths (ApiUrl) are relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** X509 public key, Base64, that verifies this server's replies (for ApiUrl.SERVER_RSA_PUBLIC_KEY). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The address of a path on this server; an address (http...) or "" stays as it is. */
    String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** PKCS8 private key, Base64, that signs the app's requests (for ApiUrl.CLIENT_RSA_PRIVATE_KEY). */
    public String clientPrivateKey() {
        return Base64.getEncoder().encodeToString(clientKeys.getPrivate().getEncoded());
    }

    // ---- test hooks (delegating to the state) ----

    /** The last SMS/voice code issued to a mobile number, or null. */
    public String lastSmsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** The last e-mail code issued to an address, or null. */
    public String lastEmailCode(String email) {
        return store.emailCodes.get(email);
    }

    /** Confirms the last recharge the user's app asked for (FyRecharge/Member_Fuyoucashin) and not yet paid: its amount arrives. */
    public boolean confirmRecharge(String mobile) {
        return store.confirmRecharge(mobile);
    }

    /** Confirms the deposit account the app asked to open (HomeBasic/HomeBind_Fuyou), with its bank card. */
    public boolean confirmDepositAccount(String mobile, String bankName, String bankCard) {
        Store.User u = store.user(mobile);
        if (u == null) return false;
        u.fuyouOpen = true;
        u.bankBound = true;
        u.bankName = bankName;
        u.bankCard = bankCard;
        return true;
    }

    /** Publishes a newer app version; getUpdate then prompts (or forces) the update. */
    public void publishVersion(int versionCode, String versionName, boolean force) {
        store.latestVersionCode = versionCode;
        store.latestVersionName = versionName;
        store.forceUpdate = force;
    }

    // ---- protocol ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        String out;
        int status = 200;
        try {
            if (path.equals("app/latest.apk")) {
                out = "APK " + store.latestVersionName;   // the published version's package, for DownloadService
            } else if (path.endsWith(com.selvanor.zhifu.loan.http.ApiUrl.UPLOAD_FILE_IMG)) {
                out = GSON.toJson(Info.upload(this, body));
            } else if (path.equals(com.selvanor.zhifu.loan.internet.ServiceClient.PATH)) {
                out = Legacy.serve(this, ex.getRequestURI().getRawQuery(), body);
            } else if (page(path) != null) {
                Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                q.putAll(form(new String(body, StandardCharsets.UTF_8)));
                synchronized (store) {
                    out = "<html><head><meta charset=\"utf-8\"></head><body>" + page(path).render(path, q) + "</body></html>";
                }
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            } else {
                Handler h = routes.get(path);
                if (h == null) {
                    status = 404;
                    out = "";
                } else {
                    Call c = parse(new String(body, StandardCharsets.UTF_8));
                    Reply r;
                    synchronized (store) {
                        r = c.signed ? h.handle(c) : Reply.refuse("签名验证失败");
                    }
                    // the crash report is read as a plain Result (CrashHandler's Call<Result<String>>)
                    out = path.equals(com.selvanor.zhifu.loan.http.ApiUrl.ERROR_COLLECT)
                            ? GSON.toJson(result(r)) : GSON.toJson(encode(r));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = "";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        if (!ex.getResponseHeaders().containsKey("Content-Type"))
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Page page(String path) {
        Page p = pages.get(path);
        return p != null || !path.contains("/") ? p : pages.get(path.substring(0, path.lastIndexOf('/') + 1));
    }

    /** a=1&b=2 (URL-encoded), as a query string or a posted form holds it. */
    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                m.put(java.net.URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    /** Request body: a JSON string holding enc({"Sign","SignData"}); SignData holds UserId, ToKen, Condition. */
    Call parse(String body) {
        String enc = JsonParser.parseString(body).getAsString();
        JsonObject signed = JsonParser.parseString(EncDecUtil.dec(ENC_KEY, enc)).getAsJsonObject();
        String signData = signed.get("SignData").getAsString();
        JsonObject data = JsonParser.parseString(signData).getAsJsonObject();
        JsonElement cond = data.get("Condition");
        Call c = new Call(cond != null && cond.isJsonObject() ? cond.getAsJsonObject() : new JsonObject());
        c.signed = signed.has("Sign") && RSASignature.doCheck(signData, signed.get("Sign").getAsString(),
                Base64.getEncoder().encodeToString(clientKeys.getPublic().getEncoded()));
        c.token = data.has("ToKen") ? data.get("ToKen").getAsString() : "";
        c.userId = data.has("UserId") ? data.get("UserId").getAsString() : "";
        c.user = store.byToken(c.token);
        c.server = this;
        return c;
    }

    /** Reply body: a JSON string holding enc({"Sign": sign(SignData), "SignData": <Result JSON>}). */
    String encode(Reply r) {
        String signData = GSON.toJson(result(r));
        Map<String, Object> signed = new LinkedHashMap<>();
        signed.put("Sign", RSASignature.sign(signData, Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded())));
        signed.put("SignData", signData);
        return EncDecUtil.enc(ENC_KEY, GSON.toJson(signed));
    }

    /** The Result: ResultCode, Message.sContent, Item, Count, PageCount. */
    private static Map<String, Object> result(Reply r) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ResultCode", r.code);
        result.put("UpdateTimeStamp", System.currentTimeMillis() / 1000);
        result.put("Count", r.count);
        result.put("PageCount", r.pageCount);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("sContent", r.message);
        result.put("Message", message);
        result.put("Item", r.item);
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: its Condition and the signed-in user (null when the token is not valid). */
    static class Call {
        final JsonObject cond;
        String token, userId;
        Store.User user;
        LendingServer server;
        boolean signed;   // the request's Sign verified with the client's public key

        Call(JsonObject cond) {
            this.cond = cond;
        }

        /** The first of the names present in Condition, as text; "" when none is. */
        String str(String... names) {
            for (String n : names) {
                JsonElement e = cond.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return "";
        }

        int integer(int dflt, String... names) {
            try {
                return (int) Double.parseDouble(str(names));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        double number(String... names) {
            try {
                return Double.parseDouble(str(names));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    /** What a handler answers: ResultCode, Message.sContent, Item, Count, PageCount. */
    static class Reply {
        int code = 1, count, pageCount;
        String message = "";
        Object item;

        static Reply ok(Object item) {
            Reply r = new Reply();
            r.item = item;
            return r;
        }

        static Reply ok(Object item, String message) {
            Reply r = ok(item);
            r.message = message;
            return r;
        }

        static Reply page(Object item, int count, int pageSize) {
            Reply r = ok(item);
            r.count = count;
            r.pageCount = pageSize <= 0 ? 1 : Math.max(1, (count + pageSize - 1) / pageSize);
            return r;
        }

        static Reply refuse(String message) {
            Reply r = new Reply();
            r.code = 0;
            r.message = message;
            return r;
        }

        static Reply tokenInvalid() {
            Reply r = new Reply();
            r.code = 4;
            r.message = "登录已失效，请重新登录";
            return r;
        }
    }

    /** A JSON object built from name/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> msg(String text) {
        return obj("msg", text);
    }
}
