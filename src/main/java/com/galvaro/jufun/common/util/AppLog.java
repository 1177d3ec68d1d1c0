/*
 * Level-filtered wrapper around android.util.Log that splits long messages into 1500-character
 * pieces. A call logs only when LOG_LEVEL is at least that call's level, so level 3 keeps e, w and
 * i and drops d and v. The one-argument overloads use the fixed default tag, and null messages are
 * dropped silently.
 */
package com.galvaro.jufun.common.util;

import android.util.Log;

import com.galvaro.jufun.common.request.Settings;

public class AppLog {

	/**
	 * Chunk length; for example a 3200-character message logs as pieces of 1500, 1500 and 200
	 * characters, in order.
	 */
	private static int num = 1500;

	private static final int ERROR = 1;

	private static final int WARN = 2;

	private static final int INFO = 3;

	private static final int DEBUG = 4;

	private static final int VERBOS = 5;

	private static String tag = "example_app";

	/**
	 * Copied once when the class initialises; later changes to Settings.LOG_LEVEL do not reach it.
	 */
	private static int LOG_LEVEL = Settings.LOG_LEVEL;

	public static void e(String tag, String msg) {
		if (LOG_LEVEL >= ERROR) {
			if (msg != null) {
				// Logs every full chunk first and the remainder after the loop. An empty message
				// skips the loop and logs once as empty, and a message of exactly 1500 characters
				// logs as one piece.
				while (msg.length() > num) {
					Log.e(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.e(tag, msg);
			}
		}
	}

	public static void w(String tag, String msg) {
		if (LOG_LEVEL >= WARN) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.w(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.w(tag, msg);
			}
		}
	}

	public static void i(String tag, String msg) {
		if (LOG_LEVEL >= INFO) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.i(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.i(tag, msg);
			}
		}
	}

	public static void d(String tag, String msg) {
		if (LOG_LEVEL >= DEBUG) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.d(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.d(tag, msg);
			}
		}
	}

	public static void v(String tag, String msg) {
		if (LOG_LEVEL >= VERBOS) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.v(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.v(tag, msg);
			}
		}
	}

	public static void e(String msg) {
		if (LOG_LEVEL >= ERROR) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.e(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.e(tag, msg);
			}
		}
	}

	public static void w(String msg) {
		if (LOG_LEVEL >= WARN) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.w(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.w(tag, msg);
			}
		}
	}

	public static void i(String msg) {
		if (LOG_LEVEL >= INFO) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.i(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.i(tag, msg);
			}
		}
	}

	public static void d(String msg) {
		if (LOG_LEVEL >= DEBUG) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.d(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.d(tag, msg);
			}
		}
	}

	public static void v(String msg) {
		if (LOG_LEVEL >= VERBOS) {
			if (msg != null) {
				while (msg.length() > num) {
					Log.v(tag, msg.substring(0, num));
					msg = msg.substring(num);
				}
				Log.v(tag, msg);
			}
		}
	}
}
