/*
 * Drives the big widget's countdown. While the service runs, a java.util.Timer thread broadcasts
 * an update to CountdownTimerWidgetProviderBig once a second, starting at once. Destroying the
 * service cancels that thread.
 */
package com.ralverex.countdowntimer;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimerWidgetBigService extends Service{

	private AppWidgetManager appWidgetManager;
	private ComponentName bigWidget;
	private Intent bigWidgetIntent;
	private Timer timer;
	
	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		bigWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProviderBig.class);
		bigWidgetIntent = new Intent(this, CountdownTimerWidgetProviderBig.class);
		bigWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command adds another one-second task to the same Timer. All of these tasks
		// run until onDestroy cancels the Timer.
		timer.schedule(new UpdateTimerTask(), 0, 1000);
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		
		if(timer != null){
			timer.cancel();
		}
		super.onDestroy();
	}
	
	private class UpdateTimerTask extends TimerTask{
		@Override
		public void run() {
			updateWidgets();
		}
	}

	
	/**
	 * onBind returns null, so the service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	private void updateWidgets(){
		// The widget ids are read on each update, so widgets added while the service runs are included.
		bigWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(bigWidget));
		sendBroadcast(bigWidgetIntent);
	}

}
