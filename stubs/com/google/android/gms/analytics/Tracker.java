// Stand-in for the Google Analytics tracker: it keeps the fields set on it and logs each hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private final Map<String, String> fields = new HashMap<String, String>();

	Tracker(String trackingId) {
		fields.put("tid", trackingId);
	}

	public void setScreenName(String screenName) {
		fields.put("cd", screenName);
	}

	public void setAppName(String appName) {
		fields.put("an", appName);
	}

	public void setAppVersion(String appVersion) {
		fields.put("av", appVersion);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new HashMap<String, String>(fields);
		all.putAll(hit);
		Log.i(GoogleAnalytics.TAG, "hit " + all);
	}
}
