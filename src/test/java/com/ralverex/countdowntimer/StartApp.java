/*
 * Reads the launch intent from the package manager, so whichever activity the manifest marks as
 * the launcher is started. It runs that activity through its full setup, waits for the list rows,
 * and prints each row as name, days and then hours:minutes:seconds.
 */
package com.ralverex.countdowntimer;

import static com.ralverex.countdowntimer.MainActivityTest.openList;
import static com.ralverex.countdowntimer.MainActivityTest.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host: the launcher activity, then prints each row of the list as shown. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The component name from the manifest is turned into a class, and the cast checks that it
		// is an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		LinearLayout list = openList(activity);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println(text(row, R.id.timer_name_text) + "  " + text(row, R.id.days_text) + " days "
					+ text(row, R.id.hours_text) + ":" + text(row, R.id.minutes_text) + ":" + text(row, R.id.seconds_text));
		}
	}
}
