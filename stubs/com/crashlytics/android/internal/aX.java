// Stand-in for the Crashlytics SDK, which can't be had here: the report handed to the callback.
package com.crashlytics.android.internal;

public class aX {
	public final Object c;

	public aX(Object c) {
		this.c = c;
	}
}
