/*
 * Checks under Robolectric what the listener's a method returns and records for one report, given
 * a live activity, none, a finishing one, or a reporting object built with false.
 */
package com.crashlytics.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.crashlytics.android.internal.aX;
import com.crashlytics.android.internal.v;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsActivityListenerTest {

	private final Crashlytics _reporting = new Crashlytics(true);
	private final aX _report = new aX("report");

	/**
	 * Passing null after each test means the next one starts from null, which the second test's
	 * first call relies on.
	 */
	@After
	public void noCurrentActivity() {
		v.a().a(null);
	}

	@Test
	public void handsTheCurrentActivityAndTheReportToCrashlytics() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		v.a().a(activity);

		// With a live activity the call returns TRUE and the reporting object keeps that same
		// activity and the single report name.
		assertEquals(Boolean.TRUE, new CrashlyticsActivityListener(_reporting).a(_report));
		assertSame(activity, _reporting._reportActivity);
		assertEquals(Arrays.asList("report"), _reporting._reports);
	}

	@Test
	public void answersTrueWithoutCrashlyticsWithNoActivityAFinishingOneOrReportingOff() {
		assertEquals(Boolean.TRUE, new CrashlyticsActivityListener(_reporting).a(_report));

		Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
		finishing.finish();
		v.a().a(finishing);
		assertEquals(Boolean.TRUE, new CrashlyticsActivityListener(_reporting).a(_report));
		// With no activity and with a finishing one each call still returns TRUE, yet no report
		// was recorded.
		assertTrue(_reporting._reports.isEmpty());

		v.a().a(Robolectric.buildActivity(Activity.class).setup().get());
		Crashlytics off = new Crashlytics(false);
		// A live activity again, but the object built with false records nothing either.
		assertEquals(Boolean.TRUE, new CrashlyticsActivityListener(off).a(_report));
		assertTrue(off._reports.isEmpty());
	}
}
