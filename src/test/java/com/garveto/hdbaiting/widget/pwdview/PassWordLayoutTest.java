/*
 * Types six keys into a PassWordLayout and records every listener call. Each digit key appends one
 * digit and is reported through onChange. A letter key is ignored. The fourth digit reports both
 * onChange and onFinished, and a key after that adds nothing. Then delete drops the last digit,
 * and the two removeAllPwd calls together report an empty value and then onNull.
 */
package com.garveto.hdbaiting.widget.pwdview;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PassWordLayoutTest {

    @Test
    public void fourDigitsFinishDeleteEmpties() {
        PassWordLayout layout = new PassWordLayout(RuntimeEnvironment.getApplication());
        final List<String> calls = new ArrayList<>();
        layout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                calls.add("change " + pwd);
            }

            @Override
            public void onFinished(String pwd) {
                calls.add("finished " + pwd);
            }

            @Override
            public void onNull() {
                calls.add("null");
            }
        });
        // KEYCODE_A checks that non-digits are skipped, and the trailing 5 checks that input stops
        // at four digits.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_5}) {
            layout.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // 1, 9, 0 and 7 build 1907, which is reported once as a change and once as finished; A and
        // 5 leave no trace.
        assertEquals("[change 1, change 19, change 190, change 1907, finished 1907]", calls.toString());
        calls.clear();
        layout.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        layout.removeAllPwd();
        layout.removeAllPwd();
        // Delete turns 1907 into 190, clearing all gives an empty change, and onNull comes last.
        assertEquals("[change 190, change , null]", calls.toString());
    }
}
