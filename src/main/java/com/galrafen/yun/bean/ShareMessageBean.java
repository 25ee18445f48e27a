/*
 * Wraps the list of share messages that Gson reads into datar. Each DataBean holds a device name,
 * the aliases of both parties, a status that can be updated, batch and record ids, a receiver
 * marker and a creation time.
 */
package com.galrafen.yun.bean;

import java.util.List;

public class ShareMessageBean {
    private List<ShareMessageBean.DataBean> datar;

    public List<ShareMessageBean.DataBean> getDatar() {
        return datar;
    }

    /**
     * Sorting these with Collections.sort orders by gmtCreate descending: creation times 100, 300
     * and 200 become 300, 200, 100.
     */
    public static class DataBean implements Comparable<DataBean> {
        private String deviceName;
        private String receiverAlias;
        private String initiatorAlias;
        private int status;
        private String batchId;
        private int isReceiver;
        private long gmtCreate;
        private String recordId;

        public String getDeviceName() {
            return deviceName;
        }

        public String getReceiverAlias() {
            return receiverAlias;
        }

        public String getInitiatorAlias() {
            return initiatorAlias;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBatchId() {
            return batchId;
        }

        public int getIsReceiver() {
            return isReceiver;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getRecordId() {
            return recordId;
        }

        /** Newest message first, as the alarm messages. */
        @Override
        public int compareTo(DataBean o) {
            // The arguments are swapped relative to this, and Long.compare avoids the overflow of
            // subtracting long timestamps.
            return Long.compare(o.gmtCreate, gmtCreate);
        }
    }
}
