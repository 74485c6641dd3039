/*
 * Robolectric tests of the two home-screen widgets and their update services. Widgets are placed
 * through ShadowAppWidgetManager, and their views are read as uppercase name, days, hours, minutes
 * and seconds. AppSettings carries the chosen timer id and name and one "service started" flag for
 * each widget kind. Provider broadcasts, widget-icon taps in MainActivity and timer start or stop
 * taps are expected to start and stop both services and keep those flags in step.
 */
package com.ralverex.countdowntimer;

import static com.ralverex.countdowntimer.CountdownTest.pass;
import static com.ralverex.countdowntimer.MainActivityTest.openList;
import static com.ralverex.countdowntimer.MainActivityTest.store;
import static com.ralverex.countdowntimer.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralverex.countdowntimer.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private Application context;
	private DBHelper db;
	private AppSettings settings;
	private ShadowAppWidgetManager widgets;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		db = new DBHelper(context);
		settings = new AppSettings(context);
		widgets = shadowOf(AppWidgetManager.getInstance(context));
	}

	@After
	public void tearDown() {
		StopwatchManager.getInstance().stopwatchList.clear();
	}

	/**
	 * Both providers are placed with the widget1 layout. Idling lets the first update the provider
	 * posts draw the view.
	 */
	private int place(Class<? extends AppWidgetProvider> provider) {
		int widgetId = widgets.createWidget(provider, R.layout.widget1);
		shadowOf(Looper.getMainLooper()).idle();
		return widgetId;
	}

	private String shown(int widgetId) {
		View view = widgets.getViewFor(widgetId);
		return text(view, R.id.timer_name_text) + " " + text(view, R.id.days_text) + " " + text(view, R.id.hours_text)
				+ " " + text(view, R.id.minutes_text) + " " + text(view, R.id.seconds_text);
	}

	/**
	 * Reads which drawable resource the row's widget icon shows.
	 */
	private static int image(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.widget_img)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void widgetIconChoosesTheTimerBothWidgetsShow() throws Exception {
		store(db, "First", System.currentTimeMillis() + 3600000L, "", 0);
		// Sets the end 2 days, 5 hours, 30 minutes and 30 seconds ahead. The spare 30 s keeps the
		// minutes at "30" while the test runs.
		int trip = store(db, "Trip, north", System.currentTimeMillis() + 2 * 86400000L + 5 * 3600000L + 30 * 60000L + 30000, "", 0);
		int small = place(CountdownTimerWidgetProvider.class);
		int big = place(CountdownTimerWidgetProviderBig.class);
		LinearLayout list = openList(Robolectric.setupActivity(MainActivity.class));

		list.getChildAt(1).findViewById(R.id.widget_img).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.widget_inactive, image(list.getChildAt(0)));
		assertEquals(R.drawable.widget_active, image(list.getChildAt(1)));
		assertEquals(trip, settings.getWidgetTimerId());
		// Both widget kinds show the chosen timer with its name in uppercase. The seconds are left
		// unchecked because they keep moving.
		assertTrue(shown(small), shown(small).startsWith("TRIP, NORTH 002 05 30 "));
		assertTrue(shown(big), shown(big).startsWith("TRIP, NORTH 002 05 30 "));
	}

	private void broadcast(String action, Class<? extends AppWidgetProvider> provider, int widgetId) {
		// The intent is explicit to the provider and carries the one widget id, as a widget host
		// would send it.
		context.sendBroadcast(new Intent(action).setClass(context, provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void checkWidget(Class<? extends AppWidgetProvider> provider, Class<? extends Service> service, boolean big) throws Exception {
		// The timer runs and ends in 2 s. The name in AppSettings, not the stored one, is what the
		// widget shows.
		int id = store(db, "Run, fast", System.currentTimeMillis() + 2000, "", 1);
		settings.setWidgetTimerId(id);
		settings.setWidgetTimerName("Run");
		int widgetId = place(provider);
		broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED, provider, widgetId);
		assertEquals(service.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
		assertTrue(big ? settings.isBigWidgetServiceStarted() : settings.isWidgetServiceStarted());
		// Only the first seconds digit is checked, because one or two seconds may still remain.
		assertTrue(shown(widgetId), shown(widgetId).startsWith("RUN 000 00 00 0"));

		widgets.getViewFor(widgetId).findViewById(R.id.main_layout).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());

		settings.setWidgetTimerName("Renamed");
		pass(2500);
		// By now the timer has ended. The update shows the renamed title with all zeros and stops
		// the service, which clears its flag.
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, provider, widgetId);
		assertEquals("RENAMED 000 00 00 00", shown(widgetId));
		assertEquals(service.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
		assertFalse(big ? settings.isBigWidgetServiceStarted() : settings.isWidgetServiceStarted());

		// The flag is set back to true so that DISABLED's stop and clear can be seen.
		if (big) settings.setBigWidgetServiceStarted(true); else settings.setWidgetServiceStarted(true);
		broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED, provider, widgetId);
		assertEquals(service.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
		assertFalse(big ? settings.isBigWidgetServiceStarted() : settings.isWidgetServiceStarted());
	}

	@Test
	public void smallWidgetShowsOpensAndKeepsItsServiceWhileTimerRuns() throws Exception {
		checkWidget(CountdownTimerWidgetProvider.class, CountdownTimerWidgetService.class, false);
	}

	@Test
	public void bigWidgetShowsOpensAndKeepsItsServiceWhileTimerRuns() throws Exception {
		checkWidget(CountdownTimerWidgetProviderBig.class, CountdownTimerWidgetBigService.class, true);
	}

	private void assertServices(boolean started) {
		// Expects the small service first and the big one second, then both flags equal to
		// started.
		for (int i = 0; i < 2; i++) {
			Intent intent = started ? shadowOf(context).getNextStartedService() : shadowOf(context).getNextStoppedService();
			assertEquals((i == 0 ? CountdownTimerWidgetService.class : CountdownTimerWidgetBigService.class).getName(),
					intent.getComponent().getClassName());
		}
		assertEquals(started, settings.isWidgetServiceStarted());
		assertEquals(started, settings.isBigWidgetServiceStarted());
	}

	@Test
	public void choosingOrTappingTheRunningTimerStartsAndStopsBothServices() throws Exception {
		store(db, "Run", System.currentTimeMillis() + 3600000L, "", 0);
		place(CountdownTimerWidgetProvider.class);
		place(CountdownTimerWidgetProviderBig.class);
		View row = openList(Robolectric.setupActivity(MainActivity.class)).getChildAt(0);
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Starting a timer that was not chosen for the widgets starts no service.
		assertNull(shadowOf(context).getNextStartedService());

		row.findViewById(R.id.widget_img).performClick();
		// Choosing the running timer through its widget icon starts both services. Stopping it
		// stops both, and starting it again restarts both.
		assertServices(true);
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertServices(false);
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertServices(true);
	}

	@Test
	public void updateServicesRefreshTheirWidgetsEverySecondUntilStopped() throws Exception {
		int id = store(db, "Run", System.currentTimeMillis() + 3600000L, "", 1);
		settings.setWidgetTimerId(id);
		int small = place(CountdownTimerWidgetProvider.class);
		int big = place(CountdownTimerWidgetProviderBig.class);
		ServiceController<?>[] services = {Robolectric.buildService(CountdownTimerWidgetService.class),
				Robolectric.buildService(CountdownTimerWidgetBigService.class)};
		int[] widgetIds = {small, big};
		List<Class<? extends AppWidgetProvider>> providers = List.of(CountdownTimerWidgetProvider.class, CountdownTimerWidgetProviderBig.class);
		for (int i = 0; i < 2; i++) {
			// The services are driven directly: flags 0 and start id 1.
			services[i].create().startCommand(0, 1);
			int added = place(providers.get(i));
			String before = shown(widgetIds[i]);
			String addedBefore = shown(added);
			pass(1500);
			assertNotEquals(before, shown(widgetIds[i]));
			// A widget placed after the service started must be refreshed too.
			assertNotEquals("a widget added while the service runs", addedBefore, shown(added));
			services[i].destroy();
			// Lets any tick already queued run out before the baseline is taken. After that the
			// display must stay frozen.
			pass(200);
			before = shown(widgetIds[i]);
			pass(1500);
			assertEquals(before, shown(widgetIds[i]));
		}
	}
}
