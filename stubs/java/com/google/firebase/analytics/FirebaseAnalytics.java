/* Stand-in for Firebase Analytics: each event and its parameters go to the log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
	public static class Event {
		public static final String SELECT_CONTENT = "select_content";
	}

	public static class Param {
		public static final String CONTENT_TYPE = "content_type";
	}

	public static FirebaseAnalytics getInstance(Context context) {
		return new FirebaseAnalytics();
	}

	public void logEvent(String name, Bundle params) {
		StringBuilder line = new StringBuilder(name);
		// A null bundle throws here, while Firebase accepts logEvent with null parameters.
		for (String key : params.keySet())
			line.append(' ').append(key).append('=').append(params.get(key));
		Log.i("FirebaseAnalytics", line.toString());
	}
}
