package com.sap.maf.utilities.logger;

import android.util.Log;

/**
 * Logger of the MAF libraries: writes each message to the Android log under the caller's tag.
 */
public final class MAFLogger {

	/**
	 * There are no instances; only the static methods are used.
	 */
	private MAFLogger() {
	}

	/** Logs an error message. */
	public static void e(String tag, String message) {
		// String.valueOf logs a null message as the text "null".
		Log.e(tag, String.valueOf(message));
	}

	/** Logs an error message with the exception that caused it. */
	public static void e(String tag, String message, Throwable tr) {
		Log.e(tag, String.valueOf(message), tr);
	}

	/** Logs a warning. */
	public static void w(String tag, String message) {
		Log.w(tag, String.valueOf(message));
	}

	/** Logs a debug message. */
	public static void d(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** Logs a debug message with the exception that came with it. */
	public static void d(String tag, String message, Throwable tr) {
		Log.d(tag, String.valueOf(message), tr);
	}
}
