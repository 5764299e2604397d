/*
 * Decodes a QR code from a still picture with ZXing. onCreate builds a text view and a button in
 * code, and if the starting intent carries a file path it scans that file at once. The button asks
 * another app for an image, which comes back in onActivityResult and is read through load. scan
 * shows the decoded text or a not-found message and, on success, sets the text as the activity's
 * result.
 */
package com.garveto.hdbaiting.widget.zxingscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code. The frames come from a picture instead of the camera: the one named by the
 * EXTRA_FRAME path, or one the user chooses. A code found is shown and returned as the result
 * (EXTRA_RESULT, RESULT_OK).
 */
public class QRcodeActivity extends Activity {
    public static final String EXTRA_FRAME = "frame";
    public static final String EXTRA_RESULT = "result";
    static final int REQUEST_PICTURE = 1;

    private TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        mText = new TextView(this);
        mText.setGravity(Gravity.CENTER);
        mText.setText(R.string.support_qrcode_hint);
        Button pick = new Button(this);
        pick.setText(R.string.support_qrcode_pick);
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, REQUEST_PICTURE);
            }
        });
        root.addView(mText);
        root.addView(pick);
        setContentView(root);

        String path = getIntent().getStringExtra(EXTRA_FRAME);
        if (path != null) {
            // decodeFile gives null for a file that is missing or cannot be decoded, and scan
            // reports that as not found.
            scan(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no URI is ignored and leaves the screen unchanged.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(load(data.getData()));
        }
    }

    private Bitmap load(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void scan(Bitmap frame) {
        String text = decode(frame);
        if (text == null) {
            mText.setText(R.string.support_qrcode_not_found);
            return;
        }
        mText.setText(text);
        // The activity stays open, and the caller gets this result when it finishes.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
    }

    /**
     * The text of the QR code in the picture, null when there is none.
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies the bitmap as one ARGB int per pixel, which RGBLuminanceSource turns into
        // brightness values for the binarizer.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search more thoroughly, giving up speed for accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(image, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
