package com.fendabex.comlib.help;

import java.io.Closeable;
import java.io.IOException;

public class IOHelp {

	/**
	 * Closes the stream; null is skipped and a failure to close is only logged.
	 */
	public static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
