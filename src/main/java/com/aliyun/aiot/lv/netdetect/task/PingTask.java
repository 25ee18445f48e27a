/*
 * Runs a ping with the caller's destination, count, size, timeout and MTU-discovery setting, and
 * turns the tool's text output into a PingResult. onProcessing appends each line to a buffer.
 * onFinished marks success when any output arrived and hands it to parsePingOutput, which pulls
 * transmitted and received counts, packet loss and round-trip times from the summary with regular
 * expressions. Errors report a failed result without parsing.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.text.TextUtils;

import com.aliyun.aiot.lv.netdetect.beans.lvndcase.PingRequest;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingResult;
import com.aliyun.aiot.lv.netdetect.task.async.BackgroundTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.networkutils.DetectorTaskCallBack;
import com.aliyun.aiot.lv.networkutils.NetUtils;
import com.aliyun.aiot.lv.networkutils.beans.PingParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingTask extends BackgroundTask<PingRequest, PingResult> {
    private static String TAG = "PingAsyncTask";

    /**
     * Each field is set only when its pattern matches, so output with no summary keeps the
     * defaults and stays successful; any exception while parsing marks the result failed. For '3
     * packets transmitted, 3 packets received, 0% packet loss' it sets transmitted 3, received 3
     * and loss 0.0.
     */
    private void parsePingOutput(PingResult pingTaskResult) {
        if (pingTaskResult == null || TextUtils.isEmpty(pingTaskResult.getOriginalResult())) {
            return;
        }

        try {
            String str = pingTaskResult.getOriginalResult();
            // 0 packets transmitted, 0 received, +10 errors, 100% packet loss, time 9118ms
            //示例： 3 packets transmitted, 3 packets received, 0% packet loss    or   2 packets transmitted, 0 received, 100% packet loss, time 933ms
            Pattern pattern = Pattern.compile("(\\d*) packets transmitted");
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                String transmitted = matcher.group(1);
                LogUtil.i(getLogTag(), "transmitted:" + transmitted);
                if (TextUtils.isDigitsOnly(transmitted)) {
                    pingTaskResult.setTransmitted(Integer.parseInt(transmitted));
                }
            }

            // The optional 'packets ' lets this match both summary styles in the examples above.
            pattern = Pattern.compile("(\\d+) (?:packets )?received");
            matcher = pattern.matcher(str);
            if (matcher.find()) {
                String receivedCount = matcher.group(1);
                LogUtil.i(getLogTag(), "received:" + receivedCount);
                if (TextUtils.isDigitsOnly(receivedCount)) {
                    pingTaskResult.setReceived(Integer.parseInt(receivedCount));
                }
            }

            // Accepts fractional percentages such as 33.3 as well as whole ones.
            pattern = Pattern.compile("(\\d+(?:\\.\\d+)?)% packet loss");
            matcher = pattern.matcher(str);
            if (matcher.find()) {
                String packetLoss = matcher.group(1);
                LogUtil.i(getLogTag(), "packet loss:" + packetLoss);
                if (!TextUtils.isEmpty(packetLoss)) {
                    Float.parseFloat(packetLoss);
                    pingTaskResult.setPacketLoss(Float.parseFloat(packetLoss));
                }
            }

            // rtt min/avg/max/mdev = 10.131/13.152/18.648/3.805 ms
            pattern = Pattern.compile("rtt min/avg/max/mdev = (\\d+\\.?\\d*)/(\\d+\\.?\\d*)/(\\d+\\.?\\d*)/(\\d+\\.?\\d*) ms");
            matcher = pattern.matcher(str);
            // Groups map in order to min, avg, max and mdev; for the sample line above, avg
            // becomes 13.152.
            if (matcher.find() && matcher.groupCount() == 4) {
                pingTaskResult.setMinRTT(Double.valueOf(matcher.group(1)));
                pingTaskResult.setAvgRTT(Double.valueOf(matcher.group(2)));
                pingTaskResult.setMaxRTT(Double.valueOf(matcher.group(3)));
                pingTaskResult.setMDevRTT(Double.valueOf(matcher.group(4)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            pingTaskResult.setIsSuc(false);
        }
        // 未解析到数据，仍然认为正常.
    }

    @Override
    public void process(PingRequest request, final ValueCallback<PingResult> callback) {
        PingParams pingParams = new PingParams();
        pingParams.setDest(request.getIp());
        pingParams.setCount(request.getCount());
        pingParams.setSize(request.getSize());
        pingParams.setTimeout(request.getTimeout());
        pingParams.setMtuDiscovery(request.getMtuDiscovery());

        final PingResult result = new PingResult();
        NetUtils.ping(pingParams, new DetectorTaskCallBack() {
            // Per-ping buffer; lines are joined with CRLF so each pattern can search the whole
            // text at once.
            StringBuffer output = new StringBuffer();

            @Override
            public void onError(int code, String error) {
                LogUtil.d(getLogTag(), "onError  code:" + code + "   err:" + error);
                // Reported with no output text or parsed fields.
                result.setIsSuc(false);
                if (callback != null) {
                    callback.onValue(result);
                }
            }

            @Override
            public void onFinished() {
                LogUtil.d(getLogTag(), "onFinished");
                // 对输出结果进行解析，目前没有区分解析的结果是否正常.
                if (output.length() > 0) {
                    result.setIsSuc(true);
                    result.setOriginalResult(output.toString());

                    parsePingOutput(result);
                    LogUtil.d(getLogTag(), "onFinished  pingTaskResult:" + result.toString());
                } else {
                    result.setIsSuc(false);
                }
                if (callback != null) {
                    callback.onValue(result);
                }
            }

            @Override
            public void onProcessing(String message) {
                LogUtil.d(getLogTag(), "onProcessing: " + message);
                output.append(message + "\r\n");
            }
        });
    }

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public boolean isRunning() {
        return true;
    }
}
