/*
 * The layout is built in code: a full-screen SurfaceView for the preview and an album button at
 * the bottom. The camera opens once the surface exists and is released when the surface goes or
 * the activity is destroyed. Each preview frame is decoded in onPreviewFrame with one shared
 * MultiFormatReader, and the same reader decodes a picked picture in onActivityResult. The first
 * text decoded from either source ends the activity with RESULT_OK.
 */
package com.galrafen.yun.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.galrafen.yun.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * 扫码: shows the camera preview and decodes each frame with zxing, or decodes a picture picked from
 * the album. The text is returned to the caller in the result extra "QRScanResult".
 */
public class ScanCodeActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_PICTURE = 1;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set only in returnResult. Frames keep arriving until the camera is released, and this flag
     * stops them from returning a second result.
     */
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView);
        Button album = new Button(this);
        album.setText(R.string.photo_album);
        album.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICTURE);
        });
        root.addView(album, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // surfaceCreated fires later, once the surface is ready, so the camera opens only then.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera. The next call then
            // throws, and the catch below handles it.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // This turns only the on-screen preview. The bytes passed to onPreviewFrame stay in
            // sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases a half-opened camera so that surfaceDestroyed and onDestroy find nothing
            // left to stop.
            releaseCamera();
            Toast.makeText(this, "Unable to open the camera", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (finished || data == null) {
            return;
        }
        // In the default NV21 preview format the first width*height bytes are luminance.
        // PlanarYUVLuminanceSource reads those bytes, with the whole frame as the crop and no
        // mirroring.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text != null) {
            returnResult(text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the scanner running.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decodePicture(data.getData());
            if (text != null) {
                returnResult(text);
            }
        }
    }

    private String decodePicture(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // One ARGB int per pixel with a row stride equal to the width. For example, a 640x480
            // picture needs 307200 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        } catch (Exception e) {
            // A picture that cannot be opened or read gives null, and the user stays on the
            // scanner.
            return null;
        }
    }

    private String decode(LuminanceSource source) {
        try {
            // MultiFormatReader.decode throws only NotFoundException here, so null means no code
            // was found in this frame.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // The reset runs after every attempt, so state from one decode does not carry into the
            // next frame or picture.
            reader.reset();
        }
    }

    private void returnResult(String text) {
        finished = true;
        Intent intent = new Intent();
        intent.putExtra("QRScanResult", text);
        // Passes the caller's "requestCode" extra back, or 0 when there was none.
        intent.putExtra("requestCode", getIntent().getIntExtra("requestCode", 0));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so that no frame is delivered to a released camera.
            // Setting camera to null makes a second call, such as from onDestroy after
            // surfaceDestroyed, do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
