// Stand-in for Huawei HMS Scan Kit's drawing failure (com.huawei.hms.hmsscankit.WriterException).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
