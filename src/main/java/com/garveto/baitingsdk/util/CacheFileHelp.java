package com.garveto.baitingsdk.util;

/**
 * The SDK's name for the app's cache files (getDirectoryAtPhone, saveCacheInFileAtPhone,
 * getCacheInFileAtPhone): one helper, so the SDK and the app read the same files.
 */
public class CacheFileHelp extends com.garveto.hdbaiting.help.CacheFileHelp {
}
