/*
 * Shared helpers for the suites, plus a test of the list's first load. openList polls the main
 * looper while the rows arrive, store writes a timer the same way the editor does, and the text
 * helpers read a TextView's text from a row or a whole screen.
 */
package com.ralverex.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static LinearLayout openList(android.app.Activity activity) throws InterruptedException {
		LinearLayout list = activity.findViewById(R.id.list_layout);
		// The list loads on a background thread and posts its rows to the main looper.
		for (int i = 0; i < 500 && (i < 20 || list.getChildCount() == 0); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	/** Stores a timer the way the editor does: a new row, then its values. */
	static int store(DBHelper db, String name, long timerTime, String ringUri, int state) {
		// insertTimer creates the row and returns its id, and updateTimer then fills in that id's
		// values.
		int id = db.insertTimer();
		db.updateTimer(id, name, timerTime, ringUri, state);
		return id;
	}

	static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void listShowsDefaultTimerOrEveryStoredTimer() throws Exception {
		LinearLayout list = openList(Robolectric.setupActivity(MainActivity.class));
		assertEquals(1, list.getChildCount());
		assertEquals("Timer Name", text(list.getChildAt(0), R.id.timer_name_text));
		// The default time is fixed when IDBConstants loads; the row was drawn a moment ago.
		long minutes = (IDBConstants.DEFAULT_TIMER_TIME - System.currentTimeMillis()) / 60000;
		// Allows a difference of one minute, since a minute boundary may pass between drawing the
		// row and this reading.
		assertEquals(minutes, Long.parseLong(text(list.getChildAt(0), R.id.minutes_text)), 1.0);
		// The default timer lies less than an hour ahead, so the days and hours read zero.
		assertEquals("000 00", text(list.getChildAt(0), R.id.days_text) + " " + text(list.getChildAt(0), R.id.hours_text));

		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		// Sets the timer 2 days, 3 hours and 1 minute ahead. The extra minute keeps the hours at
		// "03" while the milliseconds before drawing tick away.
		store(db, "Trip", System.currentTimeMillis() + 2 * 86400000L + 3 * 3600000L + 60000, "", 0);
		list = openList(Robolectric.setupActivity(MainActivity.class));
		assertEquals(2, list.getChildCount());
		assertEquals("Trip", text(list.getChildAt(1), R.id.timer_name_text));
		assertEquals("002", text(list.getChildAt(1), R.id.days_text));
		assertEquals("03", text(list.getChildAt(1), R.id.hours_text));
	}
}
