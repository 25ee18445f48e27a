/*
 * Builds and sends the cloud API calls for network detection, live stream lookup, test servers,
 * SLS tokens and test-device binding through one shared instance. Each public method packs its
 * arguments into a parameter map and passes it with a path to sendRequest, which builds an
 * IoTRequest with the configured scheme, optional host, an API version and the iotAuth auth type,
 * then sends it through a client from IoTAPIClientFactory. Results arrive only through the
 * IoTCallback the caller supplies. The init methods set the host, scheme and default version read
 * by later requests, so calls made before init use the empty host and version.
 */
package com.aliyun.aiot.lv.netdetect.api;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class LVAPIClient {

    /**
     * Empty means the request builder is given no host and uses its own default.
     */
    private String host = "";
    /**
     * Default API version, read only by the three-argument sendRequest, as used by the
     * six-argument queryLiveStream; most other calls pin their own version.
     */
    private String version = "";
    private Scheme scheme = Scheme.HTTPS;
    private String authType = "iotAuth";

    private LVAPIClient() {

    }

    public void queryNetworkDetect(String iotId, int networkDetectType, int num, IoTCallback callback) {
        // Double-brace initialisation: an anonymous HashMap subclass fills itself in its
        // initialiser, capturing the method arguments.
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("iotId", iotId);
                put("networkDetectType", networkDetectType);
                put("num", num);
            }
        };
        sendRequest(params, "/vision/customer/network/detect/query", callback, "1.0.0");
    }

    public void checkNetworkDetect(String iotId, IoTCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("iotId", iotId);
            }
        };
        sendRequest(params, "/vision/customer/network/detect/check", callback, "1.0.0");
    }

    public void createNetworkDetect(String iotId, int networkDetectType, IoTCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("iotId", iotId);
                put("networkDetectType", networkDetectType);
            }
        };
        sendRequest(params, "/vision/customer/network/detect/create", callback, "1.0.0");
    }

    public void getNetworkDetect(String iotId, int networkDetectType, String networkDetectTaskId, IoTCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("iotId", iotId);
                put("networkDetectType", networkDetectType);
                put("networkDetectTaskId", networkDetectTaskId);
            }
        };
        sendRequest(params, "/vision/customer/network/detect/get", callback, "1.0.0");
    }

    /**
     * Changes only the default version; host and scheme keep their current values.
     */
    public void init(String version) {
        this.version = version;
    }


    public void queryLiveStream(String iotId, int streamType, Boolean relayEncrypted, int relayEncryptType, Boolean forceIFrame, IoTCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("iotId", iotId);
                put("streamType", streamType);
                // The Boolean arguments are boxed, so a null passed in is put into the map as a
                // null value.
                put("relayEncrypted", relayEncrypted);
                put("relayEncryptType", relayEncryptType);
                put("forceIFrame", forceIFrame);
            }
        };
        sendRequest(params, "/vision/customer/stream/query", callback);
    }

    public static LVAPIClient getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private static LVAPIClient instance = new LVAPIClient();
        public static LVAPIClient getInstance(){
            return instance;
        }
    }

    /**
     * Replaces host, default version and scheme together; an empty or null host makes later
     * requests omit the host.
     */
    public void init(String host, String version, Scheme scheme) {
        this.host = host;
        this.version = version;
        this.scheme = scheme;
    }

    /**
     * Uses the version field, so requests follow whatever the last init set, for example an empty
     * version if init was never called.
     */
    public void sendRequest(Map<String, Object> params, String path, IoTCallback callback) {
        IoTRequestBuilder builder = null;
        if (host == null || "".equals(host)) {
            builder = new IoTRequestBuilder().setScheme(scheme);
        } else {
            builder = new IoTRequestBuilder().setScheme(scheme).setHost(host);
        }

        IoTRequest request = builder.setPath(path).setApiVersion(version).setAuthType(authType).setParams(params).build();
        // A new client is taken from a new factory for every request; the callback is handed over
        // unchanged.
        new IoTAPIClientFactory().getClient().send(request, callback);
    }

    /**
     * Same request as the three-argument overload except the caller's apiversion replaces the
     * stored version.
     */
    public void sendRequest(Map<String, Object> params, String path, IoTCallback callback, String apiversion) {
        IoTRequestBuilder builder = null;
        if (host == null || "".equals(host)) {
            builder = new IoTRequestBuilder().setScheme(scheme);
        } else {
            builder = new IoTRequestBuilder().setScheme(scheme).setHost(host);
        }

        IoTRequest request = builder.setPath(path).setApiVersion(apiversion).setAuthType(authType).setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, callback);
    }

    /**
     * Same as the six-argument overload but with an explicit API version instead of the stored
     * one.
     */
    public void queryLiveStream(String iotId, int streamType, Boolean relayEncrypted, int relayEncryptType, Boolean forceIFrame, String version, IoTCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("iotId", iotId);
                put("streamType", streamType);
                put("relayEncrypted", relayEncrypted);
                put("relayEncryptType", relayEncryptType);
                put("forceIFrame", forceIFrame);
            }
        };
        sendRequest(params, "/vision/customer/stream/query", callback, version);
    }


    /**
     * 获取测试服务器信息
     */
    public void getTestServer(IoTCallback callback) {
        // The endpoint takes no parameters, so an empty map is sent.
        Map<String, Object> params = new HashMap<>(1);
        sendRequest(params, "/vision/customer/operationserver/query", callback, "1.0.0");
    }


    public String getVersion() {
        return this.version;
    }


    /**
     * 获取SLS token
     */
    public void getSLSToken(IoTCallback callback) {
        Map<String, Object> params = new HashMap<>(1);
        sendRequest(params, "/vision/customer/sls/token/query", callback, "1.0.0");
    }


    /**
     * 绑定测试设备
     */
    public void bindTestDev(IoTCallback callback) {
        Map<String, Object> params = new HashMap<>(1);
        sendRequest(params, "/vision/customer/operationdevice/bind", callback, "1.0.0");
    }


    /**
     * 解绑定设备
     */
    public void unbindTestDev(String iotId, IoTCallback callback) {
        Map<String, Object> params = new HashMap<>(1);
        // iotId is the only parameter; it identifies which bound test device to release.
        params.put("iotId", iotId);
        sendRequest(params, "/vision/customer/operationdevice/unbind", callback, "1.0.0");
    }
}
