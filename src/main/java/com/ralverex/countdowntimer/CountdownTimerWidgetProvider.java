/*
 * Draws the small countdown widget and keeps its refresh service in step with it. On each update,
 * every placed widget gets a layout that opens MainActivity when tapped and shows the remaining
 * time of the AppSettings timer as days, hours, minutes and seconds. A preference flag records
 * whether the service should run; onUpdate uses it to restart a service that has stopped.
 */
package com.ralverex.countdowntimer;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

public class CountdownTimerWidgetProvider extends AppWidgetProvider {
	private boolean isMyService;
	private AppSettings appSettings;
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		if(appSettings == null){
			appSettings = new AppSettings(context);
		}

        
        final int N = appWidgetIds.length;
        Log.i("CountdownTimerWidget", "Updating widgets " );

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];
            
            // Create an Intent to launch MainActivity
            Intent intent = new Intent(context, MainActivity.class);
            
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            
            // With request code 0 and no extras, every widget shares one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            // Get the layout for the App Widget and attach an on-click listener
            // to the main layout
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);
            views.setOnClickPendingIntent(R.id.main_layout, pendingIntent);
            
            // With no Stopwatch (no widget timer, or its record is missing), no layout is pushed,
            // and the widget keeps what it last showed.
            if(appSettings.getStopwatch() != null){
    			long remainingTime = appSettings.getStopwatch().getRemainingTime();
    			
    			
    			
    			// Once the countdown passes zero, the service is stopped and its flag cleared, so
    			// the restart check at the end of onUpdate skips it.
    			if(remainingTime < 0 &&  appSettings.isWidgetServiceStarted()){
    				context.stopService(new Intent(context, CountdownTimerWidgetService.class));
    				appSettings.setWidgetServiceStarted(false);
    			}
    			
    			
    			int timeInSeconds = 0;
    			int days = 0;
    			int hours = 0;
    			int minutes = 0;
    			int seconds = 0;
    			
    			
    			// Whole seconds carry upward. For example, 93,784,000 ms gives 93,784 s, then
    			// 1,563 min 4 s, then 26 h 3 min, then 1 day 2 h, shown as 001 02:03:04. Anything
    			// under one second, negative times included, shows all zeros.
    			if(remainingTime >= 1000){
    				timeInSeconds = (int) Math.floor(remainingTime / 1000);
    				seconds = timeInSeconds;

    				if(seconds >= 60){
    					minutes = (int) Math.floor(seconds / 60);
    					seconds = seconds - (minutes * 60);

    					if(minutes >= 60){
    						hours = (int) Math.floor(minutes / 60);
    						minutes = minutes - (hours * 60);

    						if(hours >= 24){
    							days = (int) Math.floor(hours / 24);
    							hours = hours - (days * 24);
    						}

    					}
    				}
    			}
    			
    			views.setTextViewText(R.id.days_text,getFormattedNumber3(days));
    			views.setTextViewText(R.id.hours_text,getFormattedNumber(hours));
    			views.setTextViewText(R.id.minutes_text,getFormattedNumber(minutes));
    			views.setTextViewText(R.id.seconds_text,getFormattedNumber(seconds));
    			views.setTextViewText(R.id.timer_name_text,appSettings.getWidgetTimerName().toUpperCase());
    			
    			 // Tell the AppWidgetManager to perform an update on the current app widget
                appWidgetManager.updateAppWidget(appWidgetId, views);
    		}
            
            
        }
        
        // Starts the service only when its flag says it should run and the running-service list
        // doesn't include it.
        if(!isMyService && appSettings.isWidgetServiceStarted() && !isMyServiceRunning(context)){
			context.startService(new Intent(context, CountdownTimerWidgetService.class));
			isMyService = true;
		}
     
    }
	
	/**
	 * Runs when the first widget is placed; it starts the service only for an active timer not
	 * already marked as started.
	 */
	@Override
	public void onEnabled(Context context) {
		
		if(appSettings == null){
			 appSettings = new AppSettings(context);
		}
		
		if(appSettings.getStopwatch() != null && appSettings.getStopwatch().isActive() && !appSettings.isWidgetServiceStarted()){
			context.startService(new Intent(context, CountdownTimerWidgetService.class));
			appSettings.setWidgetServiceStarted(true);
		}
		super.onEnabled(context);
	}
	
	private boolean isMyServiceRunning(Context context) {
	    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (CountdownTimerWidgetService.class.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * Runs when the last widget is removed. Clearing the flag lets a later onEnabled start the
	 * service again.
	 */
	@Override
	public void onDisabled(Context context) {
		context.stopService(new Intent(context, CountdownTimerWidgetService.class));
		
		if(appSettings == null){
			appSettings = new AppSettings(context);
		}
		
		appSettings.setWidgetServiceStarted(false);

		super.onDisabled(context);
	}
	
	
	/**
	 * Pads to two digits: 7 becomes 07 and 42 stays 42.
	 */
	private static String getFormattedNumber(int number){
		return  number < 10 ? "0"+number : ""+number;
	}
	
	/**
	 * Pads to three digits: 7 becomes 007 and 42 becomes 042; values of 1000 or more are shown in
	 * full.
	 */
	private static String getFormattedNumber3(int number){
		return  number < 10 ? "00"+number : number < 100 ? "0"+number : ""+number;
	}
	
	
	


}
