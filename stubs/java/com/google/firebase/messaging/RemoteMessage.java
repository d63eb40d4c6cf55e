/* Stand-in for Firebase Messaging's RemoteMessage: the message's data, from the delivering intent's extras. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
	private final Map<String, String> data = new HashMap<String, String>();

	public RemoteMessage(Bundle extras) {
		for (String key : extras.keySet())
			if (extras.get(key) instanceof String) data.put(key, extras.getString(key));
	}

	public Map<String, String> getData() {
		return data;
	}
}
