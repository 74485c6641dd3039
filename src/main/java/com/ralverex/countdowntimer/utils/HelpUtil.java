/*
 * Formats alarm and timer times as text, and picks the next weekday on which a repeating alarm
 * fires. Each formatter takes either an hour from 0 to 23 with a minute, or the Date held in
 * AlarmData. It builds zero-padded text, adding an am or pm suffix when 12-hour mode is chosen.
 * getClosestAlarmDay cleans a comma-separated list of day numbers, sorts it through
 * getOrderedSelectedDays, and then scans for the first day at or after today. Two helpers read a
 * whole file or stream into a String.
 */
package com.ralverex.countdowntimer.utils;

import android.annotation.SuppressLint;
import android.app.Application;

import com.ralverex.countdowntimer.pojo.AlarmData;
import com.ralverex.countdowntimer.pojo.AlarmGeneralSettingsData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class HelpUtil extends Application {

	/**
	 * These shared static formatters pull the hour (00 to 23) and the minute out of the alarm
	 * Date, and getTime parses them back to ints.
	 */
	private static SimpleDateFormat hour24Format = new SimpleDateFormat("HH");
	private static SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
	
	private static SimpleDateFormat format24 = new SimpleDateFormat("HH:mm");

	/**
	 * The single instance is created eagerly, and the private constructor keeps other classes from
	 * making more.
	 */
	private static HelpUtil _helpUtil = new HelpUtil();

	private HelpUtil() {

	}

	public static HelpUtil getInstance() {
		return _helpUtil;
	}

	public static String getTime(AlarmGeneralSettingsData alarmGeneralSettings,
			AlarmData data) {
		String time = "";
		// A value of 0 selects 12-hour text, and any other value takes the HH:mm branch. Example:
		// 13:05 gives h 13 and hour 1, so "01:05pm", while 00:30 gives "12:30am".
		if (alarmGeneralSettings.getIs24hourFormat() == 0) {
			String timeF = "am";
			Integer h = Integer.parseInt(hour24Format.format(data
					.getAlarmTime()));

			Integer hour = 0;
			if (h > 12) {
				hour = h - 12;
				timeF = "pm";
			} else if (h == 0) {
				hour = 12;
			} else if (h == 12) {
				hour = 12;
				timeF = "pm";
			} else {
				hour = h;
			}

			Integer minute = Integer.parseInt(minuteFormat.format(data
					.getAlarmTime()));

			String hour_val;
			String min_val;

			if (hour < 10)
				hour_val = "0" + hour;
			else
				hour_val = "" + hour;

			if (minute < 10)
				min_val = "0" + minute;
			else
				min_val = "" + minute;

			time = hour_val + ":" + min_val + timeF;
		} else {
			time = format24.format(data.getAlarmTime());
		}
		return time;

	}

	public static String getTimerDialogTime(
			AlarmGeneralSettingsData alarmGeneralSettings, int h, int m) {
		String timeF = "am";
		String time = "";
		String hour;
		String min;
		String h24Format = "";
		String m24Format = "";
		// Only 1 means 24-hour here, so any other value, 0 included, takes the 12-hour branch,
		// unlike getTime, which tests for 0.
		if (alarmGeneralSettings.getIs24hourFormat() == 1) {
			if (h < 10)
				h24Format = "0" + h;
			else
				h24Format = h + "";

			if (m < 10)
				m24Format = "0" + m;
			else
				m24Format = m + "";

			time = h24Format + ":" + m24Format;
		} else {
			if (h >= 12) {
				timeF = "pm";
				// Noon keeps 12 and gets the pm suffix, while 13 to 23 subtract 12. So h 21 with m
				// 7 gives "09:07pm".
				if (h != 12) {
					if (h - 12 < 10)
						hour = "0" + (h - 12);
					else
						hour = (h - 12) + "";
				} else
					hour = h + "";

			} else {
				timeF = "am";
				if (h == 0)
					hour = "12";
				else if (h < 10)
					hour = "0" + h;
				else
					hour = h + "";
			}

			if (m < 10)
				min = "0" + m;
			else
				min = m + "";

			time = hour + ":" + min + timeF;
		}
		return time;
	}

	/**
	 * Returns the first selected day that is at or after today, or strictly after today when
	 * currentDayPassed is true. When no later day exists, it wraps to the smallest selected day,
	 * and a null repeatDays gives 0. Example: "2,,5" with today 6 yields 2, and with today 5 and
	 * currentDayPassed false it yields 5.
	 */
	public static int getClosestAlarmDay(String repeatDays, int today,
			boolean currentDayPassed) {

		int repeatSelectedDay = 0;

		if (repeatDays != null) {
			String orderedDayValues = "";
			String[] selectedDays = repeatDays.split(",");

			for (int i = 0; i < selectedDays.length; i++) {

				// Empty pieces from doubled commas are dropped. A trailing comma left after the
				// last kept value produces a trailing empty piece, which split then discards.
				if (!selectedDays[i].equals(",")
						&& !selectedDays[i].equals("")) {
					if (i == selectedDays.length - 1) {
						orderedDayValues += selectedDays[i];
					} else {
						orderedDayValues += selectedDays[i] + ",";
					}
				}
			}

			String[] removedCommasDays = orderedDayValues.split(",");

			int orderedSelectedDaysArray[] = getOrderedSelectedDays(removedCommasDays);

			// This default wraps around to the earliest selected day and is kept when the scan
			// below finds no later one.
			repeatSelectedDay = orderedSelectedDaysArray[0];

			for (int j = 0; j < orderedSelectedDaysArray.length; j++) {
				if (!currentDayPassed) {
					if (orderedSelectedDaysArray[j] >= today) {
						repeatSelectedDay = orderedSelectedDaysArray[j];
						break;
					}
				} else {
					if (orderedSelectedDaysArray[j] > today) {
						repeatSelectedDay = orderedSelectedDaysArray[j];
						break;
					}
				}
			}
		}
		return repeatSelectedDay;
	}

	/**
	 * Parses each non-empty string to an int and sorts the parsed values in ascending order with a
	 * pairwise swap. The array keeps the input length, so slots for skipped entries stay 0 at the
	 * end, outside the sorted range.
	 */
	private static int[] getOrderedSelectedDays(String[] daysString) {

		int[] orderedDaysValue = new int[daysString.length];
		int arrayIndex = 0;

		for (int i = 0; i < daysString.length; i++) {
			if (!daysString[i].equals("") && !daysString[i].equals(",")) {
				orderedDaysValue[arrayIndex] = Integer.parseInt(daysString[i]);
				arrayIndex++;
			}
		}

		for (int i = 0; i < arrayIndex; i++)
			for (int j = i + 1; j < arrayIndex; j++)
				if (orderedDaysValue[j] < orderedDaysValue[i]) {
					int tempValue = orderedDaysValue[j];
					orderedDaysValue[j] = orderedDaysValue[i];
					orderedDaysValue[i] = tempValue;
				}
		return orderedDaysValue;
	}

	/**
	 * Follows the same padding rules as getTimerDialogTime but is driven by a boolean. The
	 * parameter h is rewritten locally, so 0 becomes 12 and 15 becomes 3 before padding.
	 */
	public static String getTime(boolean is24hourformat, int h, int m) {
		String time = "";

		if (is24hourformat) {
			String hour = "";
			String min = "";
			if (h < 10)
				hour = "0" + h;
			else
				hour = h + "";

			if (m < 10)
				min = "0" + m;
			else
				min = m + "";

			time = hour + ":" + min;
		} else {
			String suffix = "";
			if (h < 12) {
				suffix = "am";
				if (h == 0)
					h = 12;

			} else {
				suffix = "pm";
				if (h != 12)
					h -= 12;
			}
			String hour = "";
			String min = "";
			if (h < 10)
				hour = "0" + h;
			else
				hour = h + "";

			if (m < 10)
				min = "0" + m;
			else
				min = m + "";

			time = hour + ":" + min + suffix;
		}

		return time;
	}

	/**
	 * Reads one byte at a time and casts each byte to one char, so multi-byte characters are not
	 * decoded as a unit. The stream is closed in finally whether or not reading fails.
	 */
	public static String convertStringFromFile(File file) throws Exception {
		FileInputStream fin = null;

		StringBuffer strContent = new StringBuffer("");

		int ch;
		try {
			fin = new FileInputStream(file);
			while ((ch = fin.read()) != -1)
				strContent.append((char) ch);

		} catch (Exception e) {
			throw e;
		} finally {
			if (fin != null)
				fin.close();
		}

		return strContent.toString();
	}

	public static String getTimeForWidget(boolean is24hourformat, int h, int m) {
		String timeF = "am";
		String time = "";
		String hour;
		String min;

		if (is24hourformat) {
			if (h < 10)
				hour = "0" + h;
			else
				hour = h + "";

			if (m < 10)
				min = "0" + m;
			else
				min = m + "";

			// Widget text is hour, minute and suffix separated by commas. In 24-hour mode a space
			// takes the suffix's place, so 7:05 gives "07,05, ", and in 12-hour mode it gives
			// "07,05,am".
			time = hour + "," + min + ", ";
		} else {
			if (h < 12) {
				timeF = "am";
				if (h == 0)
					h = 12;

			} else {
				timeF = "pm";
				if (h != 12)
					h -= 12;
			}
			if (h < 10)
				hour = "0" + h;
			else
				hour = h + "";

			if (m < 10)
				min = "0" + m;
			else
				min = m + "";

			time = hour + "," + min + "," + timeF;
		}

		return time;
	}
	
	/**
	 * Decodes the stream as UTF-8 in chunks of 1024 chars. A null stream yields an empty string,
	 * and the stream is closed even if reading throws.
	 */
	public static String convertStreamToString(InputStream is)
	        throws IOException {
	        
	        if (is != null) {
	            Writer writer = new StringWriter();
	 
	            char[] buffer = new char[1024];
	            try {
	                Reader reader = new BufferedReader(
	                        new InputStreamReader(is, "UTF-8"));
	                int n;
	                while ((n = reader.read(buffer)) != -1) {
	                    writer.write(buffer, 0, n);
	                }
	            } finally {
	                is.close();
	            }
	            return writer.toString();
	        } else {        
	            return "";
	        }
	    }

}
