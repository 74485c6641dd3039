/*
 * Holds the state the widgets share: preference flags for whether each widget service was started,
 * the id and name of the timer the widgets display, and a Stopwatch for that timer. Each setter
 * commits synchronously, so a later read by another component sees the new value. getStopwatch
 * reads the timer's record from the database only on first use and then caches it on this
 * instance.
 */
package com.ralverex.countdowntimer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;

public class AppSettings {
	private Context _context;
	private SharedPreferences _prefs;
	private Stopwatch _stopwatch;
	private DBHelper dbHelper;
	
	private final String IS_WIDGET_SERVICE_STARTED = "isWidgetServiceStarted";
	private final String IS_BIGWIDGET_SERVICE_STARTED = "isBigWidgetServiceStarted";
	
	private final String WIDGET_TIMER_ID = "widgetTimerId";
	private final String WIDGET_TIMER_NAME = "widgetTimerName";
	
	public AppSettings(Context context){
		this._context = context;
		this._prefs = PreferenceManager.getDefaultSharedPreferences(_context);
		dbHelper = new DBHelper(_context);
	}
	
	public boolean isWidgetServiceStarted() {
		return _prefs.getBoolean(IS_WIDGET_SERVICE_STARTED, false);
	}
	
	public void setWidgetServiceStarted(boolean isStarted) {
		 _prefs.edit().putBoolean(IS_WIDGET_SERVICE_STARTED, isStarted).commit();
	}
	
	public boolean isBigWidgetServiceStarted() {
		return _prefs.getBoolean(IS_BIGWIDGET_SERVICE_STARTED, false);
	}
	
	public void setBigWidgetServiceStarted(boolean isStarted) {
		 _prefs.edit().putBoolean(IS_BIGWIDGET_SERVICE_STARTED, isStarted).commit();
	}
	
	/**
	 * 0 means no timer is bound to the widgets. In that case getStopwatch returns only what
	 * setStopwatch cached, or null.
	 */
	public int getWidgetTimerId() {
		return _prefs.getInt(WIDGET_TIMER_ID, 0);
	}
	
	public void setWidgetTimerId(int timerId) {
		 _prefs.edit().putInt(WIDGET_TIMER_ID, timerId).commit();
	}
	
	public String getWidgetTimerName() {
		return _prefs.getString(WIDGET_TIMER_NAME, IDBConstants.DEFAULT_TIMER_NAME);
	}
	
	public void setWidgetTimerName(String timerName) {
		_prefs.edit().putString(WIDGET_TIMER_NAME, timerName).commit();
	}
	
	/**
	 * Once built, the cached Stopwatch is returned unchanged, so later database changes show up
	 * only after setStopwatch. A missing record returns null and leaves the cache empty, so the
	 * next call tries again. The stopwatch is started when the active field is 1.
	 */
	public Stopwatch getStopwatch() {
		if(_stopwatch == null && getWidgetTimerId() != 0){
			 String widgetTimer = dbHelper.getTimer(getWidgetTimerId());
			 
			 if(widgetTimer == null){
				 return null;
			 }
			 
			 String timerData[] = widgetTimer.split(IDBConstants.TIMER_RECORD_SPLIT);
			 
			 long timerTime = Long.parseLong(timerData[IDBConstants.TIMER_TIME_INDEX]);
			 int timerState = Integer.parseInt(timerData[IDBConstants.ACTIVE_INDEX]);
			 _stopwatch = new Stopwatch(timerTime);
			 
			 if(timerState == 1){
				 _stopwatch.start();
			 }	 
		}
		return _stopwatch;
	}
	
	public void setStopwatch(Stopwatch stopwatch) {
		_stopwatch = stopwatch;
	}
	
}
