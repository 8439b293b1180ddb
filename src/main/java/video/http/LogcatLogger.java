/*
 * Logger that writes to Android's logcat. It is off until setEnabled(true) and filters by
 * minLevel; trace and verbose both log at VERBOSE, and error maps to ERROR.
 */
package video.http;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

public class LogcatLogger implements Logger {

	public boolean enabled = false;
	public int minLevel = Log.VERBOSE;

	public void log(int type, String tag, String message) {
		logWithCause(type, tag, message, null);
	}

	@Override
	public void verbose(String tag, String message) {
		log(Log.VERBOSE, tag, message);
	}

	@Override
	public void error(String tag, String message) {
		log(Log.ERROR, tag, message);
	}

	@Override
	public void errorWithCause(String tag, String message, Throwable cause) {
		logWithCause(Log.ERROR, tag, message, cause);
	}

	@Override
	public void setEnabled(boolean enable) {
		enabled = enable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLoggable(int type) {
		// Compares against Android's numeric priorities, where VERBOSE is lowest, so the default
		// minLevel lets every level through once enabled.
		return type >= minLevel;
	}

	public void logWithCause(int type, String tag, String message, Throwable cause) {
		if (!isEnabled() || !isLoggable(type)) {
			return;
		}
		// Type 8 goes to wtf when the SDK number, parsed from the string Build.VERSION.SDK,
		// exceeds 8. A type outside the listed cases is dropped with no output.
		switch (type) {
		case 8:
			if (Integer.valueOf(Build.VERSION.SDK) > 8) {
				wtf(tag, message, cause);
				break;
			}
			// older platforms have no wtf(), log it as an error instead
		case Log.ERROR:
			Log.e(tag, message, cause);
			break;
		case Log.WARN:
			Log.w(tag, message, cause);
			break;
		case Log.INFO:
			Log.i(tag, message, cause);
			break;
		case Log.DEBUG:
			Log.d(tag, message, cause);
			break;
		case Log.VERBOSE:
			Log.v(tag, message, cause);
			break;
		}

	}

	@Override
	public void trace(String tag, String message) {
		log(Log.VERBOSE, tag, message);
	}

	@TargetApi(8)
	public final void wtf(String tag, String message, Throwable exception) {
		Log.wtf(tag, message, exception);
	}
}
