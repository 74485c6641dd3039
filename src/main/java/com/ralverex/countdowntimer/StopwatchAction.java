/*
 * Drives one countdown timer's on-screen digits, wake-up alarm, ringtone and home-screen widget
 * services. The public control methods only post messages, and the handler does the work later on
 * its looper thread, so every view, player and stopwatch change happens there in the order the
 * messages were posted. While the timer runs, an update message re-posts itself every second to
 * redraw days, hours, minutes and seconds from the stopwatch's remaining time. When that time goes
 * negative, the handler reads the timer's stored record. If the record is marked active, it loops
 * a ringtone and stores the active value 2.
 */
package com.ralverex.countdowntimer;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;
import com.ralverex.countdowntimer.utils.IConstants;

@SuppressLint("HandlerLeak")
public class StopwatchAction {

	/**
	 * Message codes for mHandler; each public control method posts one of these instead of acting
	 * directly.
	 */
	private final static int MSG_START_TIMER = 0;
	private final static int MSG_STOP_TIMER = 1;
	private final static int MSG_UPDATE_TIMER = 2;
	private final static int MSG_RESUME_TIMER = 3;
	private final static int MSG_PAUSE_TIMER = 4;
	private final static int MSG_STOP_PLAY_TIMER = 5;
	private final static int MSG_RESUME_UI_TIMER = 33;

	//refresh rate in ms
	private static final int REFRESH_RATE = 1000;

	private DBHelper dbHelper;
	private AppSettings appSettings;

	private Stopwatch stopwatch;
	private Context context;
	private int timerId;
	private boolean active;
	private MediaPlayer musicPlayer;
	/**
	 * Last value read from the stopwatch by an update message; it is clamped to 0 once the
	 * countdown passes zero.
	 */
	private long remainingTime;
	private ImageView activebar_bg_img;

	private AppWidgetManager appWidgetManager;
	private AlarmManager alarmManager;

	private TextView days_text,hours_text,minutes_text,seconds_text;

	private ComponentName thisWidget;
	private ComponentName bigWidget;

