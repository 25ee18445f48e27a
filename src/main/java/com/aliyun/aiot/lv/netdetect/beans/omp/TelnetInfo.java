/*
 * Holds the nested TelnetRecord type, which pairs a TelnetParams target with a TelnetResult.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetParams;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetResult;

public class TelnetInfo {

    /**
     * One TCP port check: its target and its result.
     */
    public static class TelnetRecord {
        /**
         * Written by setRequest and read back by getTarget; both names refer to this one field.
         */
        private TelnetParams request;
        private TelnetResult result;

        public TelnetParams getTarget() {
            return request;
        }

        public void setRequest(TelnetParams request) {
            this.request = request;
        }

        public TelnetResult getResult() {
            return result;
        }

        public void setResult(TelnetResult result) {
            this.result = result;
        }
    }
}
