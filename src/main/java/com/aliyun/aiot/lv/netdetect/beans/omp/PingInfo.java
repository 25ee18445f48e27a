/*
 * Holds only the nested PingRecord, which pairs one ping request with its result.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

import com.aliyun.aiot.lv.netdetect.beans.lvndcase.PingRequest;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingResult;

public class PingInfo {

    /**
     * One ping run: its target and its result.
     */
    public static class PingRecord {
        private PingRequest request;
        private PingResult result;

        /**
         * Returns the request given to setRequest, under a different name.
         */
        public PingRequest getTarget() {
            return request;
        }

        public void setRequest(PingRequest request) {
            this.request = request;
        }

        public PingResult getResult() {
            return result;
        }

        public void setResult(PingResult result) {
            this.result = result;
        }
    }
}
