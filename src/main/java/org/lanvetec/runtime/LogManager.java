package org.lanvetec.runtime;

import org.eclipse.core.runtime.ILog;

public class LogManager {
	/** Writes to the plug-in's error log. */
	public static void logError(String message, Throwable error) {
		ILog.of(LogManager.class).error(message, error);
	}
}
