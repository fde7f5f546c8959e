/*
 * Answers a callback for the Crashlytics instance it holds by looking up the current activity and,
 * when one is usable, letting that instance produce the result.
 */
package com.crashlytics.android;

import android.app.Activity;

import com.crashlytics.android.internal.aU;
import com.crashlytics.android.internal.aX;

final class CrashlyticsActivityListener implements aU
{
    private Crashlytics crashlytics;

    CrashlyticsActivityListener(Crashlytics crashlytics)
    {
        this.crashlytics = crashlytics;
    }

    @Override
    public final Object a(aX ax)
    {
        Activity activity = com.crashlytics.android.internal.v.a().e();
        // A missing or finishing activity, or a false j(), returns true without calling into
        // Crashlytics.
        if(activity == null || activity.isFinishing() || !crashlytics.j())
            return Boolean.valueOf(true);
        else
            return Crashlytics.access$1100(crashlytics, activity, ax.c);
    }
}
