package com.galrafen.yun.ui.activity;

/**
 * 扫码 (sharing: the other user's QR code); the same scanner, returning "QRScanResult".
 */
public class ScanCodeActivity2 extends ScanCodeActivity {
}
