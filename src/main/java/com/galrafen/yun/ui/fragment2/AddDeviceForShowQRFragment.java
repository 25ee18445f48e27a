/*
 * Builds a one-time bind token, encodes it with the Wi-Fi name and password as compact JSON, and
 * draws that JSON as a QR bitmap for the camera to read. setWIFIData must run before init, which
 * reads the two fields once. Next hands the same token to AddDeviceController, so the bind check
 * waits for the token the camera saw. A new token is made on every init, so a recreated view shows
 * a new code.
 */
package com.galrafen.yun.ui.fragment2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.databinding.AddDeviceForShowQrLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 二维码配网 (QR_ADD): shows the camera a QR code holding the Wi-Fi name, password and a fresh bind
 * token. "Next" (after the camera has read it) starts the token check (AddDeviceController
 * .getPKDNtoTaken, 65704, then the token bind 65672) and opens AddDeviceForQRLoadFragment.
 */
public class AddDeviceForShowQRFragment extends BaseFragment<AddDeviceForShowQrLayoutBinding> {
    /**
     * The requested width and height of the QR matrix, and so of the bitmap, in pixels.
     */
    private static final int QR_SIZE = 600;
    /**
     * The empty defaults keep all three keys in the JSON when setWIFIData is not called; a null
     * passed to JSONObject.put would remove the key instead.
     */
    private String wifiName = "";
    private String wifiPassword = "";
    private String token = "";

    public void setWIFIData(String wifiName, String wifiPassword) {
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_show_qr_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().addDeicceLanQrLayoutTitle.setInit(mActivity.getResources().getString(R.string.add_device), this);
        getViewDataBinding().next.setOnClickListener(this);
        // A random UUID without its dashes, giving 32 hex characters.
        token = UUID.randomUUID().toString().replace("-", "");
        getViewDataBinding().addDeicceLanQrLayoutIm.setImageBitmap(creatQRBitmap(creatQRContent(wifiName, wifiPassword, token)));
    }

    /**
     * Produces text such as {"s":"Home","p":"12345678","t":"<token>"}; a JSONException returns an
     * empty string instead of throwing.
     */
    static String creatQRContent(String ssid, String password, String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("s", ssid);
            jsonObject.put("p", password);
            jsonObject.put("t", token);
            return jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private Bitmap creatQRBitmap(String content) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The UTF-8 hint lets names and passwords outside ASCII be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Each module becomes one pixel in row-major order; with a width of 600,
                    // module (3, 2) fills index 2 * 600 + 3 = 1203.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // On an encoding failure no bitmap is returned, and setImageBitmap then leaves the
            // image view empty.
            return null;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.next:
                // The token check starts before the load screen opens, using the same token drawn
                // into the QR code.
                AddDeviceController.getInstance().getPKDNtoTaken(token);
                ((MainAcitivty) mActivity).creatAddDeviceLoadFragment();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
