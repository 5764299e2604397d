/*
 * Sends java.util.logging records to Android's log. configure adds one handler to the root logger
 * that maps each record's level to a log priority and prints the message, followed by the stack
 * trace when there is one. Each call adds another handler, so calling it twice would print every
 * record twice.
 */
package com.fendabex.langrui.log4j;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Sets up the app's logging at its start: records of java.util.logging loggers go to Android's
 * log, under the logger's name.
 */
public class Log4jConfigure {

	public static void configure() {
		Logger root = Logger.getLogger("");
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord r) {
				String tag = r.getLoggerName() == null || r.getLoggerName().isEmpty() ? "langrui" : r.getLoggerName();
				int level = r.getLevel().intValue();
				// Levels map by threshold: SEVERE gives ERROR, WARNING gives WARN, INFO gives
				// INFO, and anything lower, such as FINE (500), gives DEBUG.
				int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
						: level >= Level.WARNING.intValue() ? Log.WARN
								: level >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
				Log.println(priority, tag, r.getMessage() + (r.getThrown() == null ? "" : "\n" + Log.getStackTraceString(r.getThrown())));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		// Loggers without a level of their own inherit INFO, so the DEBUG branch is reached only
		// from loggers that set a lower level themselves.
		root.setLevel(Level.INFO);
	}
}
