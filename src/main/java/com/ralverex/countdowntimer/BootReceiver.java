/*
 * Re-arms alarms for stored timers whenever this receiver gets a broadcast; the action isn't
 * checked. Each timer whose active field is 1 has its end time scheduled with AlarmManager, which
 * wakes the device and delivers a broadcast to TimerAlarmReceiver.
 */
package com.ralverex.countdowntimer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;
import com.ralverex.countdowntimer.utils.IConstants;

import java.util.List;

public class BootReceiver extends BroadcastReceiver {

	private DBHelper dbHelper = null;
	private Context context = null;
	private AlarmManager alarmManager;
	

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("INFO",">>>>>>>>>>> onReceive 1");
		this.context = context;
		this.dbHelper = new DBHelper(context);
	 	alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		List<String> stopwatchList = dbHelper.getAllTimer();
		
		for(String timerData : stopwatchList){
			Log.i("INFO",">>>>>>>>>>> onReceive 2");
			String vals[] = timerData.split(IDBConstants.TIMER_RECORD_SPLIT);
			
			int timerId = Integer.parseInt(vals[IDBConstants.ID_INDEX]);
			long timerTime = Long.parseLong(vals[IDBConstants.TIMER_TIME_INDEX]);
			int active = Integer.parseInt(vals[IDBConstants.ACTIVE_INDEX]);
			
			Log.i("INFO",">>>>>>>>>>> onReceive 3");
			
			if(active == 1){
				Log.i("INFO",">>>>>>>>>>> onReceive 4");
				addAlarm(timerId, timerTime);
				Log.i("INFO",">>>>>>>>>>> onReceive 5");
			}
		}
	}
	/**
	 * If the end time has already passed, AlarmManager fires the alarm at once.
	 */
	private void addAlarm(int timerId, long time) {
		if (alarmManager == null) {
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		}
		alarmManager.set(AlarmManager.RTC_WAKEUP, time, getAlarmPendingIntent(timerId));
	}
	
	/**
	 * The request code is offset by timerId, so each timer gets its own PendingIntent even though
	 * the intents carry no extras. FLAG_UPDATE_CURRENT reuses it, and set() then replaces the
	 * earlier alarm for that timer.
	 */
	private PendingIntent getAlarmPendingIntent(int timerId) {
		return PendingIntent.getBroadcast(context, IConstants.REQUEST_CODE_TIMER_ALARM + timerId, getAlarmIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	private Intent getAlarmIntent() {
		return new Intent(context, TimerAlarmReceiver.class);
	}
}
