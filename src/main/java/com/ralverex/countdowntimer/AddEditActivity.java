/*
 * Creates a timer or edits a stored one. The name field, the date and time pickers and the
 * ringtone label are filled either from defaults or from the database record whose id comes in the
 * launch extras; the values are then checked and written back. A timer id of 0 means a new timer
 * until saveToDb inserts a row and takes its id. After a save, if the timer is the one the
 * home-screen widgets show, the shared widget state is refreshed and both widget providers are
 * asked to redraw.
 */
package com.ralverex.countdowntimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralverex.countdowntimer.db.DBHelper;
import com.ralverex.countdowntimer.db.IDBConstants;
import com.ralverex.countdowntimer.utils.IConstants;

import java.util.Calendar;

public class AddEditActivity extends Activity implements View.OnClickListener{

	private static final int RINGTONE_DIALOG_ID = 2;
	
	private EditText timer_name_text;
	private TextView ringtone_text;
	private ImageView select_ringtone_img;
	private DatePicker date_picker;
	private TimePicker time_picker;
	private RelativeLayout adBannerRelative;
	
	private String timerName;
	private long timerTime;
	private String ringtoneUri;
	/**
	 * Stays 0 until it is read from the launch extras or assigned by insertTimer; 0 is treated as
	 * a new, unsaved timer.
	 */
	private int timerId;
	
	private DBHelper dbHelper;
	private AppSettings appSettings;
	/**
	 * Ringtone URI string written to the database. It is set from the device default, the stored
	 * record or the picker result.
	 */
	private String selectedRingtonePath = "";
	
