/*
 * Caches one PanelDeviceClient per iotId and hands it out, building a new one when none exists or
 * the cached one has not finished initializing. init must run before getClient, since each new
 * client is created with the stored application context.
 */
package com.aliyun.aiot.lv.netdetect.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ClientManager {
    private Map<String, PanelDeviceClient> clients = new HashMap<>();
    private Context context;

    private ClientManager() {
    }

    public void init(Context context) {
        // Keeps the application context so a short-lived Activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public PanelDeviceClient getClient(String iotId) {
        if (clients != null) {
            if (!clients.isEmpty() &&
                    clients.containsKey(iotId)) {
                PanelDeviceClient panelDeviceClient = clients.get(iotId);
                // A cached client that is not yet initialized, including one whose init is still
                // in progress, is dropped and replaced, which starts a fresh PanelDevice init.
                if (!panelDeviceClient.isInitialized()) {//判断是否初始化完成
                    clients.remove(iotId);
                    panelDeviceClient = new PanelDeviceClient(context, iotId);
                    clients.put(iotId, panelDeviceClient);
                }
                return panelDeviceClient;
            }
        } else {
            clients = new HashMap<>();
        }
        PanelDeviceClient panelDeviceClient = new PanelDeviceClient(context, iotId);
        clients.put(iotId, panelDeviceClient);
        return panelDeviceClient;
    }

    public static ClientManager getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private static final ClientManager instance = new ClientManager();

        public static ClientManager getInstance() {
            return instance;
        }
    }
}
