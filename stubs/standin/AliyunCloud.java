// Stand-in for the Aliyun IoT cloud that the app commands through the API gateway and the thing-model
// channel: keeps the account, the bound devices with their properties and service values, LAN devices,
// recordings, messages and whatever the app sets in memory, seeded from standin.Seed, and answers each
// API path in the form the app parses (code 200 and the reply data; commands answer success).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class AliyunCloud {
    /** One reply: code and data (a fastjson value, or null). */
    public static final class Reply {
        public final int code;
        public final Object data;
        public final String message;

        Reply(int code, Object data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
        }
    }

    private static JSONArray bound;
    private static JSONArray recordings;
    private static JSONArray messages;
    private static JSONArray shareNotices;
    private static final Map<String, JSONObject> stored = new HashMap<>();
    private static final Map<String, Object> shareCodes = new HashMap<>();
    /** Network detection sub-tasks: networkDetectTaskId -> {iotId, networkDetectType}. */
    private static final Map<String, JSONObject> detectTasks = new HashMap<>();
    /** Each device service call, in order: {iotId, identifier, args}. */
    private static final JSONArray calls = new JSONArray();

    private AliyunCloud() {
    }

    private static JSONArray bound() {
        if (bound == null) bound = Seed.array("devices");
        return bound;
    }

    private static JSONArray recordings() {
        if (recordings == null) recordings = Seed.array("recordings");
        return recordings;
    }

    private static JSONArray messages() {
        if (messages == null) messages = Seed.array("messages");
        return messages;
    }

    private static JSONArray shareNotices() {
        if (shareNotices == null) shareNotices = Seed.array("shareNotices");
        return shareNotices;
    }

    /** Cameras that took the Wi-Fi from a QR code shown to them: {"productKey","deviceName","token"} like "lanDevices". */
    private static final JSONArray joined = new JSONArray();

    /** A camera read the app's Wi-Fi QR code, joined that Wi-Fi and holds the code's bind token. */
    public static synchronized void joinedWifi(String productKey, String deviceName, String token) {
        joined.add(new JSONObject().fluentPut("productKey", productKey).fluentPut("deviceName", deviceName).fluentPut("token", token));
    }

    /** Forgets all state, so the next call starts again from the seed. */
    public static synchronized void reset() {
        bound = null;
        recordings = null;
        messages = null;
        shareNotices = null;
        stored.clear();
        shareCodes.clear();
        joined.clear();
        detectTasks.clear();
        calls.clear();
    }

    public static synchronized JSONObject device(String iotId) {
        for (int i = 0; i < bound().size(); i++) {
            JSONObject d = bound().getJSONObject(i);
            if (iotId != null && iotId.equals(d.getString("iotId"))) return d;
        }
        return null;
    }

    private static JSONObject summary(JSONObject d) {
        JSONObject s = new JSONObject();
        for (Map.Entry<String, Object> e : d.entrySet()) {
            if (!"properties".equals(e.getKey()) && !"services".equals(e.getKey())) s.put(e.getKey(), e.getValue());
        }
        if (!s.containsKey("status")) s.put("status", 1);
        if (!s.containsKey("owned")) s.put("owned", 1);
        return s;
    }

    private static JSONObject sub(JSONObject d, String key) {
        JSONObject o = d.getJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            d.put(key, o);
        }
        return o;
    }

    private static Reply ok(Object data) {
        return new Reply(200, data, "success");
    }

    private static int intParam(JSONObject p, String key, int def) {
        Integer v = p.getInteger(key);
        return v == null ? def : v;
    }

    /** Answers one API call: path and its params (as the app put them). */
    public static synchronized Reply call(String path, Map<String, ?> params) {
        JSONObject p = params == null ? new JSONObject() : JSON.parseObject(JSON.toJSONString(params));
        String iotId = p.getString("iotId");
        JSONObject d = device(iotId);
        if (path == null) path = "";
        switch (path) {
            case "/account/getuserinfo": {
                // the signed-in user's profile ("account" of the seed), as a one-entry list
                JSONObject a = Seed.object("account");
                JSONObject u = new JSONObject();
                u.put("nickName", a.getString("userNick"));
                u.put("createAppKey", a.getString("appKey"));
                JSONArray list = new JSONArray();
                list.add(u);
                return ok(list);
            }
            case "/uc/listBindingByAccount": {
                int pageNo = intParam(p, "pageNo", 1), pageSize = intParam(p, "pageSize", 20);
                // isSubDevice false: an NVR's channels (devices with a parentIotId) are left out
                JSONArray listed = new JSONArray();
                for (Object o : bound()) {
                    if (!Boolean.FALSE.equals(p.getBoolean("isSubDevice")) || ((JSONObject) o).getString("parentIotId") == null) listed.add(o);
                }
                JSONArray page = new JSONArray();
                for (int i = (pageNo - 1) * pageSize; i >= 0 && i < listed.size() && page.size() < pageSize; i++) {
                    page.add(summary(listed.getJSONObject(i)));
                }
                JSONObject r = new JSONObject();
                r.put("total", listed.size());
                r.put("pageNo", pageNo);
                r.put("pageSize", pageSize);
                r.put("data", page);
                return ok(r);
            }
            case "/uc/getByAccountAndDev":
                return d == null ? new Reply(2063, null, "device not bound") : ok(summary(d));
            case "/uc/setDeviceNickName":
                if (d != null) d.put("nickName", p.getString("nickName"));
                return ok(null);
            case "/uc/unbindAccountAndDev":
            case "/uc/unbindByManager":
            case "/vision/customer/operationdevice/unbind":
                for (Iterator<Object> it = bound().iterator(); it.hasNext(); ) {
                    Object o = it.next();
                    if (o instanceof Map && iotId != null && iotId.equals(((Map<?, ?>) o).get("iotId"))) it.remove();
                }
                return ok(null);
            case "/awss/time/window/user/bind":
            case "/awss/token/user/bind":
                return ok(new JSONObject().fluentPut("iotId", bind(p.getString("productKey"), p.getString("deviceName"))));
            case "/uc/generateShareQrCode": {
                String key = "qr" + (shareCodes.size() + 1);
                shareCodes.put(key, p.get("iotIdList"));
                JSONObject r = new JSONObject();
                r.put("qrKey", key);
                return ok(r);
            }
            case "/uc/scanBindByShareQrCode": {
                // A code made here shares devices already bound; a seeded one ("shares": {qrKey: [devices]}) adds them, not owned.
                String key = String.valueOf(p.getString("qrKey"));
                if (key.contains("qrKey=")) key = key.substring(key.indexOf("qrKey=") + 6).split("&")[0];
                JSONArray shared = Seed.object("shares").getJSONArray(key);
                if (!shareCodes.containsKey(key) && shared == null) return new Reply(2064, null, "share code not found");
                for (int i = 0; shared != null && i < shared.size(); i++) {
                    JSONObject sd = shared.getJSONObject(i);
                    if (device(sd.getString("iotId")) == null) {
                        sd.put("owned", 0);
                        bound().add(sd);
                    }
                }
                return ok(new JSONObject().fluentPut("iotIdList", shareCode(key)));
            }
            case "/uc/getShareNoticeList": {
                // share notices of the signed-in user (seed "shareNotices": [{recordId, deviceName, initiatorAlias, status, ...}])
                JSONArray all = shareNotices();
                int pageNo = intParam(p, "pageNo", 1), pageSize = intParam(p, "pageSize", 20);
                JSONArray page = new JSONArray();
                for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && page.size() < pageSize; i++) page.add(all.get(i));
                JSONObject r = new JSONObject();
                r.put("total", all.size());
                r.put("pageNo", pageNo);
                r.put("data", page);
                return ok(r);
            }
            case "/uc/confirmShare":
                // Accepting (agree 1) binds the device of the notice with that batchId to the account, shared (owned 0);
                // the notice is then accepted (status 0), or refused (1).
                for (Object o : shareNotices()) {
                    JSONObject n = (JSONObject) o;
                    if (!String.valueOf(p.getString("batchId")).equals(n.getString("batchId"))) continue;
                    if (p.getIntValue("agree") == 1) device(bind(n.getString("productKey"), n.getString("deviceName"))).put("owned", 0);
                    n.put("status", p.getIntValue("agree") == 1 ? 0 : 1);
                }
                return ok(null);
            case "/vision/customer/record/switch/get":
                // the device's cloud-recording switch (seed "recordSwitch", default off)
                if (d == null) return new Reply(2063, null, "device not bound");
                return ok(new JSONObject().fluentPut("switchOn", d.getBooleanValue("recordSwitch")));
            case "/vision/customer/record/switch/set":
                if (d == null) return new Reply(2063, null, "device not bound");
                d.put("recordSwitch", p.getBooleanValue("switchOn"));
                return ok(null);
            case "/thing/properties/get": {
                JSONObject r = new JSONObject();
                if (d != null) {
                    for (Map.Entry<String, Object> e : sub(d, "properties").entrySet()) {
                        JSONObject v = new JSONObject();
                        v.put("value", e.getValue());
                        v.put("time", System.currentTimeMillis());
                        r.put(e.getKey(), v);
                    }
                    // An NVR reports its channel count: the channels bound under it, unless seeded.
                    int channels = 0;
                    for (int i = 0; i < bound().size(); i++) if (iotId.equals(bound().getJSONObject(i).getString("parentIotId"))) channels++;
                    if (channels > 0 && !r.containsKey("ChanNum")) r.put("ChanNum", new JSONObject().fluentPut("value", channels).fluentPut("time", System.currentTimeMillis()));
                }
                return ok(r);
            }
            case "/thing/properties/set":
            case "/thing/service/property/set":
            case "/thing/event/property/set":
                if (d != null && p.getJSONObject("items") != null) sub(d, "properties").putAll(p.getJSONObject("items"));
                return ok(null);
            case "/thing/status/get":
            case "/thing/status": {
                JSONObject r = new JSONObject();
                r.put("status", d == null ? 3 : d.getIntValue("status"));
                r.put("time", System.currentTimeMillis());
                return ok(r);
            }
            case "/living/device/subdevice/query": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < bound().size(); i++) {
                    JSONObject c = bound().getJSONObject(i);
                    if (iotId != null && iotId.equals(c.getString("parentIotId"))) list.add(summary(c));
                }
                JSONObject r = new JSONObject();
                r.put("total", list.size());
                r.put("data", list);
                return ok(r);
            }
            case "/vision/customer/record/query": {
                // Recordings of the device that begin inside [beginTime, endTime] (seconds), one page.
                JSONArray list = new JSONArray();
                JSONArray all = recordings();
                long from = p.getLongValue("beginTime"), to = p.containsKey("endTime") ? p.getLongValue("endTime") : Long.MAX_VALUE;
                for (int i = 0; i < all.size(); i++) {
                    JSONObject rec = all.getJSONObject(i);
                    long begin = seconds(rec.getString("beginTime"));
                    if ((iotId == null || iotId.equals(rec.getString("iotId"))) && begin >= from && begin <= to) list.add(rec);
                }
                int start = intParam(p, "pageStart", 0), size = intParam(p, "pageSize", 500);
                JSONObject r = new JSONObject();
                r.put("recordFileList", new JSONArray(list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))));
                r.put("nextValid", start + size < list.size());
                return ok(r);
            }
            case "/vision/customer/monthrecord/query": {
                // One character a day of the month (yyyyMM): '1' where a recording of the device begins.
                char[] flags = "0000000000000000000000000000000".toCharArray();
                String month = p.getString("month");
                for (int i = 0; i < recordings().size(); i++) {
                    JSONObject rec = recordings().getJSONObject(i);
                    String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(seconds(rec.getString("beginTime")) * 1000);
                    if (iotId != null && iotId.equals(rec.getString("iotId")) && day.startsWith(String.valueOf(month))) {
                        flags[Integer.parseInt(day.substring(6)) - 1] = '1';
                    }
                }
                JSONObject r = new JSONObject();
                r.put("recordFlags", new String(flags));
                return ok(r);
            }
            case "/vision/customer/vod/cloudfile/get": {
                JSONObject r = new JSONObject();
                for (int i = 0; i < recordings().size(); i++) {
                    JSONObject rec = recordings().getJSONObject(i);
                    if (String.valueOf(p.getString("fileName")).equals(rec.getString("fileName"))) {
                        r.put("url", rec.getString("url") == null ? rec.getString("fileName") : rec.getString("url"));
                    }
                }
                return ok(r);
            }
            case "/vision/customer/record/batchdelete": {
                JSONArray names = p.getJSONArray("fileNameList");
                for (Iterator<Object> it = recordings().iterator(); it.hasNext(); ) {
                    Object o = it.next();
                    if (names != null && o instanceof Map && names.contains(((Map<?, ?>) o).get("fileName"))) it.remove();
                }
                return ok(null);
            }
            case "/message/center/query/push/message": {
                // Messages of the asked devices (iotId, or any list of iotIds) created in [startCreateTime, endCreateTime) when
                // given, from nextToken, maxResults of them.
                JSONArray list = new JSONArray();
                JSONArray all = messages();
                long from = p.getLongValue("startCreateTime"), to = p.containsKey("endCreateTime") ? p.getLongValue("endCreateTime") : Long.MAX_VALUE;
                for (int i = 0; i < all.size(); i++) {
                    JSONObject m = all.getJSONObject(i);
                    String of = m.getString("iotId");
                    boolean asked = of == null || of.equals(iotId);
                    for (Object v : p.values()) asked |= v instanceof JSONArray && ((JSONArray) v).contains(of);
                    if (asked && m.getLongValue("gmtCreate") >= from && m.getLongValue("gmtCreate") < to) list.add(m);
                }
                int start = intParam(p, "nextToken", 0), size = intParam(p, "maxResults", 50);
                int end = Math.min(start + size, list.size());
                JSONObject r = new JSONObject();
                r.put("data", new JSONArray(list.subList(Math.min(start, list.size()), end)));
                r.put("maxResults", size);
                if (end < list.size()) r.put("nextToken", end);
                return ok(r);
            }
            case "/vision/customer/pic/getbyevent": {
                // The pictures of the asked eventIds: a seeded message's "picUrl", keyed by its extData.eventId.
                JSONArray pictures = new JSONArray();
                JSONArray events = p.getJSONArray("eventIds");
                for (int i = 0; i < messages().size(); i++) {
                    JSONObject m = messages().getJSONObject(i), ext = m.getJSONObject("extData");
                    if (ext != null && m.getString("picUrl") != null && events != null && events.contains(ext.getString("eventId"))) {
                        pictures.add(JSON.parseObject("{}").fluentPut("eventId", ext.getString("eventId")).fluentPut("picUrl", m.getString("picUrl")));
                    }
                }
                return ok(new JSONObject().fluentPut("pictureList", pictures));
            }
            case "/message/center/device/notice/list":
                // The device's push switch per alarm event (a device's seed "notices": [{eventId, eventName, noticeEnabled}]).
                return ok(d == null || d.getJSONArray("notices") == null ? new JSONArray() : JSON.parseArray(d.getJSONArray("notices").toJSONString()));
            case "/message/center/device/notice/set":
                for (int i = 0; d != null && d.getJSONArray("notices") != null && i < d.getJSONArray("notices").size(); i++) {
                    JSONObject n = d.getJSONArray("notices").getJSONObject(i);
                    if (String.valueOf(n.get("eventId")).equals(p.getString("eventId"))) n.put("noticeEnabled", p.getBooleanValue("noticeEnabled"));
                }
                return ok(null);
            case "/message/center/record/modify":
            case "/message/center/record/delete": {
                // The messages named by requestDTO.keyIds are marked (isRead) or removed.
                JSONObject dto = p.getJSONObject("requestDTO");
                JSONArray keys = dto == null ? null : dto.getJSONArray("keyIds");
                for (Iterator<Object> it = messages().iterator(); it.hasNext(); ) {
                    JSONObject m = (JSONObject) it.next();
                    if (keys == null || !keys.contains(m.getString("keyId"))) continue;
                    if (path.endsWith("delete")) it.remove();
                    else m.put("isRead", dto.getIntValue("isRead"));
                }
                return ok(null);
            }
            case "/living/message/device/notice/user/config/get": {
                // The user's notice mode as the bare string the API gives: the last set, else MESSAGE_AND_NOTICE.
                JSONObject set = stored.get("/living/message/device/notice/user/config#");
                return ok(set == null ? "MESSAGE_AND_NOTICE" : set.getString("noticeMode"));
            }
            case "/thing/detailInfo/queryProductInfoByProductKey": {
                JSONArray products = Seed.array("products");
                for (int i = 0; i < products.size(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    if (String.valueOf(p.getString("productKey")).equals(product.getString("productKey"))) return ok(product);
                }
                return new Reply(400, null, "product not found");
            }
            case "/awss/token/check": {
                // The LAN device that joined Wi-Fi with this bind token.
                JSONArray lan = Seed.array("lanDevices");
                lan.addAll(joined);
                for (int i = 0; i < lan.size(); i++) {
                    JSONObject l = lan.getJSONObject(i);
                    if (String.valueOf(p.getString("token")).equals(l.getString("token"))) {
                        JSONObject r = new JSONObject();
                        r.put("productKey", l.getString("productKey"));
                        r.put("deviceName", l.getString("deviceName"));
                        r.put("iotId", l.getString("iotId") == null ? l.getString("productKey") + l.getString("deviceName") : l.getString("iotId"));
                        return ok(r);
                    }
                }
                return new Reply(400, null, "token not found");
            }
            case "/vision/customer/operationserver/query": {
                // The test servers of network detection: this machine at the seeded ports, or what was set. Each has its own
                // loopback address (127.0.0.1, .2, .3), as the app tells the results apart by address.
                JSONObject netdetect = Seed.object("netdetect");
                JSONObject r = new JSONObject();
                String[] keys = {"streaming", "cloudFileVod", "localFileVod"};
                for (int i = 0; i < keys.length; i++) {
                    r.put(keys[i] + "Domain", "127.0.0." + (i + 1));
                    r.put(keys[i] + "Port", netdetect.getIntValue(keys[i] + "Port"));
                }
                JSONObject set = stored.get("/vision/customer/operationserver#");
                if (set != null) r.putAll(set);
                return ok(r);
            }
            case "/vision/customer/operationdevice/bind": {
                // Binds the seeded test device (with its deviceSecret) to the account.
                JSONObject test = Seed.object("netdetect").getJSONObject("testDevice");
                if (test == null) return new Reply(400, null, "no test device");
                if (device(test.getString("iotId")) == null) {
                    JSONObject t = JSON.parseObject(test.toJSONString());
                    if (!t.containsKey("status")) t.put("status", 1);
                    bound().add(t);
                }
                return ok(test);
            }
            case "/vision/customer/stream/query": {
                if (d == null) return new Reply(2063, null, "device not bound");
                if (d.getIntValue("status") != 1) return new Reply(9201, null, "device offline");
                JSONObject r = new JSONObject();
                r.put("url", "rtmp://127.0.0.1:" + Seed.object("netdetect").getIntValue("streamingPort") + "/live/" + iotId);
                return ok(r);
            }
            case "/vision/customer/network/detect/check": {
                JSONObject of = Seed.object("netdetect").getJSONObject("devices");
                JSONObject r = new JSONObject();
                r.put("networkDetectSupport", d != null && of != null && of.getJSONObject(iotId) != null
                        && of.getJSONObject(iotId).getBooleanValue("networkDetectSupport"));
                return ok(r);
            }
            case "/vision/customer/network/detect/create": {
                if (d == null) return new Reply(2063, null, "device not bound");
                String taskId = "nd" + (detectTasks.size() + 1);
                JSONObject task = new JSONObject();
                task.put("iotId", iotId);
                task.put("networkDetectType", intParam(p, "networkDetectType", 0));
                detectTasks.put(taskId, task);
                JSONObject r = new JSONObject();
                r.put("networkDetectTaskId", taskId);
                return ok(r);
            }
            case "/vision/customer/network/detect/get": {
                // SUCCESS with the device's seeded result of that type (4: bandwidthResult, else mtuResult), else FAIL.
                String taskId = p.getString("networkDetectTaskId");
                JSONObject task = detectTasks.get(taskId);
                if (task == null) return new Reply(400, null, "task not found");
                int type = task.getIntValue("networkDetectType");
                String key = type == 4 ? "bandwidthResult" : "mtuResult";
                JSONObject of = Seed.object("netdetect").getJSONObject("devices");
                JSONObject results = of == null ? null : of.getJSONObject(task.getString("iotId"));
                JSONObject r = new JSONObject();
                r.put("networkDetectType", type);
                r.put("networkDetectTaskId", taskId);
                if (results != null && results.get(key) != null) {
                    r.put("status", "SUCCESS");
                    r.put(key, results.get(key));
                } else {
                    r.put("status", "FAIL");
                    r.put("result", "no " + key);
                }
                return ok(r);
            }
            default:
                break;
        }
        if (path.startsWith("/thing/service/")) return ok(invoke(d, path.substring("/thing/service/".length()), p));
        // Any other setting: a set is stored under its path's stem and comes back on the next get.
        int slash = path.lastIndexOf('/');
        String stem = (slash > 0 ? path.substring(0, slash) : path) + "#" + (iotId == null ? "" : iotId);
        String verb = path.substring(slash + 1);
        if (verb.equals("set") || verb.equals("modify") || verb.equals("create")) {
            JSONObject s = stored.get(stem);
            if (s == null) stored.put(stem, s = new JSONObject());
            s.putAll(p);
            return ok(null);
        }
        if (verb.equals("get") || verb.equals("query") || verb.equals("list")) {
            JSONObject s = stored.get(stem);
            return ok(s == null ? new JSONObject() : JSON.parseObject(s.toJSONString()));
        }
        return ok(null);
    }

    /** A recording time: "yyyy-MM-dd HH:mm:ss" (local time, as the record query answers) or epoch seconds. */
    private static long seconds(String time) {
        if (time == null) return 0;
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime() / 1000;
            } catch (ParseException pe) {
                return 0;
            }
        }
    }

    /** The length of a recording in ms, or -1 when there is no such file. */
    public static synchronized long recordingLengthMs(String fileName) {
        for (int i = 0; i < recordings().size(); i++) {
            JSONObject rec = recordings().getJSONObject(i);
            if (fileName != null && fileName.equals(rec.getString("fileName"))) {
                return (seconds(rec.getString("endTime")) - seconds(rec.getString("beginTime"))) * 1000;
            }
        }
        return -1;
    }

    /** Binds a device to the account (from lanDevices, or a new one) and returns its iotId. */
    /** The devices of a share code: made by /uc/generateShareQrCode, else seeded under "shares". */
    public static synchronized JSONArray shareCode(String qrKey) {
        JSONArray ids = shareCodes.containsKey(qrKey) ? JSON.parseArray(JSON.toJSONString(shareCodes.get(qrKey))) : new JSONArray();
        JSONArray shared = Seed.object("shares").getJSONArray(qrKey);
        for (int i = 0; shared != null && i < shared.size(); i++) ids.add(shared.getJSONObject(i).getString("iotId"));
        return ids;
    }

    public static synchronized String bind(String productKey, String deviceName) {
        for (int i = 0; i < bound().size(); i++) {
            JSONObject d = bound().getJSONObject(i);
            if (deviceName != null && deviceName.equals(d.getString("deviceName"))) return d.getString("iotId");
        }
        JSONObject d = null;
        JSONArray lan = Seed.array("lanDevices");
        for (int i = 0; i < lan.size(); i++) {
            if (deviceName != null && deviceName.equals(lan.getJSONObject(i).getString("deviceName"))) d = lan.getJSONObject(i);
        }
        if (d == null) {
            d = new JSONObject();
            d.put("productKey", productKey);
            d.put("deviceName", deviceName);
        }
        if (d.getString("iotId") == null) d.put("iotId", productKey + deviceName);
        if (d.getString("nickName") == null) d.put("nickName", deviceName);
        d.put("status", d.containsKey("status") ? d.get("status") : 1);
        bound().add(d);
        return d.getString("iotId");
    }

    /** The reply data of a device service: the seeded or last written value, else ResultCode 0. A Method 2 write (ChanIsUpgrade's Method 2 is a read) or a CommandFile is kept for the next read. */
    public static synchronized Object invoke(JSONObject d, String identifier, JSONObject args) {
        JSONObject call = new JSONObject();
        call.put("iotId", d == null ? null : d.getString("iotId"));
        call.put("identifier", identifier);
        call.put("args", args);
        calls.add(call);
        if (d != null && args != null && "TransControlv2".equals(identifier)) return tunnel(sub(sub(d, "services"), identifier), args);
        if (d != null && args != null && "ModifyWifi".equals(identifier) && args.getJSONObject("AuthCfg") != null) {
            // The device joins the network: GetWifiInfo answers its Ssid from now on.
            sub(sub(d, "services"), "GetWifiInfo").put("Ssid", args.getJSONObject("AuthCfg").getString("Ssid"));
        }
        if (d != null && args != null && "SetChannelList".equals(identifier)) {
            // The NVR binds the cameras to its channels as set: GetChannelList answers that list from now on.
            sub(sub(d, "services"), "GetChannelList").put("ChannelListData", args.getJSONArray("ChannelListData"));
        }
        if (d != null && args != null && "CommandFile".equals(identifier)) applyFile(sub(sub(d, "services"), "TransControlv2"), args);
        if (d != null && args != null && "CruiseControl".equals(identifier) && args.getIntValue("Type") == 1) {
            JSONObject kept = sub(sub(d, "services"), identifier);
            kept.putAll(args);
            kept.remove("Type");
            return JSON.parseObject("{\"ResultCode\":0}");
        }
        if (d != null && args != null && (args.getIntValue("Method") == 2 && !"ChanIsUpgrade".equals(identifier) || "CommandFile".equals(identifier))) {
            JSONObject kept = sub(sub(d, "services"), identifier);
            kept.putAll(args);
            kept.remove("Method");
            JSONObject r = new JSONObject();
            r.put("ResultCode", 0);
            return r;
        }
        if (d != null && args != null && "AlarmAreaConfig".equals(identifier)) {
            // The area page asked for: the kept areas, each under its alarm kind's key, answered with that AlarmType.
            JSONObject r = JSON.parseObject(JSON.toJSONString(sub(sub(d, "services"), identifier)));
            r.put("AlarmType", args.getIntValue("AlarmType"));
            return r;
        }
        Object v = d == null ? null : sub(d, "services").get(identifier);
        if (v != null && "QueryRecordTimeList".equals(identifier) && args != null) {
            // The device's recordings (TimeList, times in s) that overlap the asked [BeginTime, EndTime].
            JSONObject r = JSON.parseObject(JSON.toJSONString(v));
            r.getJSONArray("TimeList").removeIf(t -> ((JSONObject) t).getLongValue("EndTime") < args.getLongValue("BeginTime")
                    || ((JSONObject) t).getLongValue("BeginTime") > args.getLongValue("EndTime"));
            return r;
        }
        Object recorded = d == null || args == null ? null : sub(d, "services").get("QueryRecordTimeList");
        if (v == null && recorded instanceof JSONObject && "QueryRecordPrepare".equals(identifier)) {
            // How many of the device's recordings overlap [StartTime, StopTime]; the day is listed in one query.
            JSONObject r = new JSONObject();
            r.put("FileTotalCount", ((JSONObject) recorded).getJSONArray("TimeList").stream().filter(t -> ((JSONObject) t).getLongValue("EndTime")
                    >= args.getLongValue("StartTime") && ((JSONObject) t).getLongValue("BeginTime") <= args.getLongValue("StopTime")).count());
            r.put("NeedSlice", 0);
            return r;
        }
        if (v == null && d != null && args != null && "QueryRecordByMonth".equals(identifier)) {
            // The days of QueryYear/QueryMonth with a recording of the device: bit (day - 1) of QueryResult.
            int days = 0;
            java.util.Calendar c = java.util.Calendar.getInstance();
            JSONArray list = recorded instanceof JSONObject ? ((JSONObject) recorded).getJSONArray("TimeList") : null;
            for (int i = 0; list != null && i < list.size(); i++) {
                c.setTimeInMillis(list.getJSONObject(i).getLongValue("BeginTime") * 1000);
                if (c.get(java.util.Calendar.YEAR) == args.getIntValue("QueryYear") && c.get(java.util.Calendar.MONTH) + 1 == args.getIntValue("QueryMonth")) {
                    days |= 1 << (c.get(java.util.Calendar.DAY_OF_MONTH) - 1);
                }
            }
            return new JSONObject().fluentPut("ResultCode", 0).fluentPut("QueryResult", days);
        }
        if (v != null) return JSON.parse(JSON.toJSONString(v));
        JSONObject r = new JSONObject();
        r.put("ResultCode", 0);
        return r;
    }

    /**
     * A TransControlv2 tunnel call: its Payload {"Type":0 read|1 write|2 default,"Ch","Command" (NVR channel),"Data"} is kept per
     * page (the TransUrl, or Command/Ch): a write merges Data, a read (and any frmGet... query, which the app sends as Type 1) answers Payload {"Header":{"Code":0},"Data":kept}.
     */
    private static JSONObject tunnel(JSONObject pages, JSONObject args) {
        Object parsed = JSON.parse(args.getString("Payload") == null ? "{}" : args.getString("Payload"));
        JSONObject payload = parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
        String page = payload.getString("Command") == null ? args.getString("TransUrl") : payload.getString("Command") + "/" + payload.getString("Ch");
        JSONObject kept = sub(pages, page);
        JSONObject answer = new JSONObject();
        answer.put("Header", JSON.parseObject("{\"Code\":0}"));
        if ("frmIotPresetControl".equals(page)) presets(kept, payload);
        else if (payload.getIntValue("Type") == 1 && payload.get("Data") instanceof JSONObject) kept.putAll(payload.getJSONObject("Data"));
        if (payload.getIntValue("Type") == 0 || page.startsWith("frmGet")) answer.put("Data", kept);
        JSONObject r = new JSONObject();
        r.put("ResultCode", 0);
        r.put("Payload", answer.toJSONString());
        return r;
    }

    /**
     * The device fetches the file of a CommandFile (FileUrl) and applies it to the tunnel page FunctionName: an OSD lattice
     * file becomes the page's OSD, read back as its "OSDLattice".
     */
    private static void applyFile(JSONObject pages, JSONObject args) {
        try (java.io.InputStream in = new java.net.URL(args.getString("FileUrl")).openStream()) {
            Object file = JSON.parse(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            JSONObject page = sub(pages, args.getString("FunctionName"));
            page.remove("OSD");
            page.put("OSDLattice", file);
        } catch (Exception e) {
            // A file the device cannot fetch or read leaves the page as it was.
        }
    }

    /** The preset page keeps a presetList: Type 1 saves Data under its No, Type 3 deletes that No (Type 0 reads, 2 calls). */
    private static void presets(JSONObject kept, JSONObject payload) {
        JSONArray list = kept.getJSONArray("presetList");
        if (list == null) kept.put("presetList", list = new JSONArray());
        JSONObject data = payload.getJSONObject("Data");
        int type = payload.getIntValue("Type");
        if (data == null || type != 1 && type != 3) return;
        list.removeIf(p -> ((JSONObject) p).getIntValue("No") == data.getIntValue("No"));
        if (type == 1) list.add(data);
    }

    /** The device service calls so far, oldest first (a copy). */
    public static synchronized JSONArray calls() {
        return (JSONArray) calls.clone();
    }
}
