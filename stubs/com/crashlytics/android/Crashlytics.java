// Stand-in for the Crashlytics SDK, which can't be had here: only the members that
// CrashlyticsActivityListener calls. It keeps the reports it is handed instead of sending them.
package com.crashlytics.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {

	boolean _reporting;
	final List<Object> _reports = new ArrayList<Object>();
	Activity _reportActivity;

	public Crashlytics(boolean reporting) {
		_reporting = reporting;
	}

	/** Whether crash reporting is on. */
	boolean j() {
		return _reporting;
	}

	static Object access$1100(Crashlytics crashlytics, Activity activity, Object report) {
		return crashlytics.report(activity, report);
	}

	private Object report(Activity activity, Object report) {
		_reportActivity = activity;
		return Boolean.valueOf(_reports.add(report));
	}
}
