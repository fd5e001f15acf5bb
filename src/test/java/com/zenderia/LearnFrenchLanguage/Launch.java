package com.zenderia.LearnFrenchLanguage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Does the phone's part: starts the app as the home screen would and follows the screens it asks for. */
public class Launch {

	public static Activity home() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("air.LearnFrench");
		return start(intent);
	}

	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits (background work included) for the next activity that from asks for, and starts it. */
	public static Activity next(Activity from) throws InterruptedException {
		Intent intent;
		for (int wait = 0; (intent = shadowOf(from).getNextStartedActivity()) == null; wait++) {
			if (wait == 500) {
				return null;
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return start(intent);
	}

	/** Whether a message under the tag holds the text. */
	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
