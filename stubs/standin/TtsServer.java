// Stand-in for the Tencent Cloud streaming text-to-speech server, on 127.0.0.1 (JDK HttpServer). It checks the
// request's HmacSHA1 signature with the secret key of the seeded "tts" account ({"secretId","secretKey"}) and its
// expiry, then answers the stream form the client reads: per block "opus", a little-endian sequence number (-1 on
// the last block), a little-endian length and one Opus packet (Concentus encoder, 16 kHz mono). There is no speech
// engine here: each character of the text becomes a 60 ms tone. A refused request gets {"Response":{"Error":{..}}}.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves POST /tts on a loopback HttpServer and, once started, sets "qcloudtts.server.url" so the
 * client points at it. Checks run in order, and the first failure is the reply: SecretId, then the
 * signature over "POSTaai.cloud.tencent.com/tts?" plus the request fields sorted by name, then
 * expiry. Each character becomes three 20 ms frames of 320 samples, and empty text still gives
 * three 300 Hz frames. Any exception becomes an "InternalError" reply, and every reply is sent
 * with status 200.
 */
public class TtsServer {
    private static final int RATE = 16000;
    private static final int FRAME = RATE * 20 / 1000;
    private final HttpServer server;

    private TtsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the port (0: any free one) and points the client's setting "qcloudtts.server.url" at it. */
    public static TtsServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TtsServer tts = new TtsServer(http);
        http.createContext("/tts", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            byte[] reply;
            try {
                reply = tts.answer(new String(body, StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("Authorization"));
            } catch (Exception e) {
                reply = error("InternalError", String.valueOf(e.getMessage()));
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
        System.setProperty("qcloudtts.server.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/tts");
        return tts;
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] answer(String json, String authorization) throws Exception {
        JSONObject request = JSONObject.parseObject(json);
        JSONObject account = Seed.object("tts");
        if (!request.getString("SecretId").equals(account.getString("secretId"))) {
            return error("AuthFailure.SecretIdNotFound", "unknown SecretId");
        }
        Map<String, Object> sorted = new TreeMap<>(request);
        StringBuilder source = new StringBuilder("POSTaai.cloud.tencent.com/tts?");
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            source.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        source.setLength(source.length() - 1);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(account.getString("secretKey").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(source.toString().getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(authorization)) {
            return error("AuthFailure.SignatureFailure", "signature mismatch");
        }
        if (request.getLongValue("Expired") < System.currentTimeMillis() / 1000) {
            return error("AuthFailure.SignatureExpire", "request expired");
        }
        return speak(request.getString("Text"));
    }

    private static byte[] speak(String text) throws Exception {
        OpusEncoder encoder = new OpusEncoder(RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] packet = new byte[1275];
        int frames = Math.max(1, text.length()) * 3;
        for (int i = 0; i < frames; i++) {
            short[] pcm = new short[FRAME];
            double pitch = 300 + 40 * (text.isEmpty() ? 0 : text.charAt(i / 3 % text.length()) % 10);
            for (int n = 0; n < FRAME; n++) {
                pcm[n] = (short) (8000 * Math.sin(2 * Math.PI * pitch * (i * FRAME + n) / RATE));
            }
            int size = encoder.encode(pcm, 0, FRAME, packet, 0, packet.length);
            out.write("opus".getBytes(StandardCharsets.US_ASCII));
            writeInt(out, i == frames - 1 ? -1 : i);
            writeInt(out, size);
            out.write(packet, 0, size);
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i) & 0xff);
        }
    }

    private static byte[] error(String code, String message) {
        JSONObject error = new JSONObject();
        error.put("Code", code);
        error.put("Message", message);
        JSONObject response = new JSONObject();
        response.put("Error", error);
        JSONObject root = new JSONObject();
        root.put("Response", response);
        return root.toJSONString().getBytes(StandardCharsets.UTF_8);
    }
}
