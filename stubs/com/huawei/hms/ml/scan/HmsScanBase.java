// Stand-in for Huawei HMS Scan Kit's code-type constants (com.huawei.hms.ml.scan.HmsScanBase).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
