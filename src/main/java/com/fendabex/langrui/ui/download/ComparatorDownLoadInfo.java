package com.fendabex.langrui.ui.download;

import java.util.Comparator;

/**
 * Orders downloads by their section id.
 */
public class ComparatorDownLoadInfo implements Comparator<DownLoadInfo> {

	@Override
	public int compare(DownLoadInfo a, DownLoadInfo b) {
		return Integer.compare(a.getSectionId(), b.getSectionId());
	}
}
