/*
 * Keeps the small widgets ticking while it runs: a Timer fires every second and broadcasts
 * ACTION_APPWIDGET_UPDATE to CountdownTimerWidgetProvider with the current widget ids, so the
 * provider redraws them. The widget component and the broadcast intent are built once in onCreate
 * and reused by each tick, and onDestroy cancels the Timer to end the ticks.
 */
package com.ralverex.countdowntimer;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimerWidgetService extends Service {
	private Timer timer;
	private AppWidgetManager appWidgetManager;
	private ComponentName thisWidget;
	private Intent intent;

	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();

		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		thisWidget = new ComponentName(getApplicationContext(),
				CountdownTimerWidgetProvider.class);

		intent = new Intent(this, CountdownTimerWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Fires at once and then every 1000 ms on the Timer's own background thread; each start
		// command adds another scheduled task to the same Timer.
		timer.schedule(new UpdateTimerTask(), 0, 1000);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			// Cancelling drops all scheduled tasks, and the Timer cannot be scheduled again
			// afterwards.
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound, so binding returns no interface.
		return null;
	}

	private class UpdateTimerTask extends TimerTask {
		@Override
		public void run() {
			updateWidgets();
		}

	}

	private void updateWidgets() {
		// Widget ids are read on each update, so widgets added while the service runs are included.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
				appWidgetManager.getAppWidgetIds(thisWidget));
		// The same Intent object is reused on every tick; only its widget-id extra is replaced.
		sendBroadcast(intent);
	}

}
