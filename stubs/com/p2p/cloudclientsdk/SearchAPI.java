// Stand-in for the P2P cloud SDK's LAN search (com.p2p.cloudclientsdk.SearchAPI, native library): the devices
// on the LAN are the seeded "p2pDevices" (standin.Seed); a search answers each one, as JSON bytes, through
// callback.SearchCallBack(byte[], int, Object) on the SDK's own thread until StopSearch.
package com.p2p.cloudclientsdk;

import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import standin.Seed;

public class SearchAPI {
    private static boolean initialized;
    private static volatile Thread search;

    public static synchronized int Init() {
        initialized = true;
        return 0;
    }

    public static synchronized int Uninit() {
        search = null;
        initialized = false;
        return 0;
    }

    public static synchronized int StartSearch(int port, final Object callback) {
        if (!initialized) return -1;
        final JSONArray devices = Seed.array("p2pDevices");
        Thread thread = new Thread("P2P-search") {
            @Override
            public void run() {
                for (int i = 0; i < devices.size() && search == this; i++) {
                    // each device answers from its LAN address: this machine unless the seed names one
                    devices.getJSONObject(i).putIfAbsent("LocalIP", "127.0.0.1");
                    byte[] json = devices.getJSONObject(i).toJSONString().getBytes(StandardCharsets.UTF_8);
                    answer(callback, json);
                }
            }
        };
        search = thread;
        thread.start();
        return 0;
    }

    public static synchronized int StopSearch() {
        search = null;
        return 0;
    }

    private static void answer(Object callback, byte[] json) {
        for (Method method : callback.getClass().getMethods()) {
            if (method.getName().equals("SearchCallBack") && method.getParameterTypes().length == 3) {
                try {
                    method.invoke(callback, json, json.length, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
