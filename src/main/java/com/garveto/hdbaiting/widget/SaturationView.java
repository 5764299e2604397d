/*
 * Applies a colour matrix to a whole view by drawing the view into a hardware layer whose paint
 * filters the colours; one shared instance is created lazily.
 */
package com.garveto.hdbaiting.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a view tree with a colour saturation: 0 grey, 1 normal colours.
 */
public class SaturationView {
    private static SaturationView mInstance;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized SaturationView getInstance() {
        if (mInstance == null) {
            mInstance = new SaturationView();
        }
        return mInstance;
    }

    public void saturationView(View view, float saturation) {
        // A saturation of 1 or more removes the layer, and the filter with it, instead of drawing
        // unchanged colours through a layer.
        if (saturation >= 1f) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // A saturation of 0.5 halves the colour saturation of everything the view and its children
        // draw.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
