package com.fendabex.langrui.help;

import com.fendabex.langrui.entity.LrcEntity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an LRC lyrics file: each line "[mm:ss.xx]text" (or with several time tags) gives a line
 * of lyrics at that time. Tags without a time ([ti:...], [ar:...]) are skipped.
 */
public class LrcProgressHelp {

	private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

	private final List<LrcEntity> lrcList = new ArrayList<LrcEntity>();

	/**
	 * Reads the file (UTF-8) at path into the list, sorted by time; a file that can't be read gives
	 * an empty list.
	 */
	public void readLRC(String path) {
		lrcList.clear();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
			String line;
			while ((line = br.readLine()) != null) {
				Matcher m = TIME.matcher(line);
				List<Integer> times = new ArrayList<Integer>();
				int end = 0;
				while (m.find() && m.start() == end) {
					int ms = 0;
					if (m.group(3) != null) {
						String f = m.group(3);
						ms = Integer.parseInt(f) * (f.length() == 1 ? 100 : f.length() == 2 ? 10 : 1);
					}
					times.add((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 1000 + ms);
					end = m.end();
				}
				String text = line.substring(end).trim();
				for (int t : times) {
					lrcList.add(new LrcEntity(t, text));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Collections.sort(lrcList, new Comparator<LrcEntity>() {
			@Override
			public int compare(LrcEntity a, LrcEntity b) {
				return Integer.compare(a.getLrcTime(), b.getLrcTime());
			}
		});
	}

	public List<LrcEntity> getLrcList() {
		return lrcList;
	}
}
