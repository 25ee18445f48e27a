package com.aliyun.aiot.lv.networkutils;

import com.aliyun.aiot.lv.networkutils.beans.PingParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the system ping command and streams its output. A run blocks the calling thread until the
 * command ends; stopPing ends the run in progress.
 */
public class NetUtils {
    private static final String[] MTU_DISCOVERY = {"do", "want", "dont"};
    private static Process process;

    public static void ping(PingParams params, DetectorTaskCallBack callBack) {
        List<String> command = new ArrayList<>();
        command.add("ping");
        command.add("-c");
        command.add(String.valueOf(params.getCount()));
        command.add("-s");
        command.add(String.valueOf(params.getSize()));
        command.add("-W");
        command.add(String.valueOf(params.getTimeout()));
        if (params.getMtuDiscovery() >= 0 && params.getMtuDiscovery() < MTU_DISCOVERY.length) {
            command.add("-M");
            command.add(MTU_DISCOVERY[params.getMtuDiscovery()]);
        }
        command.add(params.getDest());
        Process current;
        try {
            current = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (Exception e) {
            callBack.onError(-1, e.toString());
            return;
        }
        synchronized (NetUtils.class) {
            process = current;
        }
        boolean hasOutput = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                hasOutput = true;
                callBack.onProcessing(line);
            }
            int exitCode = current.waitFor();
            if (hasOutput) {
                callBack.onFinished();
            } else {
                callBack.onError(exitCode, "ping gave no output");
            }
        } catch (Exception e) {
            callBack.onError(-1, e.toString());
        } finally {
            synchronized (NetUtils.class) {
                if (process == current) {
                    process = null;
                }
            }
        }
    }

    public static void stopPing() {
        synchronized (NetUtils.class) {
            if (process != null) {
                process.destroy();
                process = null;
            }
        }
    }
}
