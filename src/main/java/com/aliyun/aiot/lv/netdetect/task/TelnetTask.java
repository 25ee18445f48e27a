/*
 * Checks whether a TCP port at a given address accepts a connection, using the Apache Commons Net
 * telnet client, and reports only a success flag. As an AsyncWorker subclass, its detect step runs
 * off the main thread when started through execute.
 */
package com.aliyun.aiot.lv.netdetect.task;

import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetParams;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetResult;
import com.aliyun.aiot.lv.netdetect.task.async.AsyncWorker;

import org.apache.commons.net.telnet.TelnetClient;

public class TelnetTask extends AsyncWorker<TelnetParams, TelnetResult> {

    @Override
    public TelnetResult detect(TelnetParams params) {
        final TelnetClient client = new TelnetClient();
        TelnetResult result = new TelnetResult();
        try {
            params.toString();
            // The connect timeout is in milliseconds, and a host that does not answer within it
            // makes connect throw.
            client.setConnectTimeout(params.getTimeoutInMilliseconds());// 超时控制，取值为 telnetParams 中的时间
            client.connect(params.getIp(), params.getPort());
            // Success reflects the client's availability check made right after connecting.
            result.setSuccess(client.isAvailable());
        } catch (Exception e) {
            e.toString();
            result.setSuccess(false);
        } finally {
            // Disconnect only when connected, and ignore errors while doing so, so the result is
            // still returned.
            try {
                if (client.isConnected()) {
                    client.disconnect();
                }
            } catch (Exception e) {
                e.toString();
            }
        }
        return result;
    }
}
