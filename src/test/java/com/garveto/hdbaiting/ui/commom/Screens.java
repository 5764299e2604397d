package com.garveto.hdbaiting.ui.commom;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.Device;

import java.util.function.BooleanSupplier;

/**
 * For the screen tests: what a screen shows (its texts, one a line), and a bounded wait for it.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (a bounded wait), then asserts it. */
    public static void until(BooleanSupplier condition) {
        Device.waitFor(0, condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The texts the view and its shown children show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
