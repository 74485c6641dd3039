/*
 * Holds one alarm's state as plain mutable fields, each with its own getter and setter; no method
 * checks or derives a value, so any range or flag rule is left to callers. Ordering alarms by time
 * is done by DateComparator, which reads getAlarmTime.
 */
package com.ralverex.countdowntimer.pojo;

import java.util.Date;

public class AlarmData {
	/**
	 * Stays null until set, unlike the Integer fields below it, which start at 0.
	 */
	private Integer id = null;
	/**
	 * Null by default; DateComparator throws NullPointerException when it compares an alarm whose
	 * time is still null.
	 */
	private Date alarmTime = null;
	private String alarmLabel = null;
	private Integer snoozeDuration = 0;
	private Integer isRepeat = 0;
	private Integer isAlarmStatus = 0;
	private Integer isAlarmScheduled = 0;
	private Integer snoozeLeft = 0;
	private Integer isSnoozed = 0;
	private Integer snoozeTime = 0;

	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getId() {
		return this.id;
	}
	
	public void setAlarmTime(Date alarmTime) {
		this.alarmTime = alarmTime;
	}
	
	public Date getAlarmTime() {
		return this.alarmTime;
	}
	
	public void setAlarmLabel(String alarmLabel) {
		this.alarmLabel = alarmLabel;
	}
	
	public String getAlarmLabel() {
		return this.alarmLabel;
	}
	
	public void setSnoozeDuration(Integer snoozeDuration) {
		this.snoozeDuration = snoozeDuration;
	}
	
	public Integer getSnoozeDuration() {
		return this.snoozeDuration;
	}
	
	public void setIsRepeat(Integer isRepeat) {
		this.isRepeat = isRepeat;
	}
	
	public Integer getIsRepeat() {
		return this.isRepeat;
	}
	
	public void setIsAlarmStatus(Integer isAlarmStatus) {
		this.isAlarmStatus = isAlarmStatus;
	}
	
	public Integer getIsAlarmStatus() {
		return this.isAlarmStatus;
	}
	
	public void setIsAlarmScheduled(Integer isAlarmScheduled) {
		this.isAlarmScheduled = isAlarmScheduled;
	}
	
	public Integer getIsAlarmScheduled() {
		return this.isAlarmScheduled;
	}
	
	public void setSnoozeLeft(Integer snoozeLeft){
		this.snoozeLeft = snoozeLeft;
	}
	public Integer getSnoozeLeft(){
		return this.snoozeLeft;
	}
	
	public void setIsSnoozed(Integer isSnoozed){
		this.isSnoozed = isSnoozed;
	}
	public Integer getIsSnoozed(){
		return this.isSnoozed;
	}
	
	public void setSnoozeTime(Integer snoozeTime){
		this.snoozeTime = snoozeTime;
	}
	
	public Integer getSnoozeTime(){
		return this.snoozeTime;
	}
	
	/**
	 * Returns only the label, so an alarm with no label set prints as null rather than showing its
	 * time.
	 */
	public String toString() {
		return this.alarmLabel;
	}
}
