package com.garveto.hdbaiting.download;

/**
 * comlib's MD5Utils (string2MD5: 32 lower-case hex digits of the text's MD5) under the download
 * package.
 */
public class MD5Utils extends com.fendabex.comlib.down.MD5Utils {
}
