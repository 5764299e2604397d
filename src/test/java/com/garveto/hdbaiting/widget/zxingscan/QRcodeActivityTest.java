/*
 * Encodes COUPON-42 as a 200 by 200 QR matrix with ZXing and paints it into a bitmap pixel by
 * pixel. It then checks that QRcodeActivity.decode reads the text back, and that a plain white
 * bitmap of the same size gives null.
 */
package com.garveto.hdbaiting.widget.zxingscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRcodeActivityTest {

    @Test
    public void readsTheCodeInAFrame() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("COUPON-42", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // get(x, y) is true for a dark module, and pixels go in row-major order at index y
                // * 200 + x, matching the row stride of 200 given to createBitmap.
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap frame = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        assertEquals("COUPON-42", QRcodeActivity.decode(frame));

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A frame with no code decodes to null rather than throwing.
        assertNull(QRcodeActivity.decode(blank));
    }
}
