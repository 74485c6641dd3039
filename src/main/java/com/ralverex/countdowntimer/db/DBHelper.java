/*
 * Stores timers in one SQLite table and returns each row as a comma-joined string of id, name,
 * time, ring URI and active flag. Each query or write method reopens the database if it is closed
 * and closes it before returning, so no connection stays open between calls. The constructor runs
 * the table statement from IDBConstants each time a helper is built. getAllTimer adds a default
 * timer when the table is empty.
 */
package com.ralverex.countdowntimer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBHelper {	
	/**
	 * This field is static and each new instance overwrites it, so it holds the database path of
	 * the most recently built helper.
	 */
	public static File databasePath = null;
	
	private SQLiteDatabase db = null;
	private Context context = null;

	/**
	 * open runs before the context field is set, so it uses the parameter directly.
	 */
	public DBHelper(Context applicationContext) {
		open(applicationContext);
		this.context = applicationContext;
		databasePath = applicationContext.getDatabasePath(IDBConstants.DATABASE_NAME);
		db.execSQL(IDBConstants.CREATE_STOPWATCH_TABLE);
		db.close();
	}

	private void open(Context applicationContext) {
		db = applicationContext.openOrCreateDatabase(IDBConstants.DATABASE_NAME, Context.MODE_PRIVATE, null);
	}
	
	public int insertTimer() {
		int lastRecordID;

		if (!db.isOpen()) {
			db = context.openOrCreateDatabase(IDBConstants.DATABASE_NAME, Context.MODE_PRIVATE, null);
		}
		
		Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

		ContentValues initialValues = new ContentValues();
		// A null id lets SQLite assign the next row id; insert returns -1 on failure, and that
		// value is returned as it is.
		initialValues.putNull(IDBConstants.ID_COLUMN);
		initialValues.put(IDBConstants.TIMER_NAME, IDBConstants.DEFAULT_TIMER_NAME);
		initialValues.put(IDBConstants.TIMER_TIME, IDBConstants.DEFAULT_TIMER_TIME);
		// getDefaultUri can return null, and then an empty URI is stored, which the countdown
		// handler later turns into the system default ringtone.
		if(alert != null){
			initialValues.put(IDBConstants.RING_URI, alert.toString());
		}
		else{
			initialValues.put(IDBConstants.RING_URI, "");
		}
		initialValues.put(IDBConstants.ACTIVE, 0);
		lastRecordID = (int) db.insert(IDBConstants.TIMER_TABLE, null, initialValues);

		db.close();

		return lastRecordID;
	}

	public void updateTimer(int id, String timerName, long timerTime, String ringUri, int active) {

		if (!db.isOpen()) {
			db = context.openOrCreateDatabase(IDBConstants.DATABASE_NAME, Context.MODE_PRIVATE, null);
		}

		ContentValues initialValues = new ContentValues();
		initialValues.put(IDBConstants.TIMER_NAME, timerName);
		initialValues.put(IDBConstants.TIMER_TIME, timerTime);
		// The URI is trimmed before it is stored; every field is overwritten, and an id with no
		// matching row changes nothing.
		initialValues.put(IDBConstants.RING_URI, ringUri.trim());
		initialValues.put(IDBConstants.ACTIVE, active);

		db.update(IDBConstants.TIMER_TABLE, initialValues, IDBConstants.ID_COLUMN + "=" + id, null);

		db.close();
	}	

	public void deleteStopwatch(int stopwatchId){

		if (!db.isOpen()) {
			db = context.openOrCreateDatabase(IDBConstants.DATABASE_NAME, Context.MODE_PRIVATE, null);
		}

		db.delete(IDBConstants.TIMER_TABLE, IDBConstants.ID_COLUMN + "=" + stopwatchId, null);

		db.close();
	}
	
	public String getTimer(int timerId){
		if (!db.isOpen()) {
			db = context.openOrCreateDatabase(IDBConstants.DATABASE_NAME, Context.MODE_PRIVATE, null);
		}
		
		String finalString = null;
		
		String query1 = "SELECT * FROM TIMER_TABLE WHERE " + IDBConstants.ID_COLUMN + "=" + timerId;
		Cursor cursor = db.rawQuery(query1, null);
		// If several rows matched, the last one would win; with no match, null is returned.
		while (cursor.moveToNext()) {
			String timerID = ""+cursor.getInt(IDBConstants.ID_INDEX);
			String timerName = cursor.getString(IDBConstants.TIMER_NAME_INDEX);
			String timerTime = cursor.getString(IDBConstants.TIMER_TIME_INDEX);
			// Concatenating with an empty string turns a NULL column into the text null rather
			// than a null reference.
			String ringUri = ""+cursor.getString(IDBConstants.RING_URI_INDEX);
			String active = ""+cursor.getString(IDBConstants.ACTIVE_INDEX);
			
			finalString = timerID + "," 
					+ timerName + "," 
					+ timerTime + "," 
					+ ringUri + "," 
					+ active;
		}
		cursor.close();
		db.close();
		
		return finalString;
	}

	public List<String> getAllTimer() {
		List<String> stopwatchs = new ArrayList<String>();
		
		if (!db.isOpen()) {
			db = context.openOrCreateDatabase(IDBConstants.DATABASE_NAME, Context.MODE_PRIVATE, null);
		}

		String query1 = "SELECT * FROM TIMER_TABLE";
		Cursor cursor = db.rawQuery(query1, null);
		while (cursor.moveToNext()) {
			String timerID = ""+cursor.getInt(IDBConstants.ID_INDEX);
			String timerName = cursor.getString(IDBConstants.TIMER_NAME_INDEX);
			String timerTime = cursor.getString(IDBConstants.TIMER_TIME_INDEX);
			String ringUri = ""+cursor.getString(IDBConstants.RING_URI_INDEX);
			String active = ""+cursor.getString(IDBConstants.ACTIVE_INDEX);
			
			String finalString = timerID + "," 
					+ timerName + "," 
					+ timerTime + "," 
					+ ringUri + "," 
					+ active;
			
			stopwatchs.add(finalString);
		}
		cursor.close();
		db.close();

		// make sure there is always at least one timer
		if(stopwatchs.size() <= 0){
			insertTimer();
			stopwatchs = getAllTimer();			
		}

		return stopwatchs;
	}	
}
