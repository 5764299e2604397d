package com.fendabex.frame.util;

/**
 * Thread checks: the download package's ThreadHelp of the program (checkIsUiThread).
 */
public class ThreadHelp extends com.garveto.hdbaiting.download.ThreadHelp {
}
