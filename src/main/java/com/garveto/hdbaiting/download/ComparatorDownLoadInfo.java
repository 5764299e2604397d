package com.garveto.hdbaiting.download;

/**
 * Orders downloads by their section id (the older code's comparator).
 */
public class ComparatorDownLoadInfo extends com.fendabex.langrui.ui.download.ComparatorDownLoadInfo {
}
