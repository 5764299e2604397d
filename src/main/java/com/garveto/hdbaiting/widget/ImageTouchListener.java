/*
 * Turns touches on an ImageView into changes of the picture's matrix. A first finger snapshots the
 * current matrix and the start point for dragging. A second finger, once it is more than 10 pixels
 * from the first, snapshots again and records the midpoint for zooming. Each move rebuilds the
 * matrix from the snapshot plus the whole offset or scale since the gesture began, and lifting any
 * finger ends both.
 */
package com.garveto.hdbaiting.widget;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Lets the user move an ImageView's picture with one finger and zoom it with two (the view is
 * switched to the MATRIX scale type).
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Only down, second-pointer-down and up events change it; move events just read it.
     */
    private int mode = NONE;
    private final Matrix matrix = new Matrix();
    /**
     * Matrix at the start of the current drag or zoom; each move starts again from it, so the
     * steps do not compound.
     */
    private final Matrix savedMatrix = new Matrix();
    private float startX;
    private float startY;
    private float startDistance;
    private float midX;
    private float midY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
                    // Copying the image matrix before switching to MATRIX keeps the picture where
                    // the previous scale type placed it instead of letting it jump.
                    matrix.set(view.getImageMatrix());
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                } else {
                    matrix.set(view.getImageMatrix());
                }
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // A tiny start distance would make the scale ratio huge or divide by zero, so
                // fingers 10 pixels or less apart do not start a zoom and the drag goes on.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    // The scale is the ratio to the starting distance: fingers that started 100
                    // pixels apart and are now 150 apart give 1.5, applied about the starting
                    // midpoint.
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, midX, midY);
                }
                view.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger stops the gesture; a finger still down does nothing until a
                // new down event.
                mode = NONE;
                break;
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            // With one pointer the distance is 0, which is below the 10-pixel zoom threshold.
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
