/*
 * Holds shared constants: message text, extra keys, request and result codes, notification ids,
 * alarm type names, weekday numbering, store and share links, and a few build switches. There are
 * no methods, and every field is static. Several fields are not final, among them brightnessValue,
 * isVacationModeOn, val, the NEXT_ALARM strings and LAST_ACTIVITY, so they act as global state
 * that any class can change at run time.
 */
package com.ralverex.countdowntimer.utils;

import android.graphics.Color;

public class IConstants {

	public final static String INSTRUCTION_MESSAGE = "Do not install this app on your SD card as the app will not work correctly. Also ensure you add Alarm Clock Ultra Free to the exception list of any task killers.";
	/**
	 * The folder named in this message is the same one held in ALARMCLOCKULTRAFREEDIRECTORY, so
	 * the two must be changed together.
	 */
	public final static String BACKUP_ALERT_MESSAGE = "This will overwite your previous backup located at /AlarmClockUltra_Free_backup/."
			+ "Are you sure you want to continue?";
	public final static String RESTORE_FREE_ALERT_MESSAGE = "Current settings and alarms will be deleted and replaced with the free version backup file. Are you sure you want to continue?";
	public final static String RESTORE_ALERT_MESSAGE = "Current settings and alarms will be deleted and replaced. Are you sure you want to continue?";
	public final static String ALARMCLOCKULTRAFREEDIRECTORY = "AlarmClockUltra_Free_backup";

	/**
	 * Codes 0x1 to 0xA are all distinct. They are not final, so an assignment anywhere would
	 * change them for every reader.
	 */
	public static int REPEATACTIVITY_CODE = 0x1;
	public static int REPEATACTIVITY_YESCODE = 0x2;
	public static int REPEATACTIVITY_NOCODE = 0x3;

	public static int SOUNDACTIVITY_REQUESTCODE = 0x4;
	public static int SOUNDACTIVITY_RESULTCODE = 0x5;

	public static int ALARMSOUND_QUICKNAP_REQUESTCODE = 0x6;
	public static int ALARMSOUND_COUNTDOWN_REQUESTCODE = 0x7;

	public static int THEMESELECTION_REQUESTCODE = 0x8;

	public static int ALARMSOUND_QUICKNAP_RESULTCODE = 0x9;
	public static int ALARMSOUND_COUNTDOWN_RESULTCODE = 0xA;

	/**
	 * Each of these keys holds a string equal to its own field name.
	 */
	public static String ALARM_ID = "ALARM_ID";
	public static String ALARM_TYPE = "ALARM_TYPE";
	public static String START_ALARM = "START_ALARM";
	public static String ALARM_ACTION = "ALARM_ACTION";

	/**
	 * Each timer kind pairs a type string with its own request code and notification id: 1257 and
	 * 125 for TIMER, 1267 and 126 for EGG_TIMER, 1277 and 127 for QUICKNAP. No two kinds share a
	 * number.
	 */
	public static String EGG_TIMER_ALARM = "EGG_TIMER_ALARM";
	public static int EGGTIMER_REQUEST_CODE = 1267;
	public static int EGGTIMER_ALARM_NOTIFY_ID = 126;
	public static String TIMER_ALARM = "TIMER_ALARM";
	public static int TIMER_REQUEST_CODE = 1257;
	public static int TIMER_ALARM_NOTIFY_ID = 125;
	public static String QUICKNAP_ALARM = "QUICKNAP_ALARM";
	public static int QUICKNAP_REQUEST_CODE = 1277;
	public static int QUICKNAP_ALARM_NOTIFY_ID = 127;
	public static String STANDARD_ALARM = "STANDARD_ALARM";
	public static String PUZZLE_ALARM = "PUZZLE_ALARM";
	public static String MATH_ALARM = "MATH_ALARM";
	public static String SNOOZE_AMOUNT = "SNOOZE_AMOUNT";
	public static String FROM_SNOOZE_PRESET = "FROM_SNOOZE_PRESET";
	public static String EXPIRED_FROM_SNOOZE = "EXPIRED_FROM_SNOOZE";

	/**
	 * These notification ids differ from one another, from the timer ids above, and from
	 * NEXT_ALARM_NOTIFY_ID.
	 */
	public static int ALARMSPAGE_NOTIFY_ID = 1285;
	public static int STANDARD_ALARM_NOTIFY_ID = 12;
	public static int PUZZLE_ALARM_NOTIFY_ID = 129;
	public static int MATH_ALARM_NOTIFY_ID = 12975;
	public static int SNOOZE_ALARM_NOTIFY_ID = 1297;

