/*
 * Finds the largest ping payload that gets through to a host and reports it as an MTU by adding
 * back 28 header bytes. MtuProber tries the largest size first, steps down by 100 bytes until a
 * ping gets a reply, then bisects between the last failed size and the first passing one. Each
 * step starts the next from inside the previous ping's onFinished, so the search is a chain of
 * callbacks sharing retryCount, currentMtu and cancelled. cancel sets the flag and stops any
 * running ping.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.text.TextUtils;

import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuParams;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuResult;
import com.aliyun.aiot.lv.netdetect.task.async.BackgroundTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.networkutils.DetectorTaskCallBack;
import com.aliyun.aiot.lv.networkutils.NetUtils;
import com.aliyun.aiot.lv.networkutils.beans.PingParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MtuDetectTask extends BackgroundTask<MtuParams, MtuResult> {
    private MtuProber prober;
    private static String TAG = "MTUAsyncTask";

    @Override
    public void process(MtuParams request, final ValueCallback<MtuResult> callback) {
        // A new prober per call, so retry and cancel state never carry over; cancel reaches only
        // the latest one.
        prober = new MtuProber();
        prober.detect(request, new MtuProber.ResultCallback() {
            @Override
            public void onResult(Boolean isSuc, int mtu) {
                LogUtil.d(getLogTag(), "task isSuc:" + isSuc + "    mtu:" + mtu);
                if (callback != null) {
                    MtuResult result = new MtuResult();
                    // A failed search is reported as an MTU of -1.
                    if (isSuc) {
                        result.setMtu(mtu);
                    }else {
                        result.setMtu(-1);
                    }
                    callback.onValue(result);
                }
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

    @Override
    public void cancel() {
        LogUtil.d(getLogTag(), "task cancelTask");
        if (prober != null) {
            prober.cancel();
        }
    }

    public static class MtuProber {
        /**
         * Last size that failed during the downward steps; it becomes the failed bound handed to
         * searchMtu.
         */
        private int currentMtu;
        // 28 bytes are taken by the IP and ICMP headers.
        private int maxMtu = 1500 - 28;
        /**
         * detect sets this to getMinMtu() - 1, and probe and searchMtu use it only as the number
         * of repeats allowed for a ping that gets no reply.
         */
        private int minMtu = 1;
        private int timeout = 10;
        /**
         * Kept per prober; it is reset to 0 whenever a size is
         * settled.
         */
        private int retryCount;
        private boolean cancelled = false;

        private MtuProber() {}

        public void cancel() {
            // Set before stopping the ping so the next probe or searchMtu step sees it and returns
            // without calling the result callback.
            cancelled = true;
            NetUtils.stopPing();
        }

        public interface ResultCallback {
            void onResult(Boolean suc, int mtu);
        }

        public void detect(MtuParams request, ResultCallback callback) {
            // Only a value above 100 and at most 1500 replaces the 1472 default; e.g. 1400 gives a
            // largest payload of 1372.
            if (request.getMtu() > 100 && request.getMtu() <= 1500) {
                maxMtu = request.getMtu() - 28;
            }
            currentMtu = maxMtu;
            minMtu = request.getMinMtu() - 1;
            timeout = request.getTimeout();
            probe(request.getIp(), maxMtu, callback);
        }

        private void probe(final String destHost, final int packetSize, final ResultCallback callback) {
            if (cancelled) {
                LogUtil.d(getLogTag(), "task cancelled return");
                return;
            }
            ping(destHost, packetSize, new DetectorTaskCallBack() {
                StringBuffer output = new StringBuffer();

                @Override
                public void onError(int code, String error) {
                    if (callback != null) {
                        callback.onResult(false, -1);
                    }
                }

                @Override
                public void onFinished() {
                    // Each ping sends one packet, so the count is 0 or 1, or -1 when no summary
                    // was found.
                    int num = parseReceived(output.toString());
                    output.setLength(0);
                    if (num == 0) {
                        // No reply: repeat the same size until the retries are spent, then step
                        // down. E.g. 1472 fails, currentMtu becomes 1472 and 1372 is tried next.
                        if (retryCount < minMtu) {
                            retryCount += 1;
                            probe(destHost, packetSize, callback);
                        }else {
                            retryCount = 0;
                            // A size of 100 or less is not stepped further, so the search ends in
                            // failure.
                            if (packetSize > 100) {
                                currentMtu = packetSize;
                                probe(destHost, packetSize - 100, callback);
                            } else {
                                if (callback != null) {
                                    callback.onResult(false, -1);
                                }
                            }
                        }
                    } else if (num == 1) {
                        retryCount = 0;
                        if (packetSize == maxMtu) { // 最优情况.
                            // 直接返回MTU.
                            if (callback != null) {
                                callback.onResult(true, packetSize + 28);
                            }
                            return;
                        }

                        // 成功了，那就在此基础上再次搜索.
                        searchMtu(destHost, currentMtu, packetSize, callback);
                    } else {
                        // Any count other than 0 or 1, including -1 for a missing summary, ends
                        // the search as a failure.
                        if (callback != null) {
                            callback.onResult(false, -1);
                        }
                    }
                }

                @Override
                public void onProcessing(String message) {
                    output.append(message + "\r\n");
                }
            });
        }

        // Bisects between floorMtu, a size that failed, and ceilingMtu, a size that passed.
        private void searchMtu(final String destHost, final int floorMtu, final int ceilingMtu, final ResultCallback callback) {
            if (cancelled) {
                LogUtil.d(getLogTag(), "task cancelled return");
                return;
            }
            // Midpoint rounded down: with 1472 failed and 1372 passed, the next size is 1422.
            int mtu = (floorMtu + ceilingMtu) / 2;
            ping(destHost, mtu, new DetectorTaskCallBack() {
                StringBuffer output = new StringBuffer();

                @Override
                public void onError(int code, String error) {
                    if (callback != null) {
                        callback.onResult(false, -1);
                    }
                }

                @Override
                public void onFinished() {
                    int num = parseReceived(output.toString());
                    output.setLength(0);
                    if (num == 0) {
                        if (retryCount < minMtu) {
                            retryCount += 1;
                            searchMtu(destHost, floorMtu, ceilingMtu, callback);
                            return;
                        } else {
                            retryCount = 0;
                            // Failed sizes become the new floor and passing sizes the new ceiling
                            // until they are one apart; e.g. floor 1374 and ceiling 1372 try 1373,
                            // and a failure there returns 1372 + 28 = 1400.
                            if (mtu - ceilingMtu == 1) {
                                //给callback结果.
                                callback.onResult(true, ceilingMtu + 28);
                                return;
                            }
                        }
                    } else if (num == 1) {
                        retryCount = 0;
                        // A pass one below the failed size is the answer: floor 1374 with a pass
                        // at 1373 returns 1401.
                        if (floorMtu - mtu == 1) {
                            //给callback结果.
                            if (callback != null) {
                                callback.onResult(true, mtu + 28);
                            }
                            return;
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(false, -1);
                        }
                        return;
                    }

                    // Reached only when neither adjacent-bound exit applied; the interval halves
                    // toward the boundary.
                    if (num == 0) {
                        searchMtu(destHost, mtu, ceilingMtu, callback);
                    } else {
                        searchMtu(destHost, floorMtu, mtu, callback);
                    }
                }

                @Override
                public void onProcessing(String message) {
                    output.append(message + "\r\n");
                }
            });
        }

        /**
         * Returns the received count from the ping summary ("1 received" or "1 packets received"),
         * or -1 when it is missing.
         */
        private int parseReceived(String str) {
            if (str != null && !TextUtils.isEmpty(str)) {
                try {
                    Pattern pattern = Pattern.compile("(\\d+) (?:packets )?received");
                    Matcher matcher = pattern.matcher(str);
                    if (matcher.find()) {
                        String received = matcher.group(1);
                        if (TextUtils.isDigitsOnly(received)) {
                            return Integer.parseInt(received);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return -1;
        }

        /**
         * Single-packet ping of the given payload size, using the timeout from the request.
         */
        private void ping(String dest, int size, DetectorTaskCallBack callback) {
            PingParams pingParams = new PingParams();
            pingParams.setDest(dest);
            pingParams.setCount(1);
            pingParams.setSize(size);
            pingParams.setTimeout(timeout);
            pingParams.setMtuDiscovery(0);

            NetUtils.ping(pingParams, callback);
        }
    }
}
