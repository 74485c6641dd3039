/*
 * Orders alarms by alarm time, earliest first; a null time throws NullPointerException.
 */
package com.ralverex.countdowntimer.pojo;

import java.util.Comparator;

/*Date Comparator*/
public class DateComparator implements Comparator<AlarmData> {
	@Override
	public int compare(AlarmData lhs, AlarmData rhs) {
		return lhs.getAlarmTime().compareTo(rhs.getAlarmTime());
	}
}