	private AdView adView;
	private AdRequest adRequest;
	private InterstitialAd interstitial;
	private AppWidgetManager appWidgetManager;
	private ComponentName thisWidget,bigWidget;
	private ImageView back_img;
	private RelativeLayout save_relative;
	private ImageView settings_img;
	
	
	private void initialize(){
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		adBannerRelative = (RelativeLayout) findViewById(R.id.ad_banner_relative);
		// Must come after the adBannerRelative lookup, because loadAd adds the banner view into
		// that layout.
		showAdmobAdvertisement();
		appSettings = new AppSettings(getApplicationContext());
		dbHelper = new DBHelper(this);
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		thisWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProvider.class);
		bigWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProviderBig.class);
		timer_name_text = (EditText) findViewById(R.id.timer_name_text);
		ringtone_text = (TextView) findViewById(R.id.ringtone_text);
		settings_img = (ImageView) findViewById(R.id.settings_img);
		select_ringtone_img = (ImageView) findViewById(R.id.select_ringtone_img);
		back_img = (ImageView) findViewById(R.id.back_img);
		save_relative = (RelativeLayout) findViewById(R.id.save_relative);
		
		time_picker = (TimePicker) findViewById(R.id.time_picker);
		date_picker = (DatePicker) findViewById(R.id.date_picker);
		settings_img.setOnClickListener(this);
		
		select_ringtone_img.setOnClickListener(this);
		back_img.setOnClickListener(this);
		save_relative.setOnClickListener(this);
		// Bundle.getInt returns 0 for a missing key, so a launch with no extras and a launch with
		// extras but no id both open a new timer.
		if(getIntent().getExtras() != null){
			timerId = getIntent().getExtras().getInt(IConstants.TIMER_ID_EXTRA);
		}
		
		
		// For a new timer, selectedRingtonePath starts as the device's default ringtone URI, and
		// that string is what saveToDb stores.
		if(timerId == 0){
			timerTime = IDBConstants.DEFAULT_TIMER_TIME;
			timerName = IDBConstants.DEFAULT_TIMER_NAME;
			ringtoneUri = "";
			Uri alert = RingtoneManager
				    .getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			selectedRingtonePath = alert.toString();
			ringtone_text.setText(getSoundName(alert));
		}else {
			// The record is one delimited string, and its fields are picked by the index constants
			// that AppSettings and BootReceiver also use. The ringtone field is trimmed before it
			// is parsed.
			String timerData[] = dbHelper.getTimer(timerId).split(IDBConstants.TIMER_RECORD_SPLIT);
			timerName = timerData[IDBConstants.TIMER_NAME_INDEX];
			timerTime = Long.parseLong(timerData[IDBConstants.TIMER_TIME_INDEX]);
			ringtoneUri =  timerData[IDBConstants.RING_URI_INDEX].trim();
			selectedRingtonePath = ringtoneUri;
			ringtone_text.setText(getSoundName(Uri.parse(ringtoneUri)));
		}
		
		timer_name_text.setText(timerName);
		
		// The stored epoch milliseconds are split into local date and time fields. Calendar months
		// are zero-based like DatePicker months, so month passes through unchanged.
		Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timerTime);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day  = cal.get(Calendar.DATE);
        
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        
        date_picker.updateDate(year, month, day);
        time_picker.setCurrentHour(hour);
        time_picker.setCurrentMinute(min);
	}
	
	private String getSoundName(Uri uri) {
		Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
		 return ringtone.getTitle(getApplicationContext());
	}
	
	private void loadRingtone(Uri uri){
		if (uri != null) {
			Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
			if (ringtone != null) {
				ringtoneUri = uri.toString();
				ringtone_text.setText(ringtone.getTitle(getApplicationContext()));
			}else {
				ringtoneUri = "";
				ringtone_text.setText(getString(R.string.default_ringtone));
			}
		}else {
			ringtoneUri = "";
			ringtone_text.setText(getString(R.string.default_ringtone));
		}
	}
	
	/**
	 * Rebuilds epoch milliseconds from the pickers in the device time zone. set() leaves seconds
	 * and milliseconds at the current clock values, so picking 10:05 at 10:03:20 gives 10:05:20.
	 */
	private long getTimerTime() {
		int year = date_picker.getYear(); 
	    int month = date_picker.getMonth();
	    int day = date_picker.getDayOfMonth();
	    
	    int hour = time_picker.getCurrentHour();
	    
		int minute = time_picker.getCurrentMinute();

		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day,hour,minute);
		
		return calendar.getTimeInMillis();
	}
	
	/**
	 * Reads the form into timerName and timerTime as a side effect, so saveToDb relies on this
	 * running first. Only the first failing check is reported, by toast.
	 */
	private boolean isValid() {
		boolean rtn = true;
		
		timerName = timer_name_text.getText().toString().trim();
		timerTime = getTimerTime();
		
		if(timerName.equals("")){
			rtn = false;
			Toast.makeText(getApplicationContext(), "Timer name can not be blank.", Toast.LENGTH_LONG).show();
		}else if(timerTime < System.currentTimeMillis() + 60000){
			Toast.makeText(getApplicationContext(), "Timer time can not be less than 1 minute.", Toast.LENGTH_LONG).show();
			rtn = false;
		}
		
		return rtn;
	}
	
	/**
	 * Finishes the screen only when validation passes; otherwise the toast shows and the form
	 * stays open.
	 */
	private void save() {
		if(isValid()){
			saveToDb();
			
			// For a new timer, timerId already holds the inserted id here. The Stopwatch is
			// rebuilt from the new end time and the widget name is replaced. Each provider is sent
			// a broadcast only if it has at least one placed widget.
			if(timerId == appSettings.getWidgetTimerId()){
				appSettings.setStopwatch(new Stopwatch(timerTime));
				appSettings.setWidgetTimerName(timerName);
				
				
				if(appWidgetManager.getAppWidgetIds(thisWidget).length > 0){
					updateWidgets();
				}
				if(appWidgetManager.getAppWidgetIds(bigWidget).length > 0){
					updateBigWidgets();
				}
			}
			finish();
		}
	}
	
	/**
	 * Sends ACTION_APPWIDGET_UPDATE with every current big-widget id straight to
	 * CountdownTimerWidgetProviderBig, which makes it run its update; updateWidgets does the same
	 * for the small provider.
	 */
	private void updateBigWidgets(){
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		ComponentName thisWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProviderBig.class);
		Intent intent = new Intent(this, CountdownTimerWidgetProviderBig.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(thisWidget));
        sendBroadcast(intent);
	}
	
	
	private void updateWidgets(){
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		ComponentName thisWidget = new ComponentName(getApplicationContext(), CountdownTimerWidgetProvider.class);
		Intent intent = new Intent(this, CountdownTimerWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(thisWidget));
        sendBroadcast(intent);
	}
	
	private void saveToDb(){
		// insertTimer creates the row first and timerId keeps its id, so a second save from the
		// same screen updates that row instead of inserting another.
		if(timerId == 0){
			timerId = dbHelper.insertTimer();
		}
		
		// Every save passes state 0 to updateTimer, whatever state the timer had before.
		int alarmState = 0;
		
		// The stored ringtone is selectedRingtonePath, not ringtoneUri.
		dbHelper.updateTimer(timerId, timerName, timerTime, selectedRingtonePath,alarmState);
	}
	
	
	
	
	/**
	 * Opens the system ringtone picker preselected on the current path, with the silent choice
	 * hidden; the choice comes back through onActivityResult.
	 */
	private void ringPickerDialog() {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Choose Alarm Sound");
		Uri uri = Uri.parse(selectedRingtonePath);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
	    
		startActivityForResult(intent,RINGTONE_DIALOG_ID);
	}

	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any result is handled here whatever its request or result code. If intent is null, the
		// exception is caught and the current label and selectedRingtonePath stay as they were, as
		// they also do for a null picked URI.
		try {
			Uri uri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if(uri != null){
				ringtone_text.setText(getSoundName(uri));
				selectedRingtonePath = uri.toString();
			}
			
		} catch (Exception e) {}
	}
	 
	 /**
	  * The dialog can't be dismissed without a choice. Yes runs save, which keeps the screen open
	  * if validation fails; No finishes without writing.
	  */
	 private void onBackClick(){
		 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Save Changes?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									save();
								}

							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									finish();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}
	 
	 private void showAdmobAdvertisement(){
			adRequest = new AdRequest.Builder().build();
			loadAd();
	}
	
	
	/**
	 * Replaces anything already in adBannerRelative with a new smart-size banner and loads the
	 * shared request into it.
	 */
	private void loadAd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getString(R.string.admobpublisherID));
		adBannerRelative.removeAllViews();
		adBannerRelative.addView(adView);
		adView.loadAd(adRequest);
	}
	
	public void loadInterstitialAd(){
		// Create the interstitial
	      interstitial = new InterstitialAd(this);
	      interstitial.setAdUnitId(getString(R.string.admobpublisherID_Inters));
	      AdRequest adRequest = new AdRequest.Builder().build();
	      interstitial.loadAd(adRequest);
	      interstitial.setAdListener(new AdListener() {
	          public void onAdLoaded() {
	               showFullScreenAd();
	          }

	  		public void onAdFailedToLoad(int errorcode) {
	  			
	          }
	      });
	}
	
	private void showFullScreenAd() {
        if (interstitial.isLoaded()) {
        	interstitial.show();
       }
	}
	 
	/**
	 * setContentView must run before initialize, because initialize looks up every view by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_edit);
		
		initialize();
		
	}

	/**
	 * Dispatches by comparing the clicked view with the views registered in initialize.
	 */
	@Override
	public void onClick(View v) {
		if(v == save_relative){
			save();
		}else if(v == settings_img){
			startActivity(new Intent(this, SettingsActivity.class));
		}else if(v == select_ringtone_img){
			ringPickerDialog();
		}else if(v == back_img){
			onBackClick();
		}
	}
	
	
}