	/**
	 * Created without a Looper, so it binds to the looper of the thread that constructs this
	 * object; that thread must have one, and every case below runs on it.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// Starting schedules a wake-up alarm at the stopwatch's timer time and kicks off the
			// once-per-second refresh loop; the time is passed with RTC_WAKEUP, so it is read as a
			// wall-clock time in milliseconds.
			case MSG_START_TIMER:				
				activebar_bg_img.setVisibility(View.VISIBLE);
				stopwatch.start();
				addAlarm(stopwatch.getTimerTime());

				mHandler.sendEmptyMessage(MSG_UPDATE_TIMER);
				break;

			case MSG_STOP_TIMER:
				activebar_bg_img.setVisibility(View.INVISIBLE);
				stopwatch.stop();
				removeAlarm();

				// Removing the pending update ends the refresh loop; the final redraw shows
				// whatever remaining time the stopped stopwatch reports.
				mHandler.removeMessages(MSG_UPDATE_TIMER);
				updateStopwatch(stopwatch.getRemainingTime(), days_text, hours_text, minutes_text, seconds_text);
				break;

			case MSG_UPDATE_TIMER:

				remainingTime = stopwatch.getRemainingTime();

				// Zero still counts as running: the loop draws it and schedules one more tick, and
				// only a negative value ends the countdown.
				if(remainingTime >= 0){
					updateStopwatch(remainingTime, days_text, hours_text, minutes_text, seconds_text);
					mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMER, REFRESH_RATE);
				}
				else{
					remainingTime = 0;
					updateStopwatch(remainingTime, days_text, hours_text, minutes_text, seconds_text);
					mHandler.removeMessages(MSG_UPDATE_TIMER);

					// The record is split with the IDBConstants separator and read by the same
					// column indexes that DBHelper.getTimer uses to build it.
					String[] vals = dbHelper.getTimer(timerId).split(IDBConstants.TIMER_RECORD_SPLIT);
					String timerName = vals[IDBConstants.TIMER_NAME_INDEX];
					long timerTime = Long.parseLong(vals[IDBConstants.TIMER_TIME_INDEX]);
					String ringUri = vals[IDBConstants.RING_URI_INDEX].trim();

					// Only records whose active column is 1 ring, and writing 2 afterwards keeps a
					// later expiry of the same record from starting the sound again.
					if(Integer.parseInt(vals[IDBConstants.ACTIVE_INDEX]) == 1){
						// An empty stored URI falls back to the system default ringtone.
						if(ringUri.equals("")){
							musicPlayer = MediaPlayer.create(context,Settings.System.DEFAULT_RINGTONE_URI);
						}
						else{
							musicPlayer = MediaPlayer.create(context, Uri.parse(ringUri));
						}
						// create gives null when the sound can't be opened; the timer then finishes
						// without sound.
						if(musicPlayer != null){
							musicPlayer.setLooping(true);
							musicPlayer.start();
						}

						dbHelper.updateTimer(timerId, timerName, timerTime, ringUri, 2);
					}
				}
				break;

			// Resuming only restarts the refresh loop; the stopwatch itself is not started here.
			case MSG_RESUME_TIMER:
				mHandler.sendEmptyMessage(MSG_UPDATE_TIMER);				
				break;

			case MSG_RESUME_UI_TIMER:
				activebar_bg_img.setVisibility(View.VISIBLE);
				mHandler.sendEmptyMessage(MSG_UPDATE_TIMER);				
				break;

			// Pausing just drops the pending refresh so the digits freeze; the stopwatch and the
			// alarm are left untouched.
			case MSG_PAUSE_TIMER:
				mHandler.removeMessages(MSG_UPDATE_TIMER);		
				break;

			// Setting the player to null after release lets a repeated stop-play message skip the
			// player.
			case MSG_STOP_PLAY_TIMER:
				activebar_bg_img.setVisibility(View.INVISIBLE);
				if(musicPlayer != null){
					musicPlayer.stop();
					musicPlayer.release();
					musicPlayer = null;
				}				
				break;


			}
		}

	};

	/**
	 * The views are looked up from fragmentView at once, so it must already contain the digit and
	 * bar views.
	 */
	public StopwatchAction(Context context, int timerId, View fragmentView, Stopwatch stopwatch, DBHelper dbHelper) {
		appSettings = new AppSettings(context);
		appWidgetManager = AppWidgetManager.getInstance(context);
		thisWidget = new ComponentName(context, CountdownTimerWidgetProvider.class);
		bigWidget = new ComponentName(context, CountdownTimerWidgetProviderBig.class);
		this.dbHelper = dbHelper;
		this.context = context;
		this.timerId = timerId;
		this.stopwatch = stopwatch;
		initialize(fragmentView);
	}

	private void initialize(View fragmentView) {
		// initialize variables;
		days_text = (TextView) fragmentView.findViewById(R.id.days_text);
		hours_text = (TextView) fragmentView.findViewById(R.id.hours_text);
		minutes_text = (TextView) fragmentView.findViewById(R.id.minutes_text);
		seconds_text = (TextView) fragmentView.findViewById(R.id.seconds_text);			
		activebar_bg_img = (ImageView) fragmentView.findViewById(R.id.activebar_bg_img);
	}

	public Stopwatch getStopwatch(){
		return stopwatch;
	}

	/**
	 * The active flag changes at once, but the stopwatch is started only when the handler
	 * processes the posted message, after this method returns.
	 */
	public Stopwatch start(){
		active = true;
		mHandler.sendEmptyMessage(MSG_START_TIMER);
		startWidgetService();
		return stopwatch;
	}

	public Stopwatch stop(){
		active = false;
		mHandler.sendEmptyMessage(MSG_STOP_TIMER);
		stopWidgetService();
		return stopwatch;
	}

	public void pause(){
		mHandler.sendEmptyMessage(MSG_PAUSE_TIMER);
	}

	public void resume(boolean updateUI){
		if(updateUI){
			mHandler.sendEmptyMessage(MSG_RESUME_UI_TIMER);
		}
		else{
			mHandler.sendEmptyMessage(MSG_RESUME_TIMER);
		}		
	}
	
	/**
	 * Re-binds the views from a new fragment view first, so later redraws go to the new screen
	 * instead of the old views.
	 */
	public void resume(boolean updateUI, View fragmentView){
		initialize(fragmentView);
		resume(updateUI);
	}