	public static String FROM_NOTIFICATION = "FROM_NOTIFICATION";
	public static int FROM_NOTIFICATION_VALUE = 157;
	public static int SNOOZE_ALARM_ID = 8568;

	public final static String FROM_DEFAULT_ALARM = "FROM_DEFAULT_ALARM";
	public final static String ISSPLASHSHOWN = "ISSPLASHSHOWN";
	public final static String CLOCK_APP_MARKETURL = "samsungapps://ProductDetail/com.appsdev.analogclockwidgets";
	public final static String ALARM_CLOCK_FREE_MARKETURL = "samsungapps://ProductDetail/com.alarmclockultra.paid";
	public final static String FLASHLIGHT_APP_MARKETURL = "samsungapps://ProductDetail/com.appsdev.flashlight";

	public final static String COUNTER = "COUNTER";
	public final static String IS24HOURFORMAT = "IS24HOURFORMAT";

	public static String IS_REPEATING = "IS_REPEATING";
	public static String REPEAT_DAYS = "REPEAT_DAYS";
	public static String CALENDAR_MILISECONDS = "CALENDAR_MILISECONDS";

	/**
	 * Day numbers run from 1 for Sunday to 7 for Saturday, matching the DAY_OF_WEEK values of
	 * java.util.Calendar and the day numbers that getClosestAlarmDay sorts and compares.
	 */
	public final static int SUNDAY = 1;
	public final static int MONDAY = 2;
	public final static int TUESDAY = 3;
	public final static int WEDNESDAY = 4;
	public final static int THURSDAY = 5;
	public final static int FRIDAY = 6;
	public final static int SATURDAY = 7;

	/**
	 * These per-weekday ids are separate numbers from the day numbers 1 to 7 above and must not be
	 * mixed up with them.
	 */
	public final static int SUNDAY_ALARM = 7711;
	public final static int MONDAY_ALARM = 1111;
	public final static int TUESDAY_ALARM = 2211;
	public final static int WEDNESDAY_ALARM = 3311;
	public final static int THURSDAY_ALARM = 4411;
	public final static int FRIDAY_ALARM = 5511;
	public final static int SATURDAY_ALARM = 6611;
	/**
	 * The activity ids cover 1 to 13 with no repeats, counting the three declared further down.
	 */
	public final static int BACKGROUNDSELECTION_ACTIVITY = 7;
	public final static int EGGTIMER_ACTIVITY = 8;
	public final static int ALARMSOUNDS_ACTIVITY = 6;
	public final static int ALARMREPEAT_ACTIVITY = 4;
	public final static int ALARMSETTINGS_ACTIVITY = 5;
	public final static int QUICKNAP_ACTIVITY = 10;
	public final static int STOPWATCHNTIMER_ACTIVITY = 11;
	public final static int STOPWATCH_ACTIVITY = 12;
	public final static int TIMER_ACTIVITY = 13;
	public final static int GENERALSETTINGS_ACTIVITY = 9;

	/**
	 * This is a mutable global that starts at 0 until something assigns it.
	 */
	public static int brightnessValue = 0;

	public final static int ADVANCED_ACTIVITY = 1;
	public final static int ALARMCLOCKSTARTUP_ACTIVITY = 2;
	public final static int ALARMLISTINGPAGE_ACTIVITY = 3;

	/**
	 * 1 marks the single chosen sound and 0 a random one, pairing with the two labels
	 * SOUND_TYPE_GENERAL and SOUND_TYPE_RANDOM below.
	 */
	public final static int ALARM_GENERAL_SONG = 1;
	public final static int ALARM_RANDOM_SONG = 0;

	public final static String SOUND_TYPE_GENERAL = "Selected Sound";
	public final static String SOUND_TYPE_RANDOM = "Random Sound";

	public static boolean isVacationModeOn = false;

