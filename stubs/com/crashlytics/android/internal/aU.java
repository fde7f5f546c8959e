// Stand-in for the Crashlytics SDK, which can't be had here: the callback type that
// CrashlyticsActivityListener implements.
package com.crashlytics.android.internal;

public interface aU {
	Object a(aX ax);
}