	/**
	 * Clears the active flag and stops the ringtone; it neither stops the stopwatch nor cancels
	 * the alarm.
	 */
	public void stopPlay(){
		active = false;
		mHandler.sendEmptyMessage(MSG_STOP_PLAY_TIMER);
	}

	public boolean isActive(){
		return active;
	}

	/**
	 * Splits milliseconds into days, hours, minutes and seconds, and anything under 1000 ms shows
	 * all zeros. Example: 90061000 ms gives 90061 s, then 1501 min and 1 s, then 25 h and 1 min,
	 * then 1 day and 1 h.
	 */
	public static void updateStopwatch(long remainingTime, TextView days_text, TextView hours_text, TextView minutes_text, TextView seconds_text) {
		int days = 0, hours = 0, minutes = 0, seconds = 0;

		if (remainingTime >= 1000) {
			seconds = (int) Math.floor(remainingTime / 1000);
			if (seconds >= 60) {
				minutes = (int) Math.floor(seconds / 60);
				seconds -= minutes * 60;
				if (minutes >= 60) {
					hours = (int) Math.floor(minutes / 60);
					minutes -= hours * 60;
					if (hours >= 24) {
						days = (int) Math.floor(hours / 24);
						hours -= days * 24;						
					}
				}
			}
		}

		// Days are padded to three digits (7 shows as 007) and the other fields to two digits;
		// values above 999 days print in full.
		days_text.setText(getFormattedNumber3(days));
		hours_text.setText(getFormattedNumber(hours));
		minutes_text.setText(getFormattedNumber(minutes));
		seconds_text.setText(getFormattedNumber(seconds));
	}

	private static String getFormattedNumber(int number) {
		return number < 10 ? "0" + number : "" + number;
	}

	private static String getFormattedNumber3(int number) {
		return number < 10 ? "00" + number : number < 100 ? "0" + number : ""
				+ number;
	}

	private void addAlarm(long timeInMillis) {
		if (alarmManager == null) {
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		}
		// set replaces any earlier alarm with an equal PendingIntent, so restarting the same timer
		// leaves one alarm.
		alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, getAlarmPendingIntent());
	}

	private void removeAlarm() {
		if (alarmManager == null) {
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		}
		// cancel matches by request code and intent, so the freshly built PendingIntent here finds
		// the one that addAlarm set.
		alarmManager.cancel(getAlarmPendingIntent());
	}

	// request code is offset by the timer id so each timer gets its own alarm
	private PendingIntent getAlarmPendingIntent() {		
		return PendingIntent.getBroadcast(context, (IConstants.REQUEST_CODE_TIMER_ALARM + timerId), getAlarmIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private Intent getAlarmIntent() {
		return(new Intent(context, TimerAlarmReceiver.class));
	}

	private void startWidgetService(){
		
		// Only the timer chosen for the widget feeds the widget services; any other timer returns
		// without effect.
		if(timerId == appSettings.getWidgetTimerId()){

			appSettings.setStopwatch(stopwatch);

			// Services start only when at least one widget of either size is placed, and each
			// saved flag keeps its service from being started twice.
			if(appWidgetManager.getAppWidgetIds(thisWidget).length != 0 || appWidgetManager.getAppWidgetIds(bigWidget).length != 0){
				if(!appSettings.isWidgetServiceStarted()){
					context.startService(new Intent(context, CountdownTimerWidgetService.class));
					appSettings.setWidgetServiceStarted(true);
				}
				if(!appSettings.isBigWidgetServiceStarted()){
					context.startService(new Intent(context, CountdownTimerWidgetBigService.class));
					appSettings.setBigWidgetServiceStarted(true);
				}
			}
		}
	}

	private void stopWidgetService(){
		// Both services are stopped and both flags cleared together, whether or not the services
		// were running.
		if(timerId == appSettings.getWidgetTimerId()){
			context.stopService(new Intent(context, CountdownTimerWidgetService.class));
			appSettings.setWidgetServiceStarted(false);

			context.stopService(new Intent(context, CountdownTimerWidgetBigService.class));
			appSettings.setBigWidgetServiceStarted(false);
		}
	}
}
