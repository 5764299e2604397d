/*
 * Checks the country-zone index from both ends. Zones get a first letter from the pinyin of their
 * name, PinyinComparator sorts them, and CountryZoneAdapter maps a section letter to the first
 * position holding it. A SideBar laid out 270 pixels tall then turns touch heights into letters.
 * Those letters are reported both to a listener and to a dialog TextView.
 */
package com.garveto.hdbaiting.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garveto.hdbaiting.adapter.CountryZoneAdapter;
import com.garveto.hdbaiting.entity.CountryCode;
import com.garveto.hdbaiting.widget.indexbar.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Zones are filed by the first letter of their pinyin, "*" first; the side bar's letters lead to
 * the first zone of each letter.
 */
@RunWith(RobolectricTestRunner.class)
public class PinyinSortTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static CountryCode zone(String name) throws Exception {
        CountryCode zone = new CountryCode();
        zone.setName(name);
        // Non-Han text passes through the pinyin conversion, as the first assertion shows, so "中国
        // +86" starts with "z" and gives "Z".
        String letter = PinyinUtils.getPinyinOfHanyu(name).substring(0, 1).toUpperCase();
        // A first character that is not a letter, such as the "+" of "+999", files the zone under
        // "*".
        zone.setFirstLetter(letter.matches("[A-Z]") ? letter : "*");
        return zone;
    }

    @Test
    public void zonesSortByPinyinLetterAndTheBarFindsThem() throws Exception {
        assertEquals("zhongguo +86", PinyinUtils.getPinyinOfHanyu("中国 +86"));
        List<CountryCode> zones = new ArrayList<>();
        for (String name : new String[]{"中国 +86", "美国 +1", "澳大利亚 +61", "+999", "马来西亚 +60"}) {
            zones.add(zone(name));
        }
        Collections.sort(zones, new PinyinComparator());
        StringBuilder letters = new StringBuilder();
        for (CountryCode z : zones) letters.append(z.getFirstLetter());
        // The five names give "*" for +999, A for 澳大利亚, M for 美国 and 马来西亚, and Z for 中国, with "*"
        // sorted ahead of the letters.
        assertEquals("*AMMZ", letters.toString());

        CountryZoneAdapter adapter = new CountryZoneAdapter(context, zones);
        assertEquals(0, adapter.getPositionForSection('*'));
        assertEquals(2, adapter.getPositionForSection('M'));
        assertEquals(4, adapter.getPositionForSection('Z'));
        // '*' is at 0, the first M is at 2 after A at 1, Z is at 4, and a letter no zone has, B,
        // gives -1.
        assertEquals(-1, adapter.getPositionForSection('B'));

        SideBar bar = new SideBar(context);
        TextView dialog = new TextView(context);
        bar.setTextViewDialog(dialog);
        final List<String> touched = new ArrayList<>();
        bar.setOnLetterTouchedChangeListener(new SideBar.onLetterTouchedChangeListener() {
            @Override
            public void onTouchedLetterChange(String s) {
                touched.add(s);
            }
        });
        // Laying out without measuring fixes the bar's height at 270, so each touch height falls
        // on a fixed letter.
        bar.layout(0, 0, 20, 270);
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A move from y 5 to 8 stays on the same letter, and the listener is not called again, so
        // touched gets no second "*".
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 8, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 135, 0));
        // While the finger is down, the dialog shows the letter under it, M at mid height.
        assertEquals("M", dialog.getText().toString());
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 269, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 269, 0));
        // The listener fired only on changes: "*" at the top, M at 135 and Z at 269, with the
        // final ACTION_UP adding nothing.
        assertEquals("[*, M, Z]", touched.toString());
        // Lifting the finger hides the dialog.
        assertEquals(android.view.View.INVISIBLE, dialog.getVisibility());
    }
}
