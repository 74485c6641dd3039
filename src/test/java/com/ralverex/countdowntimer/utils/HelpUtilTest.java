/*
 * Checks HelpUtil's clock-text formatting, closest-alarm-day lookup and file and stream reading,
 * plus DateComparator's ordering, under Robolectric so Android classes run on the JVM. Each test
 * compares returned strings or a sorted list with literal expected values.
 */
package com.ralverex.countdowntimer.utils;

import static org.junit.Assert.assertEquals;

import com.ralverex.countdowntimer.pojo.AlarmData;
import com.ralverex.countdowntimer.pojo.AlarmGeneralSettingsData;
import com.ralverex.countdowntimer.pojo.DateComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpUtilTest {
	/**
	 * Hour-minute pairs that hit the 12-hour edge cases: hour 0 shows as 12am, 12 as 12pm, 13 as
	 * 01pm.
	 */
	private static final int[][] TIMES = {{0, 5}, {12, 30}, {13, 7}};

	private static AlarmData alarmAt(int h, int m) {
		Calendar cal = Calendar.getInstance();
		// The day is fixed so only hour and minute differ; the unpadded label h:m is what the sort
		// test reads back.
		cal.set(2026, Calendar.MARCH, 3, h, m);
		AlarmData alarm = new AlarmData();
		alarm.setAlarmTime(cal.getTime());
		alarm.setAlarmLabel(h + ":" + m);
		return alarm;
	}

	private static String[] texts(int form) {
		AlarmGeneralSettingsData settings = new AlarmGeneralSettingsData();
		settings.setIs24hourFormat(form % 2);
		String[] out = new String[TIMES.length];
		for (int i = 0; i < TIMES.length; i++) {
			int h = TIMES[i][0], m = TIMES[i][1];
			// form / 2 picks the call and form % 2 the format (1 is 24-hour), so form 7 is
			// getTimeForWidget in 24-hour form.
			switch (form / 2) {
				case 0: out[i] = HelpUtil.getTime(settings, alarmAt(h, m)); break;
				case 1: out[i] = HelpUtil.getTimerDialogTime(settings, h, m); break;
				case 2: out[i] = HelpUtil.getTime(form % 2 == 1, h, m); break;
				default: out[i] = HelpUtil.getTimeForWidget(form % 2 == 1, h, m);
			}
		}
		return out;
	}

	@Test
	public void timeTextsIn12And24HourForms() {
		String[] twelve = {"12:05am", "12:30pm", "01:07pm"};
		String[] twentyFour = {"00:05", "12:30", "13:07"};
		for (int form = 0; form < 6; form++) {
			assertEquals("form " + form, Arrays.asList(form % 2 == 0 ? twelve : twentyFour), Arrays.asList(texts(form)));
		}
		// The widget call separates hour, minute and marker with commas; in 24-hour form the
		// marker is a space.
		assertEquals(Arrays.asList("12,05,am", "12,30,pm", "01,07,pm"), Arrays.asList(texts(6)));
		assertEquals(Arrays.asList("00,05, ", "12,30, ", "13,07, "), Arrays.asList(texts(7)));
	}

	@Test
	public void closestAlarmDaySkipsEmptyEntriesAndWraps() {
		// Empty entries are skipped; false accepts the current day (5 gives 5), true needs a later
		// one (5 gives 7) and past the last wraps (7 gives 2).
		assertEquals(2, HelpUtil.getClosestAlarmDay("2,,5,7", 1, false));
		assertEquals(5, HelpUtil.getClosestAlarmDay("2,,5,7", 5, false));
		assertEquals(7, HelpUtil.getClosestAlarmDay("2,,5,7", 5, true));
		assertEquals(2, HelpUtil.getClosestAlarmDay("2,,5,7", 7, true));
		assertEquals(7, HelpUtil.getClosestAlarmDay("7,,5,2", 7, false));
		assertEquals(0, HelpUtil.getClosestAlarmDay(null, 3, false));
	}

	@Test
	public void readsFileAndStreamToText() throws Exception {
		File file = File.createTempFile("helputil", ".txt");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write("line one\nline two".getBytes(StandardCharsets.US_ASCII));
		}
		assertEquals("line one\nline two", HelpUtil.convertStringFromFile(file));
		// Non-ASCII text checks UTF-8 decoding; a null stream gives an empty string.
		assertEquals("grüße", HelpUtil.convertStreamToString(new ByteArrayInputStream("grüße".getBytes(StandardCharsets.UTF_8))));
		assertEquals("", HelpUtil.convertStreamToString(null));
	}

	@Test
	public void dateComparatorOrdersAlarmsByTime() {
		// The expected text relies on each alarm printing as its label.
		List<AlarmData> alarms = new ArrayList<>(Arrays.asList(alarmAt(13, 7), alarmAt(0, 5), alarmAt(12, 30)));
		Collections.sort(alarms, new DateComparator());
		assertEquals("[0:5, 12:30, 13:7]", alarms.toString());
	}
}
