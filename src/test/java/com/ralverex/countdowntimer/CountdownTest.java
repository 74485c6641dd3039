/*
 * Robolectric tests of the countdown itself: a row tap starts or stops a timer and sets or cancels
 * its exact alarm. When the timer ends, the stored sound plays in a loop, or the default ringtone
 * if no sound is stored. Firing the alarm receiver opens the list, and the boot broadcast sets
 * alarms again for running timers. The countdown reads the wall clock, so pass lets real time
 * elapse while it runs the looper. Every MediaPlayer that is created is collected to check which
 * sound rings and that a tap releases it.
 */
package com.ralverex.countdowntimer;

import static com.ralverex.countdowntimer.MainActivityTest.openList;
import static com.ralverex.countdowntimer.MainActivityTest.store;
import static com.ralverex.countdowntimer.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
	private Application context;
	private DBHelper db;
	private ShadowAlarmManager alarms;
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		AddEditActivityTest.registerSounds(context);
		// Records each player that the code under test creates, in creation order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		db = new DBHelper(context);
		alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@After
	public void tearDown() {
		StopwatchManager.getInstance().stopwatchList.clear();
	}

	/**
	 * Field 4 of a record is the run state: the tests here expect 0 when stopped, 1 while running
	 * and 2 once the countdown has ended.
	 */
	private static int state(DBHelper db, int id) {
		return Integer.parseInt(db.getTimer(id).split(IDBConstants.TIMER_RECORD_SPLIT)[4]);
	}

	/** Lets real time pass (the countdown reads the wall clock) and runs the ticks due meanwhile. */
	static void pass(long millis) throws InterruptedException {
		// Works in 100 ms steps and rounds up, so 1500 gives 15 steps while 250 waits 300 ms and
		// runs 3 steps. Zero or a negative value returns at once.
		for (long waited = 0; waited < millis; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void tapStartsCountdownWithAlarmAndTapAgainStopsIt() throws Exception {
		long timerTime = System.currentTimeMillis() + 3600000L;
		int id = store(db, "Meeting", timerTime, "", 0);
		LinearLayout list = openList(Robolectric.setupActivity(MainActivity.class));
		View row = list.getChildAt(0);

		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, state(db, id));
		assertEquals(View.VISIBLE, row.findViewById(R.id.activebar_bg_img).getVisibility());
		// Starting sets one exact RTC_WAKEUP alarm at the stored time for TimerAlarmReceiver. Its
		// request code is the base value plus the timer id, so each timer has its own.
		ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(timerTime, alarm.getTriggerAtMs());
		assertEquals(13433537 + id, shadowOf(alarm.operation).getRequestCode());
		assertEquals(TimerAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		String seconds = text(row, R.id.seconds_text);
		pass(1500);
		// After 1.5 s the seconds field must have changed, which proves the periodic tick is
		// running.
		assertNotEquals(seconds, text(row, R.id.seconds_text));

		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, state(db, id));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.activebar_bg_img).getVisibility());
		// A second tap stops the timer and cancels its alarm.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void expiredTimerIsNotStarted() throws Exception {
		// The end time is one minute in the past.
		int id = store(db, "Party", System.currentTimeMillis() - 60000, "", 0);
		LinearLayout list = openList(Robolectric.setupActivity(MainActivity.class));
		View row = list.getChildAt(0);
		row.performClick();
		// A tap on an expired timer only shows zeros and a toast that names the event. The state
		// stays 0 and no alarm is set.
		assertEquals("000 00 00 00", text(row, R.id.days_text) + " " + text(row, R.id.hours_text) + " "
				+ text(row, R.id.minutes_text) + " " + text(row, R.id.seconds_text));
		assertEquals("Event Party is already expired.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state(db, id));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void finishedCountdownRingsStoredOrDefaultSoundUntilTapped() throws Exception {
		long end = System.currentTimeMillis() + 1500;
		int bells = store(db, "Bells, loud", end, AddEditActivityTest.BELLS.toString(), 0);
		// The two timers end together. One has BELLS and the other an empty ring URI, and no
		// default row is added because the database is not empty.
		int plain = store(db, "Plain", end, "", 0);
		LinearLayout list = openList(Robolectric.setupActivity(MainActivity.class));
		list.getChildAt(0).performClick();
		list.getChildAt(1).performClick();
		// Waits until the end time and 1.5 s beyond it, so both end ticks have run.
		pass(end - System.currentTimeMillis() + 1500);

		assertEquals(2, state(db, bells));
		assertEquals(2, state(db, plain));
		assertEquals("00", text(list.getChildAt(0), R.id.seconds_text));
		assertEquals(2, players.size());
		// The order in which the two finish is not fixed.
		DataSource bellsSound = DataSource.toDataSource(context, AddEditActivityTest.BELLS);
		MediaPlayer bellsPlayer = players.get(bellsSound.equals(shadowOf(players.get(0)).getDataSource()) ? 0 : 1);
		MediaPlayer plainPlayer = players.get(players.get(0) == bellsPlayer ? 1 : 0);
		assertEquals(bellsSound, shadowOf(bellsPlayer).getDataSource());
		// An empty ring URI plays the system default ringtone.
		assertEquals(DataSource.toDataSource(context, Settings.System.DEFAULT_RINGTONE_URI), shadowOf(plainPlayer).getDataSource());
		assertTrue(bellsPlayer.isLooping());
		assertTrue(bellsPlayer.isPlaying());

		list.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A tap on a ringing row releases its player, which ends in the END state, and resets the
		// state to 0.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(bellsPlayer).getState());
		assertEquals(0, state(db, bells));
	}

	@Test
	public void finishedCountdownWithMissingSoundStopsSilently() throws Exception {
		long end = System.currentTimeMillis() + 1000;
		// This URI was never registered with ShadowMediaPlayer, so its sound cannot load.
		int id = store(db, "Gone", end, "content://media/internal/audio/media/99", 0);
		View row = openList(Robolectric.setupActivity(MainActivity.class)).getChildAt(0);
		row.performClick();
		pass(end - System.currentTimeMillis() + 1500);
		// The countdown still ends with state 2, and a tap still resets it to 0.
		assertEquals(2, state(db, id));
		assertEquals("00", text(row, R.id.seconds_text));

		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, state(db, id));
	}

	@Test
	public void alarmOpensListTellingWhetherScreenWasOn() throws Exception {
		PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		Intent alarm = new Intent(context, TimerAlarmReceiver.class);
		// Sending this broadcast pending intent to the receiver stands in for the alarm going off.
		PendingIntent fire = PendingIntent.getBroadcast(context, 13433538, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
		for (boolean screenOn : new boolean[] {true, false}) {
			shadowOf(power).setIsInteractive(screenOn);
			fire.send();
			shadowOf(Looper.getMainLooper()).idle();
			Intent opened = shadowOf(context).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
			assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			// The receiver starts MainActivity in a new task and passes "yes" in callPause when
			// the screen was interactive and "no" when it was off.
			assertEquals(screenOn ? "yes" : "no", opened.getStringExtra("callPause"));
		}
	}

	@Test
	public void listOpenedWithScreenOffSkipsOnePauseThenPausesAndResumes() throws Exception {
		store(db, "Running", System.currentTimeMillis() + 3600000L, "", 1);
		Intent intent = new Intent(context, MainActivity.class).putExtra("callPause", "no");
		// The list opens as the receiver would open it with the screen off.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
		View row = openList(main.get()).getChildAt(0);

		String[] seen = new String[4];
		main.pause();
		seen[0] = text(row, R.id.seconds_text);
		pass(1500);
		seen[1] = text(row, R.id.seconds_text);
		main.resume();
		row = openList(main.get()).getChildAt(0);
		main.pause();
		// Drains any tick already posted so that seen[2] is taken after the pause has taken
		// effect.
		shadowOf(Looper.getMainLooper()).idle();
		seen[2] = text(row, R.id.seconds_text);
		pass(1500);
		seen[3] = text(row, R.id.seconds_text);
		// With callPause "no" the first pause does not stop the ticks. The next pause does stop
		// them, and the resume after it starts them again.
		assertNotEquals("running after the skipped pause", seen[0], seen[1]);
		assertEquals("paused after the next pause", seen[2], seen[3]);

		main.resume();
		row = openList(main.get()).getChildAt(0);
		pass(1500);
		assertNotEquals(seen[3], text(row, R.id.seconds_text));
	}

	@Test
	public void bootSetsAlarmForEachRunningTimerOnly() {
		long first = System.currentTimeMillis() + 3600000L;
		int running = store(db, "Running, late", first, "", 1);
		store(db, "Stopped", first + 60000, "", 0);
		store(db, "Rang", first + 120000, "", 2);
		// After boot only the state-1 timer gets an alarm, at its own time and with its own
		// request code. Stopped and finished timers are skipped.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(first, scheduled.get(0).getTriggerAtMs());
		assertEquals(13433537 + running, shadowOf(scheduled.get(0).operation).getRequestCode());
	}
}
