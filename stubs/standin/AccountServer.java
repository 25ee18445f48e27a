// Stand-in for the vendor's own account server (the app reaches it through request.location's Retrofit layer):
// a plain HTTP server on 127.0.0.1 answering the app's JSON calls from in-memory state seeded by standin.Seed
// key "vendorServer". Replies are {"code":0,"msg":"","body":...}; a failure has another code.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class AccountServer {
    /** Error codes the app knows (its text is http_error_code_<code>). */
    public static final int OK = 0, TOKEN_INVALID = 1009, BAD_PASSWORD = 1002, NO_ACCOUNT = 1008, EXISTS = 1001,
            REGISTERED = 1007, BAD_CODE = 1006, HAS_DEVICES = 1016, UNKNOWN = 1018, BAD_CAPTCHA = 1056, NEED_CAPTCHA = 1057;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final JSONObject seed;
    private final JSONArray users;
    /** account -> verification code last sent. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** userId -> iotIds bound on this server. */
    private final Map<String, JSONArray> devices = new ConcurrentHashMap<>();
    /** main iotId -> share rules: {"iotId", "rule", "qrcode" (the share's code), "shareId" of the user who joined (none: pending)}. */
    private final Map<String, JSONArray> shareRules = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** transfer token -> the receiving account it was given for. */
    private final Map<String, String> transferTokens = new ConcurrentHashMap<>();
    /** userId -> custom device groups {groupId, groupName, deviceList:[{channel, subId, mainId}]}. */
    private final Map<String, JSONArray> groups = new ConcurrentHashMap<>();
    /** image captcha hash -> the code its image shows; tokens of passed captchas (one code request each). */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Set<String> captchaTokens = ConcurrentHashMap.newKeySet();
    private final JSONArray feedback = new JSONArray();

    private AccountServer(int port) throws IOException {
        seed = Seed.object("vendorServer");
        users = seed.getJSONArray("users") != null ? seed.getJSONArray("users") : new JSONArray();
        JSONObject seededDevices = seed.getJSONObject("devices");
        if (seededDevices != null) {
            for (String userId : seededDevices.keySet()) devices.put(userId, seededDevices.getJSONArray(userId));
        }
        JSONObject seededRules = seed.getJSONObject("shareRules");
        if (seededRules != null) {
            for (String iotId : seededRules.keySet()) shareRules.put(iotId, seededRules.getJSONArray(iotId));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on port (0: any free one) and points the app's server setting at it. */
    public static AccountServer start(int port) throws IOException {
        AccountServer s = new AccountServer(port);
        s.server.start();
        System.setProperty("app.server.url", s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to account (what the user would read in the SMS or e-mail). */
    public String lastCode(String account) {
        return codes.get(account);
    }

    /** The code the captcha image of hash shows. */
    public String captchaCode(String hash) {
        return captchas.get(hash);
    }

    public static void main(String[] args) throws IOException {
        AccountServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8650);
        System.out.println("account stand-in on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            // A path that starts with "//" (base URL + "/" + path) parses as a host: take it back into the path.
            java.net.URI uri = ex.getRequestURI();
            String path = ((uri.getRawAuthority() == null ? "" : "//" + uri.getRawAuthority()) + uri.getPath()).replaceFirst("^/+api/v1/", "");
            byte[] raw = readAll(ex.getRequestBody());
            if (path.equals("file/upload")) {
                reply = upload(ex, raw);
            } else if (path.equals("captcha/image")) {
                String code = captchas.get(String.valueOf(query(ex.getRequestURI().getRawQuery()).get("hash")));
                send(ex, code == null ? 404 : 200, code == null ? new byte[0] : captchaImage(code), "image/png");
                return;
            } else if (path.startsWith("file/")) {
                byte[] content = files.get(path.substring(5));
                send(ex, content == null ? 404 : 200, content == null ? new byte[0] : content, "application/octet-stream");
                return;
            } else {
                JSONObject req = raw.length == 0 ? new JSONObject() : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
                synchronized (this) {
                    reply = answer(path, req == null ? new JSONObject() : req);
                }
            }
        } catch (Exception e) {
            reply = fail(UNKNOWN, String.valueOf(e));
        }
        send(ex, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private JSONObject answer(String path, JSONObject req) throws Exception {
        if (seed.getBooleanValue("maintenance")) return fail(1024, "server maintenance");
        switch (path) {
            case "system/baseurl": {
                JSONObject body = new JSONObject();
                for (String k : new String[]{"account", "oauth", "burn", "h5", "4g", "oss"}) body.put(k, baseUrl());
                body.put("_4g", baseUrl());
                body.put("appShare", baseUrl().replaceAll("/$", ""));
                return ok(body);
            }
            case "system/notice":
                return ok(seedArray("notices"));
            case "system/batch":
                return ok(seedArray("deviceBatch"));
            case "app/features":
                return ok(seedObject("features"));
            case "app/version":
            case "app/download":
                return ok(seedObject("version"));
            case "app/version/device":
            case "app/comprehensive": {
                JSONObject body = new JSONObject();
                body.put("versionInfo", seedObject("version"));
                // notifyInfo is one notice (ComprehensiveBean): the seeded list's first.
                body.put("notifyInfo", seedArray("notices").isEmpty() ? null : seedArray("notices").get(0));
                return ok(body);
            }
            case "code/send":
            case "code/register/phone":
            case "code/register/email":
            case "code/reset": {
                String account = account(req);
                boolean exists = user(account) != null;
                if (path.equals("code/reset") && !exists) return fail(NO_ACCOUNT, "no such account");
                if (path.startsWith("code/register") && exists) return fail(REGISTERED, "account exists");
                if (needsCaptcha(account, req)) return fail(NEED_CAPTCHA, "image captcha needed");
                codes.put(account, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "user/register": {
                String account = account(req);
                if (user(account) != null) return fail(REGISTERED, "account exists");
                if (!checkCode(account, req.getString("code"))) return fail(BAD_CODE, "wrong code");
                JSONObject u = new JSONObject();
                u.put("account", account);
                u.put("password", decodePassword(req.getString("password")));
                u.put("userId", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                u.put("location", req.getString("location"));
                users.add(u);
                return ok(null);
            }
            case "user/login": {
                JSONObject u = user(req.getString("account"));
                if (u == null) return fail(NO_ACCOUNT, "no such account");
                if (!u.getString("password").equals(decodePassword(req.getString("password")))) return fail(BAD_PASSWORD, "wrong password");
                return ok(login(u));
            }
            case "user/login/code": {
                JSONObject u = user(req.getString("account"));
                if (u == null) return fail(NO_ACCOUNT, "no such account");
                if (!checkCode(req.getString("account"), req.getString("code"))) return fail(BAD_CODE, "wrong code");
                return ok(login(u));
            }
            case "user/login/oneclick": {
                // The number-auth service tells the number of the token; that account signs in.
                JSONObject u = user(PhoneNumberAuthHelper.phoneNumber(req.getString("accessToken")));
                return u == null ? fail(NO_ACCOUNT, "no such account") : ok(login(u));
            }
            case "user/login/token": {
                JSONObject u = byToken(req);
                return u == null ? fail(TOKEN_INVALID, "token invalid") : ok(login(u));
            }
            case "user/password/reset": {
                String account = account(req);
                JSONObject u = user(account);
                if (u == null) return fail(NO_ACCOUNT, "no such account");
                if (!checkCode(account, req.getString("code"))) return fail(BAD_CODE, "wrong code");
                u.put("password", decodePassword(req.getString("password")));
                u.remove("token");
                return ok(null);
            }
            case "user/password/edit": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                if (!u.getString("password").equals(decodePassword(req.getString("oldPassword")))) return fail(BAD_PASSWORD, "wrong password");
                u.put("password", decodePassword(req.getString("newPassword")));
                return ok(new JSONObject().fluentPut("token", newToken(u)));
            }
            case "user/edit": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                for (String k : new String[]{"nickName", "picture", "sign", "location", "sex", "countryName"}) {
                    if (req.getString(k) != null && !req.getString(k).isEmpty()) u.put(k, req.getString(k));
                }
                return ok(new JSONObject().fluentPut("token", newToken(u)));
            }
            case "user/identity": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                u.put("identityId", req.getString("identityId"));
                return ok(null);
            }
            case "user/feedback": {
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                feedback.add(req);
                return ok(null);
            }
            case "user/cancel": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray own = devices.get(u.getString("userId"));
                return own != null && !own.isEmpty() ? fail(HAS_DEVICES, "devices still bound") : ok(null);
            }
            case "user/cancel/confirm": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                users.remove(u);
                return ok(null);
            }
            case "user/query": {
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                JSONObject u = user(req.getString("account"));
                if (u == null) return fail(NO_ACCOUNT, "no such account");
                JSONObject body = new JSONObject();
                body.put("userId", u.getString("userId"));
                body.put("identityId", u.getString("identityId"));
                body.put("account", u.getString("account"));
                return ok(body);
            }
            case "device/add": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray own = devices.computeIfAbsent(u.getString("userId"), k -> new JSONArray());
                JSONObject d = new JSONObject();
                d.put("iotId", req.getString("iotId"));
                d.put("deviceName", req.getString("deviceName"));
                d.put("chNum", req.get("chNum"));
                d.put("serverSite", req.getString("serverSite"));
                own.removeIf(o -> req.getString("iotId").equals(((JSONObject) o).getString("iotId")));
                own.add(d);
                return ok(null);
            }
            case "device/delete":
            case "device/delete/keep": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray own = devices.get(u.getString("userId"));
                Object info = req.get("info");
                if (own != null && info != null) {
                    String text = info.toString();
                    own.removeIf(o -> text.contains(((JSONObject) o).getString("iotId")));
                }
                return ok(null);
            }
            case "share/join":
            case "share/join/password": {
                // Joining a share by its code (a scanned QR key, or the password of a share accepted in the messages): the
                // user is named in each rule submitted with that code, and the code's devices are kept as shared to the user.
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                String code = String.valueOf(req.getString("qrcode"));
                if (code.contains("qrKey=")) code = code.substring(code.indexOf("qrKey=") + 6).split("&")[0];
                Set<Object> joined = new java.util.LinkedHashSet<>(path.equals("share/join") ? AliyunCloud.shareCode(code) : new JSONArray());
                for (Map.Entry<String, JSONArray> main : shareRules.entrySet()) {
                    for (Object o : main.getValue().toArray()) {
                        JSONObject rule = (JSONObject) o;
                        if (!code.equals(rule.getString("qrcode")) || sharedTo(rule) != null) continue;
                        String iotId = rule.getString("iotId") == null ? main.getKey() : rule.getString("iotId");
                        main.getValue().removeIf(r -> u.getString("userId").equals(sharedTo((JSONObject) r)) && iotId.equals(((JSONObject) r).getString("iotId")));
                        main.getValue().add(((JSONObject) rule.clone()).fluentPut("iotId", iotId).fluentPut("shareId", u.getString("userId"))
                                .fluentPut("shareIdentity", Objects.toString(req.getString("userIdentity"), "").isEmpty() ? u.getString("identityId") : req.getString("userIdentity")));
                        joined.add(iotId);
                    }
                }
                if (joined.isEmpty()) return fail(UNKNOWN, "no share with this code");
                JSONArray own = devices.computeIfAbsent(u.getString("userId"), k -> new JSONArray());
                for (Object iotId : joined) {
                    own.removeIf(o -> iotId.equals(((JSONObject) o).getString("iotId")));
                    own.add(new JSONObject().fluentPut("iotId", iotId).fluentPut("owned", 0));
                }
                return ok(null);
            }
            case "device/element": {
                // The license the camera with this serial was made with: the seed's "elements" {serial: {productKey, deviceName}}.
                JSONObject main = seedObject("elements").getJSONObject(req.getString("uid"));
                if (main == null) return fail(UNKNOWN, "no such serial");
                return ok(new JSONObject().fluentPut("licenseInfo", new JSONObject().fluentPut("mainInfo", main)));
            }
            case "device/list": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray own = devices.get(u.getString("userId"));
                return ok(own == null ? new JSONArray() : own);
            }
            case "share/rule": {
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                // The rules of each main device asked (by mainId), in the reply's top-level "list" that the app parses.
                JSONArray result = new JSONArray();
                JSONArray asked = req.getJSONArray("info");
                Set<String> mainIds = asked == null ? shareRules.keySet() : new java.util.LinkedHashSet<>();
                for (Object o : asked == null ? new JSONArray() : asked) {
                    mainIds.add(o instanceof JSONObject ? ((JSONObject) o).getString(((JSONObject) o).containsKey("mainId") ? "mainId" : "iotId") : String.valueOf(o));
                }
                for (String mainId : mainIds) {
                    for (Object o : shareRules.getOrDefault(mainId, new JSONArray())) {
                        if (sharedTo((JSONObject) o) == null) continue;
                        JSONObject rule = (JSONObject) ((JSONObject) o).clone();
                        rule.putIfAbsent("mainId", mainId);
                        rule.putIfAbsent("iotId", mainId);
                        rule.put("shareId", sharedTo(rule));
                        result.add(rule);
                    }
                }
                JSONObject reply = ok(JSON.parseArray(result.toJSONString()));
                reply.put("list", result);
                return reply;
            }
            case "share/count": {
                // How many more users the main device may be shared to (count) of the most it may be (total: seed "shareLimit", else 10).
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                Set<String> sharedTo = new HashSet<>();
                for (Object o : shareRules.getOrDefault(req.getString("mainId"), new JSONArray())) {
                    if (sharedTo((JSONObject) o) != null) sharedTo.add(sharedTo((JSONObject) o));
                }
                int total = seed.getIntValue("shareLimit") > 0 ? seed.getIntValue("shareLimit") : 10;
                return ok(new JSONObject().fluentPut("count", total - sharedTo.size()).fluentPut("total", total));
            }
            case "share/submit":
            case "share/rule/edit": {
                // A submitted rule waits under the share's code (qrcode) for the user who joins with it; an edit replaces the
                // rule of its user (shareId) on that device.
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray info = req.getJSONArray("info");
                for (Object o : info == null ? new JSONArray() : info) {
                    JSONObject rule = (JSONObject) o;
                    String mainId = rule.getString(rule.containsKey("mainId") ? "mainId" : "iotId");
                    if (mainId == null) continue;
                    rule.putIfAbsent("iotId", mainId);
                    if (path.equals("share/submit")) rule.put("qrcode", req.getString("qrcode"));
                    JSONArray rules = shareRules.computeIfAbsent(mainId, k -> new JSONArray());
                    rules.removeIf(r -> rule.getString("iotId").equals(((JSONObject) r).getString("iotId")) && (path.equals("share/submit")
                            ? sharedTo((JSONObject) r) == null && Objects.equals(rule.getString("qrcode"), ((JSONObject) r).getString("qrcode"))
                            : Objects.equals(rule.getString("shareId"), sharedTo((JSONObject) r))));
                    rules.add(rule);
                }
                return ok(null);
            }
            case "share/delete":
            case "share/leave":
            case "share/channel/remove": {
                // The user (shareId) stops sharing the main device (mainId), or only the channels subIds of it.
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray info = req.getJSONArray("info") != null ? req.getJSONArray("info") : new JSONArray().fluentAdd(req);
                for (Object o : info) {
                    JSONObject stop = (JSONObject) o;
                    JSONArray subIds = stop.getJSONArray("subIds");
                    shareRules.getOrDefault(String.valueOf(stop.getString("mainId")), new JSONArray()).removeIf(r -> Objects.equals(stop.getString("shareId"),
                            sharedTo((JSONObject) r)) && (subIds == null || subIds.contains(((JSONObject) r).getString("iotId"))));
                    JSONArray theirs = devices.get(String.valueOf(stop.getString("shareId")));
                    if (theirs != null && subIds == null) theirs.removeIf(d -> Objects.equals(stop.getString("mainId"), ((JSONObject) d).getString("iotId")));
                }
                return ok(null);
            }
            case "share/users": {
                // The users (shareIds) asked for that a share rule names, with their identity.
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray result = new JSONArray();
                JSONArray asked = req.getJSONArray("info");
                for (int i = 0; asked != null && i < asked.size(); i++) {
                    String shareId = asked.getString(i);
                    JSONObject rule = null;
                    for (JSONArray rules : shareRules.values()) {
                        for (Object o : rules) {
                            JSONObject r = (JSONObject) o;
                            if (shareId.equals(sharedTo(r))) rule = r;
                        }
                    }
                    if (rule == null) continue;
                    JSONObject u = byUserId(shareId);
                    JSONObject one = new JSONObject();
                    one.put("shareId", shareId);
                    one.put("shareIdentity", rule.getString("shareIdentity") != null ? rule.getString("shareIdentity")
                            : u == null ? null : u.getString("identityId"));
                    one.put("account", u == null ? null : u.getString("account"));
                    result.add(one);
                }
                return ok(result);
            }
            case "user/login/third": {
                // status 0: the login's account signs in; status 1: no account bound to it yet (openId to bind with).
                String openId = openId(req.getString("code"));
                JSONObject u = byThird(req.getString("platform"), openId);
                JSONObject body = u == null ? new JSONObject() : login(u);
                body.put("status", u == null ? 1 : 0);
                body.put("openId", openId);
                JSONObject reply = ok(body);
                reply.putAll(body);
                return reply;
            }
            case "user/third/bind/code": {
                String account = account(req);
                if (needsCaptcha(account, req)) return fail(NEED_CAPTCHA, "image captcha needed");
                codes.put(account, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "user/third/bind/account": {
                // Binds the login (openId) to the phone or e-mail account, making the account when there is none.
                String account = account(req);
                if (!checkCode(account, req.getString("code"))) return fail(BAD_CODE, "wrong code");
                JSONObject u = user(account);
                if (u == null) {
                    u = new JSONObject();
                    u.put("account", account);
                    u.put("password", "");
                    u.put("userId", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                    u.put("location", req.getString("location"));
                    users.add(u);
                }
                u.put(req.getString("type"), req.getString("openId"));
                return ok(login(u));
            }
            case "user/third/list": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                JSONObject body = new JSONObject();
                body.put("wechat", u.getString("wechat") == null ? 0 : 1);
                return ok(body);
            }
            case "user/third/bind": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                String openId = openId(req.getString("code"));
                if (byThird(req.getString("type"), openId) != null) return fail(EXISTS, "login bound to another account");
                u.put(req.getString("type"), openId);
                return ok(null);
            }
            case "user/third/unbind": {
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                u.remove(req.getString("type"));
                return ok(null);
            }
            case "captcha/info": {
                String hash = UUID.randomUUID().toString().replace("-", "");
                captchas.put(hash, String.format("%04d", random.nextInt(10000)));
                return ok(new JSONObject().fluentPut("hash", hash).fluentPut("url", "api/v1/captcha/image"));
            }
            case "captcha/verify": {
                // A passed captcha shows a new code on its next image and gives a token for one code request.
                String hash = String.valueOf(req.getString("hash"));
                if (!captchas.containsKey(hash) || !captchas.get(hash).equals(req.getString("code"))) return fail(BAD_CAPTCHA, "wrong captcha");
                captchas.put(hash, String.format("%04d", random.nextInt(10000)));
                String token = UUID.randomUUID().toString();
                captchaTokens.add(token);
                return ok(new JSONObject().fluentPut("token", token));
            }
            case "device/firmware": {
                // The seed's "firmware" entry of the device's vendor and serial; Upgrade 1 when its Version is not the device's.
                JSONObject body = new JSONObject();
                body.put("Upgrade", 0);
                for (Object o : seedArray("firmware")) {
                    JSONObject f = (JSONObject) o;
                    if (f.getString("Vendor").equals(req.getString("request_vendor")) && f.getString("SerialNo").equals(req.getString("request_serialNo"))
                            && !f.getString("Version").equals(req.getString("request_version"))) {
                        body.putAll(f);
                        body.put("Upgrade", 1);
                    }
                }
                return ok(body);
            }
            case "device/password": {
                // The device password goes to the phone ("user") or else the e-mail ("deviceId") of the device's QR.
                String to = req.getString("user") == null || req.getString("user").isEmpty() ? req.getString("deviceId") : req.getString("user");
                if (to == null || to.isEmpty()) return fail(UNKNOWN, "no phone or e-mail");
                if (needsCaptcha(to, req)) return fail(NEED_CAPTCHA, "image captcha needed");
                return ok(new JSONObject().fluentPut("showMessage", "The device password was sent to " + to));
            }
            case "device/transfer/code": {
                // The owner (the token's account) is sent a code (lastCode(owner)) to confirm giving the devices to account.
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                if (user(req.getString("account")) == null) return fail(NO_ACCOUNT, "no such account");
                codes.put(byToken(req).getString("account"), String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "device/transfer/verify": {
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                if (!checkCode(byToken(req).getString("account"), req.getString("code"))) return fail(BAD_CODE, "wrong code");
                String token = UUID.randomUUID().toString();
                transferTokens.put(token, req.getString("account"));
                return ok(new JSONObject().fluentPut("transferToken", token));
            }
            case "device/transfer": {
                // The devices join the receiving account's list and are answered in body.resp.
                if (byToken(req) == null) return fail(TOKEN_INVALID, "token invalid");
                String account = transferTokens.remove(String.valueOf(req.getString("transferToken")));
                if (account == null || !account.equals(req.getString("account"))) return fail(BAD_CODE, "transfer token invalid");
                JSONArray theirs = devices.computeIfAbsent(user(account).getString("userId"), k -> new JSONArray());
                for (Object o : req.getJSONArray("devices")) {
                    JSONObject d = (JSONObject) o;
                    theirs.add(new JSONObject().fluentPut("iotId", d.getString("iotId")).fluentPut("deviceName", d.getString("dn")).fluentPut("owned", 1));
                }
                return ok(new JSONObject().fluentPut("resp", req.getJSONArray("devices")));
            }
            case "card/flow": {
                // The data plan of a 4G card: the seed's "cards" entry for its ccid.
                JSONObject card = seedObject("cards").getJSONObject(String.valueOf(req.getString("ccid")));
                return card == null ? fail(UNKNOWN, "no such card") : ok(card);
            }
            case "card/pay": {
                // The purchase page of a seeded 4G card's data plans, on this server's web root (as the cloud plan's is).
                String ccid = String.valueOf(req.getString("ccid"));
                if (!seedObject("cards").containsKey(ccid)) return fail(UNKNOWN, "no such card");
                return ok(new JSONObject().fluentPut("purchaseUrl", baseUrl() + "card4g/index.html?ccid=" + ccid + "&netType=" + req.getString("netType")));
            }
            case "cloud/has": {
                // The cloud-storage plan of a device: the seed's "clouds" entry for its iot_id (or its sn, all the device
                // list sends), else none (Status 0).
                JSONObject plan = seedObject("clouds").getJSONObject(String.valueOf(req.containsKey("iot_id") ? req.getString("iot_id") : req.getString("sn")));
                return ok(plan == null ? new JSONObject().fluentPut("Status", 0) : plan);
            }
            case "group/save":
            case "group/list":
            case "group/delete": {
                // id "0" saves a new group; another id replaces (or deletes) that group.
                JSONObject u = byToken(req);
                if (u == null) return fail(TOKEN_INVALID, "token invalid");
                JSONArray own = groups.computeIfAbsent(u.getString("userId"), k -> new JSONArray());
                if (path.equals("group/list")) return ok(own);
                String id = "0".equals(req.getString("id")) ? UUID.randomUUID().toString().substring(0, 8) : req.getString("id");
                own.removeIf(o -> ((JSONObject) o).getString("groupId").equals(id));
                if (path.equals("group/save")) {
                    own.add(new JSONObject().fluentPut("groupId", id).fluentPut("groupName", req.getString("name")).fluentPut("deviceList", req.getJSONArray("items")));
                }
                return ok(null);
            }
            default:
                return fail(UNKNOWN, "no such call: " + path);
        }
    }

    /** The user a share rule names (its "shareId", else a seeded "userId"); null while it waits for one to join. */
    private static String sharedTo(JSONObject rule) {
        return rule.getString("shareId") != null ? rule.getString("shareId") : rule.getString("userId");
    }

    /** Code requests for the seed's "captchaAccounts" need the token of a passed image captcha. */
    private boolean needsCaptcha(String account, JSONObject req) {
        return seedArray("captchaAccounts").contains(account) && !captchaTokens.remove(String.valueOf(req.getString("captchaToken")));
    }

    private static byte[] captchaImage(String code) throws IOException {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 25, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JSONObject upload(HttpExchange ex, byte[] raw) {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String name = UUID.randomUUID().toString().substring(0, 8) + "_" + query.getOrDefault("name", "file");
        files.put(name, raw);
        JSONObject body = new JSONObject();
        body.put("url", baseUrl() + "api/v1/file/" + name);
        return ok(body);
    }

    private JSONObject login(JSONObject u) {
        JSONObject body = new JSONObject();
        if (u.getString("token") == null) u.put("token", UUID.randomUUID().toString());
        body.put("authCode", UUID.randomUUID().toString());
        body.put("location", u.getString("location") == null ? "CN" : u.getString("location"));
        body.put("userId", u.getString("userId"));
        body.put("token", u.getString("token"));
        body.put("serverSite", u.getString("serverSite") == null ? "CN" : u.getString("serverSite"));
        body.put("account", u.getString("account"));
        body.put("identityId", u.getString("identityId"));
        return body;
    }

    private String newToken(JSONObject u) {
        String token = UUID.randomUUID().toString();
        u.put("token", token);
        return token;
    }

    private boolean checkCode(String account, String code) {
        String sent = codes.get(account);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(account);
        return true;
    }

    private JSONObject user(String account) {
        if (account == null) return null;
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (account.equals(u.getString("account"))) return u;
        }
        return null;
    }

    private JSONObject byUserId(String userId) {
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (userId != null && userId.equals(u.getString("userId"))) return u;
        }
        return null;
    }

    /** The user a third-party login (platform, e.g. "wechat" -> openId) is bound to. */
    private JSONObject byThird(String platform, String openId) {
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (platform != null && openId != null && openId.equals(u.getString(platform))) return u;
        }
        return null;
    }

    /** The openId a third-party auth code stands for: the seed's "thirdCodes" entry, else the code itself. */
    private String openId(String code) {
        JSONObject thirdCodes = seedObject("thirdCodes");
        return thirdCodes.getString(code) != null ? thirdCodes.getString(code) : code;
    }

    private JSONObject byToken(JSONObject req) {
        String userId = req.getString("userId");
        String token = req.getString("token");
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (userId != null && userId.equals(u.getString("userId")) && token != null && token.equals(u.getString("token"))) return u;
        }
        return null;
    }

    private static String account(JSONObject req) {
        String a = req.getString("email");
        if (a == null) a = req.getString("phone");
        if (a == null) a = req.getString("account");
        return a;
    }

    /** The plain password from the app's encoding (URL-encoded Base64 of 3DES with the shared key). */
    private static String decodePassword(String encoded) throws Exception {
        if (encoded == null) return "";
        String key = System.getProperty("app.des3.key", "standin-server-3des-key!");
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
        byte[] raw = Base64.getDecoder().decode(URLDecoder.decode(encoded, "UTF-8"));
        return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
    }

    private JSONArray seedArray(String key) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private JSONObject seedObject(String key) {
        JSONObject o = seed.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    private static JSONObject ok(Object body) {
        JSONObject r = new JSONObject();
        r.put("code", OK);
        r.put("msg", "");
        if (body != null) r.put("body", body);
        return r;
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }
}
