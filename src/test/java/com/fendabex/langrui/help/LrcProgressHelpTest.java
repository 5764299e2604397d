/*
 * Feeds LrcProgressHelp.readLRC a small lyrics file and a missing path, and checks the entries
 * getLrcList returns.
 */
package com.fendabex.langrui.help;

import static org.junit.Assert.assertEquals;

import com.fendabex.langrui.entity.LrcEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class LrcProgressHelpTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsTimedLinesInTimeOrderAndSkipsTags() throws Exception {
		File f = tmp.newFile("a.lrc");
		// A tag line with no time, one line with one stamp, and one line with two stamps that
		// becomes two entries sharing its text. Fractions scale to milliseconds: [00:01.20] is
		// 1200, [00:05.5] is 5500 and [01:00.123] is 60123, and the entries come back sorted by
		// time.
		Files.write(f.toPath(), ("[ti:Title]\n[00:05.5]second\n[00:01.20][01:00.123]first and again\n")
				.getBytes(StandardCharsets.UTF_8));
		LrcProgressHelp h = new LrcProgressHelp();
		h.readLRC(f.getPath());
		List<LrcEntity> ls = h.getLrcList();
		assertEquals(3, ls.size());
		assertEquals(1200, ls.get(0).getLrcTime());
		assertEquals("first and again", ls.get(0).getLrcStr());
		assertEquals(5500, ls.get(1).getLrcTime());
		assertEquals(60123, ls.get(2).getLrcTime());
	}

	@Test
	public void missingFileGivesNoLines() {
		LrcProgressHelp h = new LrcProgressHelp();
		// A path that does not exist leaves the list empty instead of throwing.
		h.readLRC(new File(tmp.getRoot(), "none.lrc").getPath());
		assertEquals(0, h.getLrcList().size());
	}
}
