// Stand-in for the Crashlytics SDK, which can't be had here: holds the current activity.
package com.crashlytics.android.internal;

import android.app.Activity;

public class v {
	private static final v INSTANCE = new v();
	private Activity _current;

	public static v a() {
		return INSTANCE;
	}

	public Activity e() {
		return _current;
	}

	public void a(Activity current) {
		_current = current;
	}
}
