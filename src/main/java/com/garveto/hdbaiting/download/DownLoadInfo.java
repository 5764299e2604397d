package com.garveto.hdbaiting.download;

/**
 * A section waiting for or in download (the older code's DownLoadInfo: its book, the section, the
 * address and how much has arrived).
 */
public class DownLoadInfo extends com.fendabex.langrui.ui.download.DownLoadInfo {
}
