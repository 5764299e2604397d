package com.garveto.hdbaiting.widget.lrc;

import android.content.Context;

import com.garveto.hdbaiting.help.FileHelp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the downloaded lyrics of a section (lrc/<sectionId>.lrc in the app's files directory).
 * Each line "[mm:ss.xx]text" gives an entry at that time; a line with several time tags gives one
 * entry per tag; lines without a time tag ([ti:], [ar:] and the like) and lines without text are
 * left out. The entries come sorted by time.
 */
public class LrcUtils {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    /**
     * Whether the last loadLrc found a lyric file with at least one timed line.
     */
    public boolean mIsExistsLrc;
    private final List<LrcEntry> mLyrics = new ArrayList<>();

    public void loadLrc(Context context, long sectionId) {
        loadLrc(context, String.valueOf(sectionId));
    }

    public void loadLrc(Context context, String sectionId) {
        mLyrics.clear();
        File file = new File(FileHelp.getDiskFileDir(context) + File.separator + "lrc", sectionId + ".lrc");
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    parseLine(line, mLyrics);
                }
            } catch (IOException e) {
                mLyrics.clear();
            }
            Collections.sort(mLyrics);
        }
        mIsExistsLrc = !mLyrics.isEmpty();
    }

    public List<LrcEntry> getLyrics() {
        return mLyrics;
    }

    static void parseLine(String line, List<LrcEntry> out) {
        if (!line.isEmpty() && line.charAt(0) == '\uFEFF') {
            line = line.substring(1);
        }
        Matcher m = TIME_TAG.matcher(line.trim());
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (m.find() && m.start() == end) {
            long minutes = Long.parseLong(m.group(1));
            long seconds = Long.parseLong(m.group(2));
            long millis = 0;
            if (m.group(3) != null) {
                String fraction = m.group(3);
                millis = Long.parseLong(fraction);
                if (fraction.length() == 1) {
                    millis *= 100;
                } else if (fraction.length() == 2) {
                    millis *= 10;
                }
            }
            times.add(minutes * 60_000 + seconds * 1000 + millis);
            end = m.end();
        }
        String text = line.trim().substring(end).trim();
        if (times.isEmpty() || text.isEmpty()) {
            return;
        }
        for (long time : times) {
            out.add(new LrcEntry(time, text + "\n"));
        }
    }
}