	/**
	 * Both arrays are indexed by day number 1 to 7, so slot 0 is an empty placeholder. Index 8
	 * repeats Sunday, so adding 1 to Saturday's 7 still lands on a valid name.
	 */
	public static final String weekdays[] = { "", "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };
	public static final String weekdays_short[] = { "", "Sun", "Mon", "Tue",
			"Wed", "Thu", "Fri", "Sat", "Sun" };

	public static String MATH_PROBLEM_EASY = "MATH_PROBLEM_EASY";
	public static String MATH_PROBLEM_MEDIUM = "MATH_PROBLEM_MEDIUM";
	public static String MATH_PROBLEM_HARD = "MATH_PROBLEM_HARD";

	public final static String TIMER_ID_EXTRA = "timerIdExtra";

	public final static String ALARM_FIRED = "ALARM_FIRED";

	/**
	 * A lower number is named the more sensitive setting: 1000 is very sensitive, 2000 normal and
	 * 3000 least.
	 */
	public static int SHAKE_SENSITIVITY_NORMAL_SENSITIVE = 2000;
	public static int SHAKE_SENSITIVITY_LEAST_SENSITIVE = 3000;
	public static int SHAKE_SENSITIVITY_VERY_SENSITIVE = 1000;

	/**
	 * This three-element array is shared and mutable, so a write through it is seen by every
	 * reader. It starts as 0, 0, 16.
	 */
	public static float val[] = new float[] { 0, 0, 16 };

	/**
	 * Color.rgb packs the three channels with full alpha into one int, ready to pass wherever a
	 * color int is taken.
	 */
	public static final int NIGHTMODECOLOR = Color.rgb(40, 40, 40);
	public static final int REPEATDAYSCOLOR = Color.rgb(155, 204, 218);

	/**
	 * These start as null, so any reader must handle null until a value is assigned.
	 */
	public static String NEXT_ALARM_CLOCK = null;
	public static String NEXT_ALARM_NOTIFICATION = null;
	public static String NEXT_ALARM_STRING = null;
	public static String ALARM_SECONDS = "ALARM_SECONDS";

	public final static String MATH_PROBLEM_NUMBER = "MATH_PROBLEM_NUMBER";
	public final static String MATH_PROBLEM = "MATH_PROBLEM";
	public final static String MATH_SOLVED = "MATH_SOLVED";

	public final static String NOTIFICATION_ICON = "NOTIFICATION_ICON";

	/**
	 * The ad source ids are distinct values from 1 to 7.
	 */
	public final static int INNERACTIVE_CONSTANT = 2;
	public final static int MOBGOLD_CONSTANT = 3;
	public final static int TAPJOY_CONSTANT = 4;
	public final static int INMOBI_CONSTANT = 5;
	public final static int MAADVERTISE_CONSTANT = 6;
	public final static int LEADBOLT_CONSTANT = 7;
	public final static int ADMOB_CONSTANT = 1;

	public static final boolean ISADMOB = false;
	public static final boolean TEST_MODE = true;

	public static final int LINKCOLOR = Color.rgb(23, 86, 157);

	public static final String SHAREURL = "http://www.share.example";
	/**
	 * Among the boolean store flags, only FROM_GOOGLEPLAY is true as set.
	 */
	public static final boolean FROM_GOOGLEPLAY = true;
	public static final boolean FROM_SAMSUNG = false;
	public static final boolean FROM_OPERA = false;
	public static final String OPERA_URL = "http://www.handster.com/free_catalog.php?vendor_id=VENDOR_ID";
	public static final String AMAZON_SHAREURL = "http://www.amazon.com/gp/mas/dl/android?p=com.ralverex.countdowntimer";
	public static final boolean FROM_AMAZON = false;
	public static final boolean FROM_LG = false;
	public static final String GOOGLE_SHAREURL = "https://play.google.com/store/apps/details?id=com.ralverex.countdowntimer";

	public static final String YES = "yes";
	public static final String NO = "no";

	public static final int NEXT_ALARM_NOTIFY_ID = 5555;

	/**
	 * The separator is five # characters.
	 */
	public static final String SPLITTER = "#####";

	public static final String ALARMCLOCKURL = "http://service.example/WebService/alarmclock";

	/**
	 * The name starts with a slash, so it can be appended directly to a directory path.
	 */
	public final static String FREE_SETTINGS_FILENAME = "/freesettings.json";
	public static String ISTERMSSHOWN = "ISTERMSSHOWN";

	public static final String TERMS_URL = "http://www.legal.example/termsconditions.html";
	public static final String ANIMATED_APP_MARKETURL = "samsungapps://ProductDetail/com.animated.batterywidget";
	public static final String FLASHLIGHTULTRA_APP_MARKETURL = "samsungapps://ProductDetail/com.appsdev.flashlight.adfree";
	public static final String HORN_APP_MARKETURL = "samsungapps://ProductDetail/com.appsdev.airhorn";
	public static final String flashlightMsg = "Double tap on blank area on Clock Screen to turn on the flashlight and then double tap on white screen to go back to Clock Screen. Note that this flashlight may not work on all devices.";

	/**
	 * This starts as null and is a mutable global.
	 */
	public static String LAST_ACTIVITY = null;

	public static final String CALL_PAUSE = "callPause";
	public static final int EXTRA_ALARM = 5698425;

	/**
	 * This request code is separate from TIMER_REQUEST_CODE above.
	 */
	public static final int REQUEST_CODE_TIMER_ALARM = 13433537;
	public static final String IS_DAY = "IS_DAY";
}
